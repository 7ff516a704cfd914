/*
 * Suspends until the processor finishes fetching, so the refresh afterward sees the loaded
 * barcodes.
 */
package com.talrador.drive.android.app.photo.barcode

/**
 * Loads the session's barcodes through the scanner processor, then refreshes the view state.
 */
internal suspend fun BarcodeViewModel.fetchLocalBarcodes1() {
    useCases.fetchLocalBarcodes.processor.fetchLocalBarcodes(scanSession)
    refreshBarcodes()
}
