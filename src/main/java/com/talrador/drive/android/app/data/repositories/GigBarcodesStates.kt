package com.talrador.drive.android.app.data.repositories

/**
 * Equal only when barcode and scanType both match.
 */
data class GigBarcodesStates(
    val barcode: String,
    val scanType: ScanType
)
