/*
 * Renders the secure handoff screen: a top bar, a full-width action row, a heading, a scrolling
 * list of handoff rows and a footer that switches between a hint and a refresh prompt.
 * SecureHandoffScreenView reads rows and loadingFlow from the view model and passes each row to
 * showHandoffItem. That function picks colours and a status indicator from the row's status. No
 * action is handled here; every tap is forwarded to one of the three callbacks the caller
 * supplies. The text styles at file level share one font family and are reused by all the
 * composables below.
 */
package com.talrador.drive.android.app.compose.securehandoffs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.securehandoff.SecureHandoffRowData
import com.talrador.drive.android.app.securehandoff.SecureHandoffStatus
import com.talrador.drive.android.app.securehandoff.SecureHandoffViewModel
import java.util.Locale

/**
 * Compose picks the entry whose weight matches the requesting style; the styles below ask for
 * Bold, Normal, Medium and SemiBold, so each finds a declared entry.
 */
val fontFamily = FontFamily(
    Font(
        resId = 2131296272,
        weight = FontWeight.Bold,
        style = FontStyle.Normal
    ),
    Font(
        resId = 2131296269,
        weight = FontWeight.Normal,
        style = FontStyle.Normal
    ),
    Font(
        resId = 2131296269,
        weight = FontWeight.Medium,
        style = FontStyle.Normal
    ),
    Font(
        resId = 2131296275,
        weight = FontWeight.SemiBold,
        style = FontStyle.Normal
    )
)

/**
 * Used for the top bar label, the section heading and each row title.
 */
val titleStyle = TextStyle(
    fontFamily = fontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = androidx.compose.ui.unit.TextUnit(18f, androidx.compose.ui.unit.TextUnitType.Sp),
    lineHeight = androidx.compose.ui.unit.TextUnit(22f, androidx.compose.ui.unit.TextUnitType.Sp),
    letterSpacing = androidx.compose.ui.unit.TextUnit(0f, androidx.compose.ui.unit.TextUnitType.Sp)
)

/**
 * Used for a row's secondary texts, the hint and the refresh message.
 */
val bodyStyle = TextStyle(
    fontFamily = fontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = androidx.compose.ui.unit.TextUnit(13f, androidx.compose.ui.unit.TextUnitType.Sp),
    lineHeight = androidx.compose.ui.unit.TextUnit(16f, androidx.compose.ui.unit.TextUnitType.Sp),
    letterSpacing = androidx.compose.ui.unit.TextUnit(0.4f, androidx.compose.ui.unit.TextUnitType.Sp)
)

/**
 * Only showTextButton uses this; its wide 1.25sp letter spacing goes with the upper-cased labels
 * that function renders.
 */
private val buttonStyle = TextStyle(
    fontFamily = fontFamily,
    fontWeight = FontWeight.Medium,
    fontSize = androidx.compose.ui.unit.TextUnit(15f, androidx.compose.ui.unit.TextUnitType.Sp),
    lineHeight = androidx.compose.ui.unit.TextUnit(18f, androidx.compose.ui.unit.TextUnitType.Sp),
    letterSpacing = androidx.compose.ui.unit.TextUnit(1.25f, androidx.compose.ui.unit.TextUnitType.Sp)
)

val captionStyle = TextStyle(
    fontFamily = fontFamily,
    fontWeight = FontWeight.SemiBold,
    fontSize = androidx.compose.ui.unit.TextUnit(26f, androidx.compose.ui.unit.TextUnitType.Sp),
    lineHeight = androidx.compose.ui.unit.TextUnit(32f, androidx.compose.ui.unit.TextUnitType.Sp),
    letterSpacing = androidx.compose.ui.unit.TextUnit(0f, androidx.compose.ui.unit.TextUnitType.Sp)
)

/**
 * Column children stack top to bottom; only the list takes a weight, so the header and footer keep
 * their natural height and the list scrolls in whatever height remains.
 */
@Composable
fun SecureHandoffScreenView(
    viewModel: SecureHandoffViewModel,
    onConfirmHandoff: () -> Unit,
    onRefresh: () -> Unit,
    onDone: () -> Unit
) {
    // Read as a plain property when this function composes; the list shows whatever rows holds at
    // that moment.
    val secureList = viewModel.rows
    // collectAsState with no initial value is the StateFlow overload, so the flow's current value
    // is the first state and each new value recomposes the footer; true selects the refresh
    // section.
    val showRefresh by viewModel.loadingFlow.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131101153))
    ) {
        // Top bar: tapping the icon calls onDone.
        showActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(2131100888))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            icon = 2131231162,
            iconColor = 2131101158,
            text = 2131953052,
            textColor = 2131101158,
            onClick = onDone
        )
        // Full-width QR row. Any tap on it calls onConfirmHandoff.
        showTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(2131100902))
                .padding(horizontal = 0.dp, vertical = 16.dp),
            icon = 2131231508,
            iconColor = 2131100887,
            text = 2131953810,
            textColor = 2131100887,
            onClick = onConfirmHandoff
        )
        Text(
            text = stringResource(2131953227),
            modifier = Modifier.padding(16.dp),
            color = colorResource(2131099691),
            style = titleStyle
        )
        // weight(1f) gives the list all height left after the fixed siblings; without it the list
        // would push the footer off screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The index is ignored, and a divider follows every row, including the last one.
            itemsIndexed(secureList) { _, item ->
                showHandoffItem(item)
                HorizontalDivider(
                    modifier = Modifier.background(colorResource(2131099890)),
                    thickness = 0.5.dp
                )
            }
        }
        // The refresh section replaces the hint once refreshing is offered
        if (!showRefresh) {
            showHintText()
        } else {
            showRefreshSection(onRefresh)
        }
    }
}

