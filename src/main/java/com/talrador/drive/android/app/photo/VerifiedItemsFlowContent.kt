/*
 * Lays out verified barcodes as tiles inside a flow row. Each tile is a tinted box holding the
 * formatted barcode in large green bold text, with a check icon. Tiles follow the list order, one
 * per entry, and an empty list draws nothing.
 */
package com.talrador.drive.android.app.photo

import com.talrador.drive.android.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.talrador.drive.android.app.data.repositories.GigBarcodesStates as GigBarcodeEntity

private class VerifiedItemsFlowContent(
    private val verifiedItems: List<GigBarcodeEntity>,
) {

    @Composable
    fun renderVerifiedItems(scope: FlowRowScope) {
        // wrapContentSize followed by fillMaxWidth(0.45f) makes each tile 45% of the available
        // width, so two tiles take 90% of a line.
        verifiedItems.forEach { item ->
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxWidth(0.45f)
                    .background(colorResource(R.color.bva_4)),
                contentAlignment = Alignment.Center
            ) {
                // The text fills the tile width and is centered in it. The box height is the text
                // height plus 8dp above and below. The 0.25em tracking at 22sp adds 5.5sp per
                // character. Center alignment is set both through the textAlign parameter and in
                // the style.
                Text(
                    formatBarcode(item.barcode),
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            horizontal = 11.dp,
                            vertical = 8.dp
                        ),
                    colorResource(R.color.green),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.inter_bold)),
                        fontWeight = FontWeight.Bold,
                        fontSize = 22.sp,
                        lineHeight = 27.sp,
                        letterSpacing = 0.25.em,
                        textAlign = TextAlign.Center
                    )
                )
                // Box stacks its children, so the check icon is drawn on top of the text at the
                // box center rather than beside it.
                Icon(
                    painter = painterResource(id = R.drawable.check),
                    contentDescription = "verified check",
                    modifier = Modifier.wrapContentSize(),
                    tint = colorResource(R.color.verified_check_tint)
                )
            }
        }
    }
}
