/*
 * Applies a manual-scan state: found or missing outcomes are tracked with the current typed text
 * first, then the state is stored and announced as an event.
 */
package com.talrador.drive.android.app.photo.barcode

import unnamed.ManualScanState
import unnamed.ManualScanStateChanged
import unnamed.ManualScanStateFound
import unnamed.ManualScanStateMissing

internal fun BarcodeViewModel.searchGigPhotoBarcode1(manualScanState: ManualScanState) {
    if (manualScanState is ManualScanStateFound || manualScanState is ManualScanStateMissing) {
        useCases.manualScanTracking.track(manualScanState, manualBarcodeText.value)
    }

    manualScanStateFlow.value = manualScanState

    sendEvent(ManualScanStateChanged(manualScanState))
}
