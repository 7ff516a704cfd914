/*
 * Holds reusable row content: a tinted bag icon beside an uppercase shortage-report label, both
 * drawn in the same color resource. Its RowScope receiver matches the content slot of Material 3
 * buttons, so it can be passed directly as a button's content.
 */
package com.talrador.drive.android.app.photo

import com.talrador.drive.android.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ScannerComposables {
    /**
     * Because this is a val on an object, every caller gets the same lambda instance. The inner
     * Row centers the icon and the text both vertically and horizontally.
     */
    val bagButtonLambda: @Composable (RowScope.() -> Unit) = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.bag),
                contentDescription = "Bag Icon",
                tint = colorResource(R.color.atk_5)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // uppercase() uses the invariant locale. The 1.25em letter spacing scales with the
            // 15sp font size, so each character gets 18.75sp of extra tracking.
            Text(
                text = stringResource(
                    R.string.report_shortage
                ).uppercase(),
                color = colorResource(R.color.atk_5),
                style = TextStyle(
                    fontFamily = FontFamily(
                        Font(R.font.inter_bold)
                    ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp,
                    lineHeight = 18.sp,
                    letterSpacing = 1.25.em
                )
            )
        }

    }
}
