/*
 * Waits three seconds, then emits the current overlay state with an empty overlay list, clearing
 * the shown overlays.
 */
package com.talrador.drive.android.app.photo.barcode

import kotlinx.coroutines.delay
import unnamed.OverlayEvent

class BarcodeViewModelShowBarcodeOverlays(private val model: BarcodeViewModel){

    suspend fun run() {
        delay(3000)
        model.emit(OverlayEvent(model.uiState.value.overlayState.copy(overlays = emptyList())))
    }
}
