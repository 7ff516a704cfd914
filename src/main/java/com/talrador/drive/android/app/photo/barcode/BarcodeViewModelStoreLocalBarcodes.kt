/*
 * Hands the view model's search scan state to the scan store session to be saved locally, then
 * refreshes the UI state from the model.
 */
package com.talrador.drive.android.app.photo.barcode

class BarcodeViewModelStoreLocalBarcodes(private val model: BarcodeViewModel){

    /*
     * Function to store scan results locally.
     */
    suspend fun run() {
        val repository = model.activeRouteRepository.scanStore
        val state = model.searchScanState
        val session = repository.session
        session.storeLocalBarcodes(state)
        BarcodeViewModel.updateUiState(model)
    }
}
