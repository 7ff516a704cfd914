/*
 * Draws one rounded, bordered chip for a gig tag: a small icon on a tag-colored disc, then the tag
 * label in upper case, on a dark background. Tapping the chip hands its GigTagEnum back to the
 * caller. The shared textStyle below sets the label's size, weight, spacing and font.
 */
package com.talrador.drive.android.app.gigtags

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.compose.securehandoffs.fontFamily

/**
 * Callers pass resource ids, and this function resolves them itself, so colors and strings follow
 * the current theme and locale. onClick takes the enum rather than a ready closure, so one handler
 * can serve a whole list of chips.
 */
@Composable
fun GigTagChip(
    @ColorRes borderColor: Int,
    @ColorRes tagColor: Int,
    @DrawableRes icon: Int,
    @StringRes strRes: Int,
    gigTagEnum: GigTagEnum,
    onClick: (GigTagEnum) -> Unit
) {
    val cornerRadius = 16.dp
    val shape = RoundedCornerShape(cornerRadius)
    // Modifier order matters here. Clip comes before clickable, so the press ripple stays inside
    // the rounded shape. Background comes before padding, so it fills the padded area. Clickable
    // comes after padding, so only the inner content area reacts to taps.
    Row(
        modifier = Modifier
            .clip(shape)
            .border(width = 2.dp, color = colorResource(borderColor), shape = shape)
            .background(color = colorResource(R.color.charcoal_dark))
            .padding(start = 4.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
            .wrapContentWidth()
            .clickable { onClick(gigTagEnum) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The 24dp circle keeps 4dp of padding, which leaves 16dp for the drawable. The tint
        // repaints the drawable whiteSmoke whatever its own colors are.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "Gig Tag",
            modifier = Modifier
                .size(24.dp)
                .background(color = colorResource(id = tagColor), shape = CircleShape)
                .padding(4.dp),
            tint = colorResource(id = R.color.whiteSmoke)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Kotlin's uppercase() does not depend on the locale, so the string resource can be stored
        // in any case.
        Text(
            stringResource(strRes).uppercase(),
            color = colorResource(R.color.whiteSmoke),
            style = textStyle,
        )
    }
}
/**
 * lineHeight equals fontSize at 13sp, so the text gets no extra leading. The color is left
 * Unspecified so that each Text supplies its own.
 */
val textStyle = TextStyle(
    color = Color.Unspecified,
    fontSize = 13.sp,
    fontWeight = FontWeight(600),
    fontFamily = fontFamily,
    letterSpacing = 1.98.sp,
    lineHeight = 13.sp,
)
