package com.talrador.drive.android.app.data.repositories

import com.talrador.drive.android.app.data.model.GigDetail

/**
 * gigIds is a set, so one scanned barcode can map to several gigs.
 */
data class BarcodeEntity(
    val gigIds: HashSet<Int>,
    val scanType: ScanType,
    val originalBarcode: String,
    val gigDetail: GigDetail,
    val gigScanType: GigScanType
)
