/*
 * Draws one tag as a pill-shaped chip: a rounded, bordered row holding an icon and an upper-cased
 * label. A tap calls onClick with the certification the chip was built with, so one handler can
 * serve many chips.
 */
package com.talrador.drive.android.app.gigtags

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.DeliveryCertification
import java.util.Locale

@Composable
fun StopTag(
    @ColorRes borderColor: Int,
    @DrawableRes icon: Int,
    @StringRes strRes: Int,
    certification: DeliveryCertification,
    onClick: (DeliveryCertification) -> Unit
) {
    // clip comes first so the background and ripple stay inside the 16dp corners; clickable comes
    // after padding, so its hit area is the content inside that padding.
    Row (
        modifier = Modifier
            .clip(shape = RoundedCornerShape(16.dp))
            .border(2.dp, colorResource(borderColor), RoundedCornerShape(16.dp))
            .background(colorResource(R.color.off_white))
            .padding(
                start = 4.dp,
                top = 4.dp,
                end = 8.dp,
                bottom = 4.dp
            )
            .wrapContentSize()
            .clickable { onClick(certification) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // current content colour.
        Icon(
            painter = painterResource(icon),
            contentDescription = "Stop Tag",
            tint = Color.Unspecified,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Locale.ROOT keeps the upper-casing the same on every device; for example, a Turkish
        // locale would otherwise turn i into a dotted capital İ.
        Text(
            text = stringResource(strRes)
                .uppercase(Locale.ROOT),
            style = textStyle,
            color = colorResource(R.color.rd_black)
        )
    }
}
