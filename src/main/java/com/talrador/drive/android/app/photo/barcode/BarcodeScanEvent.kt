/*
 * What the barcode scanner reports: ready to read, a code detected, a code matched to a gig, or an
 * error with its text.
 */
package com.talrador.drive.android.app.photo.barcode

import unnamed.GigBarcodeInfo

sealed class BarcodeScanEvent {
    object Ready : BarcodeScanEvent()
    object Detected : BarcodeScanEvent()
    data class Success(val barcodeResult: GigBarcodeInfo) : BarcodeScanEvent()
    data class Error(val message: String) : BarcodeScanEvent()
}
