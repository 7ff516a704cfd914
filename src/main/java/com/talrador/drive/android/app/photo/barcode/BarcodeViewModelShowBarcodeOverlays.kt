/*
 * Waits three seconds, then dispatches the current scan state with an empty detection list, clearing
 * the shown overlays.
 */
package com.talrador.drive.android.app.photo.barcode

import kotlinx.coroutines.delay
import unnamed.UpdateScanState

class BarcodeViewModelShowBarcodeOverlays(private val model: BarcodeViewModel){

    suspend fun run() {
        delay(3000)
        model.dispatch(UpdateScanState(model.uiState.value.scanState.copy(detections = emptyList())))
    }
}
