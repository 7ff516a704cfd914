/*
 * Builds the Compose UI for a gig tag card. TagChip stacks a header bar, then an icon panel and
 * description chosen by tag name, then an uppercase resolution label whose tap calls onClose. The
 * three icon panels pass the same padding and color resources to ItemDescriptorChip and differ
 * only in drawable, string and a do-nothing index callback. labelTextStyle is internal so other
 * files in the module can reuse it, while bodyTextStyle is private and used only by
 * DescriptionText.
 */
package com.talrador.drive.android.app.gigtags

import androidx.compose.foundation.background
import com.talrador.drive.android.app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Em spacing scales with font size, so 1.25em at 15sp adds 18.75sp between characters, giving the
 * label its widely spaced look.
 */
internal val labelTextStyle = TextStyle(
    fontSize = 15.sp,
    fontFamily = FontFamily(Font(R.font.gig_tag_label)),
    fontWeight = FontWeight.Normal,
    letterSpacing = 1.25.em,
    lineHeight = 18.sp,
    fontStyle = FontStyle.Normal
)

/**
 * At 15sp, 0.25em adds 3.75sp between characters, much tighter than the label style.
 */
private val bodyTextStyle = TextStyle(
    fontSize = 15.sp,
    fontFamily = FontFamily(Font(R.font.gig_tag_body)),
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.25.em,
    lineHeight = 19.sp,
    fontStyle = FontStyle.Normal
)

@Composable
fun SectionHeader(modifier: Modifier = Modifier) {
    // The background spans the full width, while the height follows the text plus its 4dp vertical
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.yellow_100)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Kotlin's uppercase() ignores the device locale, so the header is uppercased the same way
        // in every locale.
        Text(
            text = stringResource(R.string.gig_tag_header).uppercase(),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 16.dp, vertical = 4.dp),
            color = colorResource(R.color.gig_tag_header_text),
            style = textStyle
        )
    }
}

@Composable
fun IrregularIconPanel(modifier: Modifier = Modifier) {
    // The arguments are positional, so their order must match ItemDescriptorChip's parameter list:
    // modifier, two colors, drawable, string, then an (Int) -> Unit callback.
    ItemDescriptorChip(
        modifier.padding(top = 24.dp, bottom = 16.dp),
        R.color.quaternary_light,
        R.color.quaternary_dark,
        R.drawable.irregular_icon,
        R.string.irregular_shape_gig_tag,
        ::ignoreIrregularIndex
    )
}

@Composable
fun TagChip(name: String, onClose: () -> Unit) {
    // Clipping the Column rounds every child to 8dp corners, including the header's yellow
    // background.
    Column(
        modifier = Modifier.clip(RoundedCornerShape(8.dp))
    ) {

        SectionHeader()

        // The match is exact and case-sensitive, and there is no else branch, so any other name
        // shows only the header and the resolution label.
        when (name) {
            "Irregular Shape" -> {

                // align is available here because the call sits inside the Column's scope, which
                // centers each panel horizontally.
                IrregularIconPanel(Modifier.align(Alignment.CenterHorizontally))
                DescriptionText(Modifier.align(Alignment.CenterHorizontally), R.string.irregular_shape_gig_tag_label)
            }

            "Heavy" -> {

                HeavyIconPanel(Modifier.align(Alignment.CenterHorizontally))
                DescriptionText(Modifier.align(Alignment.CenterHorizontally), R.string.heavy_gig_tag_label)
            }

            "Bulky" -> {
                BulkyIconPanel(Modifier.align(Alignment.CenterHorizontally))
                DescriptionText(Modifier.align(Alignment.CenterHorizontally), R.string.bulky_gig_tag_label)
            }
        }

        // Padding comes before clickable in the chain, so the 40dp and 32dp gaps sit outside the
        // tap area and only the text bounds respond to taps.
        Text(
            text = stringResource(R.string.gig_tag_resolution).uppercase(),
            style = labelTextStyle,
            color = colorResource(R.color.primary),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 40.dp, bottom = 32.dp)
                .clickable {
                    onClose()
                }
        )

    }
}

@Composable
fun BulkyIconPanel(modifier: Modifier = Modifier) {
    ItemDescriptorChip(
        modifier.padding(top = 24.dp, bottom = 16.dp),
        R.color.quaternary_light,
        R.color.quaternary_dark,
        R.drawable.bulky_icon,
        R.string.bulky_gig_tag,
        ::ignoreBulkyIndex
    )
}

@Composable
fun HeavyIconPanel(modifier: Modifier = Modifier) {
    ItemDescriptorChip(
        modifier.padding(top = 24.dp, bottom = 16.dp),
        R.color.quaternary_light,
        R.color.quaternary_dark,
        R.drawable.heavy_icon,
        R.string.heavy_gig_tag,
        ::ignoreHeavyIndex
    )
}

@Composable
fun DescriptionText(modifier: Modifier = Modifier, stringId: Int) {
    Text(
        text = stringResource(stringId),
        modifier = modifier.padding(vertical = 2.dp, horizontal = 16.dp),
        color = colorResource(R.color.quaternary),
        style = bodyTextStyle
    )
}

/**
 * These no-ops give the (Int) -> Unit shape the panels pass as method references, and the
 * suppression silences the warning for the ignored index.
 */
private fun ignoreBulkyIndex(@Suppress("UNUSED_PARAMETER") idx: Int) {}
private fun ignoreHeavyIndex(@Suppress("UNUSED_PARAMETER") idx: Int) {}
private fun ignoreIrregularIndex(@Suppress("UNUSED_PARAMETER") idx: Int) {}
