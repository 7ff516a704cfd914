/*
 * Forwards a clicked normal-state scan item to the repository's gig events.
 */
package com.talrador.drive.android.app.data.repositories

suspend fun itemClicked(repository: BarcodeScannerRepository, barcodeViewModelData: ScanState.NormalState) {
    repository.gigEvents.emit(barcodeViewModelData)
}
