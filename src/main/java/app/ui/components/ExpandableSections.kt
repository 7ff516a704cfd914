package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Medium_18
import app.ui.theme.Semibold_26
import app.ui.theme.appTypography
import com.talrador.drive.android.app.R

/**
 * Composable function for an expandable text section.
 * The section displays a title and expands to show a description when its icon is clicked.
 *
 * @param modifier Modifier for customizing the layout of the expandable section.
 */
@Composable
fun ExpandableSection(modifier: Modifier = Modifier) {
    // State to manage the expanded/collapsed state of the section
    var expanded by remember { mutableStateOf(false) }

    // The background is applied before the padding, so the grey also fills the 16dp inset. The
    // text column takes 90% of the inner width and the icon gets the rest; for a 360dp row that is
    // 328dp inner, 295.2dp for text.
    Row(
        modifier = modifier
            .background(colorResource(id = R.color.grey))
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Column containing the title and the optional description
        Column(
            modifier = Modifier.fillMaxWidth(0.9f)
        ) {
            // Title of the section
            Text(
                text = stringResource(id = R.string.sensor_settings_title),
                color = colorResource(id = R.color.white),
                style = Semibold_26(appTypography())
            )

            // Description text displayed when expanded
            if (expanded) {
                // Vertical padding on an empty Spacer adds 4dp above and 4dp below, giving an 8dp
                // gap between title and description.
                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                // The description is composed only while expanded, and expanded starts as false on
                // every new composition.
                Text(
                    text = stringResource(id = R.string.sensor_settings),
                    color = colorResource(id = R.color.white),
                    style = Medium_18(appTypography())
                )
            }
        }

        // Icon to toggle the expanded/collapsed state
        Icon(
            painter = painterResource(id = if (expanded) R.drawable.ic_up else R.drawable.ic_down),
            contentDescription = if (expanded) "Collapse" else "Expand",
            modifier = Modifier.clickable { expanded = !expanded },
            tint = colorResource(id = R.color.white)
        )
    }
}

/**
 * Composable function for a non-expandable, dismissible banner section.
 * The banner can be closed by the user, and the visibility state is managed internally.
 *
 * @param modifier Modifier for customizing the layout of the banner.
 * @param onClose Callback invoked when the banner is closed.
 */
@Composable
fun DismissibleBanner(modifier:Modifier=Modifier, onClose: () -> Unit) {

    // Visibility state, initially visible
    var visible by remember { mutableStateOf(true) }

    // Once dismissed, nothing is emitted, so the banner takes no space in the parent layout.
    if (visible) {
        Row(
            modifier = modifier
                .background(colorResource(id = R.color.dark_green))
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Column containing the title and the description
            Column(
                modifier = Modifier.fillMaxWidth(0.9f)
            ) {
                Text(
                    text = stringResource(id = R.string.banner_label),
                    color = colorResource(id = R.color.white),
                    style = Semibold_26(appTypography())
                )
                // 4dp top plus 4dp bottom makes an 8dp gap, matching the expanded section.
                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                Text(
                    text = stringResource(id = R.string.banner_description),
                    color = colorResource(id = R.color.white),
                    style = Medium_18(appTypography())
                )
            }


            // Close icon to dismiss the banner
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "Close",
                modifier = Modifier.clickable {
                    // The flag is cleared before the callback runs, so the banner hides even if
                    // onClose does nothing. The flag is held with remember, so it returns to true
                    // when this leaves composition or the activity is recreated.
                    visible = false
                    onClose()
                    },
                tint = colorResource(id = R.color.white)
            )
        }
    }
}
