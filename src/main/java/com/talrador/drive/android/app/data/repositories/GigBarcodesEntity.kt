package com.talrador.drive.android.app.data.repositories

/**
 * Entity representing a gig barcode with scan information
 */
data class GigBarcodesEntity(
    val barcode: String,
    val scanType: ScanType,
    val gigId: Int
)
