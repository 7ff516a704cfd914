package com.talrador.drive.android.app.data.repositories

/**
 * Pairs a numeric gig ID with a ScanType and, optionally, the scanned barcode string.
 */
data class BarcodeData(
    val gigId: Int,
    val scanType: ScanType,
    val originalBarcode: String = "",
)
