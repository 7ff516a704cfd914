/*
 * Draws one pill-shaped, clickable tag: a small circular icon badge, an 8dp gap, then the label
 * text in upper case. Colors, icon and label arrive as resource ids that are resolved during
 * composition. A click hands the label id back to the caller.
 */
package com.talrador.drive.android.app.gigtags

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R

@Composable
fun ItemDescriptorChip(
    modifier: Modifier = Modifier,
    borderColorRes: Int,
    iconTintRes: Int,
    iconRes: Int,
    labelRes: Int,
    onClick: (labelRes: Int) -> Unit
) {
    // Modifier order matters here. Clip comes before background, so the fill follows the 16dp
    // rounded shape. Clickable comes after padding, so the click target is the content inside the
    // padding rather than the whole pill.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .border(1.5.dp, colorResource(borderColorRes), RoundedCornerShape(16.dp))
            .background(colorResource(R.color.bg_cta))
            .padding(start = 4.dp, end = 8.dp, top = 4.dp, bottom = 4.dp)
            .wrapContentSize()
            .clickable { onClick(labelRes) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint resource fills a 24dp circle behind the icon, while the glyph itself is drawn
        // in the button-text color, inset by 4dp.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "Item Descriptor Tag",
            modifier = Modifier
                .size(24.dp)
                .background(colorResource(iconTintRes), shape = CircleShape)
                .padding(4.dp),
            tint = colorResource(R.color.btn_text)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The label is uppercased after the resource lookup, using Kotlin's locale-invariant
        // rules, so the resource text can keep its own casing.
        Text(
            text = stringResource(labelRes).uppercase(),
            color = colorResource(R.color.btn_text),
            style = labelTextStyle
        )
    }
}
