/*
 * Chooses how one scan type's barcodes are shown. Confirmed required types show only the barcode
 * strings. The confirmed optional and plain optional types show fixed content that never reads the
 * list. Every other type renders one clickable item per barcode.
 */
package com.talrador.drive.android.app.photo

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.talrador.drive.android.app.data.repositories.GigBarcodesStates as GigBarcodeEntity
import com.talrador.drive.android.app.data.repositories.ScanType

private class ScanTypeFlowContent(
    private val type : ScanType,
    private val barcodes: List<GigBarcodeEntity>,
    private val onBarcodeClicked : (gigId: Int, barcode: String) -> Unit
) {

    @Composable
    fun renderScanTypes(scope: FlowRowScope) {
        when (type) {
            ScanType.REQUIRED_CONFIRMED -> {
                ScannedBarcodeFlow(barcodes.map { it.barcode })
            }
            ScanType.OPTIONAL_CONFIRMED -> {
                OptionalConfirmedSummary()
            }
            ScanType.OPTIONAL -> {
                EmptyStateMessage()
            }
            else -> {

                // Each item reports (code, gigId). The lambda swaps them and applies toInt() to
                // gigId to match the (gigId, barcode) order of onBarcodeClicked.
                barcodes.forEach { barcode ->
                    ScanTypeBarcodeItem(barcode.scanType, barcode.barcode, barcode.gigId) { code, gigId -> onBarcodeClicked(gigId.toInt(), code) }
                }
            }
        }
    }
}
