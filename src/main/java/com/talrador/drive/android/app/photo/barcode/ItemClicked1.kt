/*
 * Marks a gig barcode selected in the scan session, then refreshes barcodes.
 */
package com.talrador.drive.android.app.photo.barcode

internal suspend fun BarcodeViewModel.itemClicked1(gigId: Int, barcode: String) {
    (useCases.selectBarcode.processor as BarcodeScannerProcessor).selectGigBarcode(scanSession, gigId, barcode)
    refreshBarcodes()
}
