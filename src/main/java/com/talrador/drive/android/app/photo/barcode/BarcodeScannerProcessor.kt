/*
 * The scanner's work on a scanning session, as the view model's slices call it: load the codes kept
 * on the phone, select a gig's barcode, report one missing, and submit codes (typed or read).
 */
package com.talrador.drive.android.app.photo.barcode

import unnamed.BarcodeSession

interface BarcodeScannerProcessor {
    suspend fun fetchLocalBarcodes(session: BarcodeSession)
    suspend fun selectGigBarcode(session: BarcodeSession, gigId: Int, barcode: String)
    suspend fun reportMissingBarcode(session: BarcodeSession, barcode: String)
    suspend fun submitBarcodes(session: BarcodeSession, barcodes: List<String>, isManualEntry: Boolean)
}