/**
 * Lays out the title with recipient and count on the left, and a status indicator pinned to the
 * right edge. A FINISHED row uses one colour for all three texts; any other status uses separate
 * title and body colours.
 */
@Composable
fun showHandoffItem(data: SecureHandoffRowData, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier is applied here as well as to the outer Row.
        Column(
            modifier = modifier
                .wrapContentHeight()
                .wrapContentWidth()
        ) {
            Text(
                text = data.title,
                color = colorResource(if (data.status == SecureHandoffStatus.FINISHED) 2131099874 else 2131099691),
                style = titleStyle
            )
            Row {
                Text(
                    text = data.recipient,
                    color = colorResource(if (data.status == SecureHandoffStatus.FINISHED) 2131099874 else 2131099879),
                    style = bodyStyle
                )
                Spacer(Modifier.padding(end = 8.dp))
                // The count is formatted directly, e.g. numOfOrders 3 gives "3 items".
                Text(
                    text = "${data.numOfOrders} items",
                    color = colorResource(if (data.status == SecureHandoffStatus.FINISHED) 2131099874 else 2131099879),
                    style = bodyStyle
                )
            }
        }
        // Weighted spacer absorbs the free width, pushing the indicator to the end of the row.
        Spacer(Modifier.weight(1f))
        // Each of the three handled statuses maps to one indicator: a spinner while processing,
        // and a distinct icon and tint for finished and for timed out.
        when (data.status) {
            SecureHandoffStatus.PROCESSING -> showProgress()
            SecureHandoffStatus.FINISHED -> showIcon(2131231156, 2131100823)
            SecureHandoffStatus.TIME_OUT -> showIcon(2131231113, 2131099677)
        }
    }
}

/**
 * Decorative 24dp icon with no content description; both arguments are resource ids resolved at
 * composition.
 */
@Composable
fun showIcon(iconRes: Int, tint: Int) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = colorResource(tint)
    )
}

/**
 * Icon, spacer(1), text(2), spacer(1): the label gets half of the width after the icon and stays
 * centred. Example: a 360dp row minus 32dp padding and the 18dp icon leaves 310dp, so the spacers
 * take 77.5dp each and the text 155dp. Only the icon reacts to taps, not the row.
 */
@Composable
fun showActionButton(
    modifier: Modifier,
    icon: Int,
    iconColor: Int,
    text: Int,
    textColor: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .clickable { onClick() },
            tint = colorResource(iconColor)
        )
        Spacer(Modifier.weight(1f))
        // maxLines = 1 keeps long labels on one line inside their weighted slot.
        Text(
            text = stringResource(text),
            modifier = Modifier
                .weight(2f)
                .wrapContentWidth(),
            color = colorResource(textColor),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = titleStyle
        )
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun showTextButton(
    modifier: Modifier,
    icon: Int,
    iconColor: Int,
    text: Int,
    textColor: Int,
    onClick: () -> Unit
) {
    // remember keeps the same interaction source across recompositions, so the click state is not
    // reset.
    val interactionSource = remember { MutableInteractionSource() }
    // Whole row is clickable without a ripple
    Row(
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null) { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(iconColor)
        )
        // Fixed 8dp gap between icon and label; Arrangement.Center centres the pair as a unit.
        Spacer(Modifier.width(8.dp))
        // Locale.ROOT makes the upper-casing independent of the device locale, so rules such as
        // the Turkish dotted i do not change the label.
        Text(
            text = stringResource(text).uppercase(Locale.ROOT),
            color = colorResource(textColor),
            style = buttonStyle
        )
    }
}

/**
 * 24dp matches showIcon, so the row height stays the same when a row moves from processing to a
 * final status.
 */
@Composable
fun showProgress() {
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        strokeWidth = 2.dp
    )
}

/**
 * Uses the same padding as the refresh message, so the footer text sits in the same place in
 * either state.
 */
@Composable
fun showHintText() {
    Text(
        text = stringResource(2131953677),
        modifier = Modifier.padding(start = 42.dp, top = 16.dp, end = 42.dp, bottom = 24.dp),
        color = colorResource(2131099879),
        textAlign = TextAlign.Center,
        style = bodyStyle
    )
}

@Composable
fun showRefreshSection(onRefreshClick: () -> Unit) {
    // The background repeats the screen's colour resource, and the 32dp bottom padding leaves
    // space under the button at the screen edge.
    val buttonModifier = Modifier
        .fillMaxWidth()
        .background(colorResource(2131101153))
        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 32.dp)
    Column(modifier = Modifier) {
        Text(
            text = stringResource(2131953670),
            modifier = Modifier.padding(start = 42.dp, top = 16.dp, end = 42.dp, bottom = 24.dp),
            color = colorResource(2131099879),
            textAlign = TextAlign.Center,
            style = bodyStyle
        )
        // Reuses showTextButton, so the whole full-width row triggers onRefreshClick, with no
        // ripple.
        showTextButton(
            modifier = buttonModifier,
            icon = 2131231530,
            iconColor = 2131100821,
            text = 2131953277,
            textColor = 2131100821,
            onClick = onRefreshClick
        )
    }
}
