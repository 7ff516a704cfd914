/*
 * Renders one row of a lazy list of scan states. The left half summarizes the item according to
 * its concrete ScanState subtype, and the right half shows the barcodes tied to its gig. Items are
 * read by index, so the caller must pass an index inside items. A barcode click is always reported
 * with the row's own gigId.
 */
package com.talrador.drive.android.app.photo

import com.talrador.drive.android.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.data.repositories.ScanState
import com.talrador.drive.android.app.data.repositories.ScanState.AmazonLabelState
import com.talrador.drive.android.app.data.repositories.ScanState.AmazonState
import com.talrador.drive.android.app.data.repositories.ScanState.MailInnovationsState
import com.talrador.drive.android.app.data.repositories.ScanState.NormalState
import androidx.compose.ui.res.colorResource

class ScanningRowContent(
    private val items : List<ScanState>,
    private val onBarcodeClicked : (gigId: Int, barcode: String) -> Unit
) {
    @Composable
    fun renderRow(scope: LazyItemScope , index : Int) {
        val item = items[index]
        // Shading follows gigId parity, not list position. For example, gigId 4 gets
        // row_background_ring and gigId 7 gets gray_light. A negative odd id has remainder -1 and
        // also gets gray_light, so adjacent rows with same-parity ids share a color.
        val backgroundColor = if (item.gigId % 2 == 0) {
            colorResource(R.color.row_background_ring)
        } else {
            colorResource(R.color.gray_light)
        }
        // fillParentMaxWidth exists only on LazyItemScope, which is why with(scope) is needed.
        // background comes before padding, so the 16dp inset is colored too. The two weight(1f)
        // children split the width evenly.
        Row(
            modifier = with(scope) { Modifier.fillParentMaxWidth() }
                .wrapContentHeight()
                .background(backgroundColor)
                .padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Left Side
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                when (item) {
                    is AmazonLabelState -> AmazonLabelTagSummary(item)
                    is AmazonState -> AmazonSetSummary(item)
                    is MailInnovationsState -> MailTagSummary(item)
                    is NormalState -> NormalLabelSummary(item)
                }
            }

            // Right Side
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f)
            ) {
                // The callback's second argument is dropped and item.gigId is used instead, so
                // every click in this row maps to this row's gig.
                ScanTypeBarcodes(
                    item.scanType,
                    barcodes = item.gigRelatedBarcodes,
                    onBarcodeClicked = { barcode, _ -> onBarcodeClicked(item.gigId, barcode) }
                )
            }
        }
    }

}
