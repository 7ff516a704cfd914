/*
 * Scan-flow events form a closed set, so a when over ScanEvent must handle all four cases.
 */
package com.talrador.drive.android.app.data.repositories

/**
 * Sealed class representing scan-related events
 */
sealed class ScanEvent {
    data object ScanItem : ScanEvent()
    data class Cancel(val isBag: Boolean) : ScanEvent()
    data object HideLoading : ScanEvent()
    data class ItemMissing(val barcode: String, val agent: Int) : ScanEvent()
}
