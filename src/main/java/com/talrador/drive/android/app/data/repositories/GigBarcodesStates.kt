package com.talrador.drive.android.app.data.repositories

/**
 * Equal only when barcode and scanType both match.
 */
data class GigBarcodesStates(
    val barcode: String,
    val scanType: ScanType
) {
    /** The gig the barcode belongs to (BarcodeScannerRepository); -1 when not given. Not part of equality. */
    var gigId: Int = -1

    constructor(barcode: String, scanType: ScanType, gigId: Int) : this(barcode, scanType) {
        this.gigId = gigId
    }
}
