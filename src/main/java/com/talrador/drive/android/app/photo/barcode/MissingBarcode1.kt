/*
 * Reports a barcode missing in the scan session, then refreshes the barcode state.
 */
package com.talrador.drive.android.app.photo.barcode

internal suspend fun BarcodeViewModel.missingBarcode1(barcode: String) {
    useCases.reportMissingBarcode.processor.reportMissingBarcode(scanSession, barcode)
    refreshBarcodes()
}
