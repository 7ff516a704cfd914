/*
 * Handles a submitted manual entry: non-entry states are ignored, analytics runs in the
 * background, input resets to idle, then the barcode is either submitted to the scan session or
 * emitted to listeners.
 */
package com.talrador.drive.android.app.photo.barcode

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ManualBarcodeEntered
import unnamed.ManualEntrySubmitted
import unnamed.ManualScanState
import unnamed.ManualScanStateEntry
import unnamed.ManualScanStateIdle

internal suspend fun BarcodeViewModel.manualBarcodeEntry1(manualScanState: ManualScanState) {
    if (manualScanState !is ManualScanStateEntry) return

    val barcodeInfo = manualScanState.gigBarcode!!
    val barcode = barcodeInfo.barcode

    // Fire-and-forget analytics
    val enteredText = manualBarcodeText.value
    // Text is captured before being cleared below, so the background analytics still sees what was
    // typed.
    viewModelScope.launch(Dispatchers.IO) { sendManualEntryPerformGigEvents1(manualScanState, enteredText) }
    manualBarcodeText.value = ""
    manualScanStateFlow.value = ManualScanStateIdle
    sendEvent(ManualEntrySubmitted)

    if (uiState.value.submitsToSession) {
        useCases.submitBarcodes.processor.submitBarcodes(scanSession, listOf(barcode), true)
        refreshBarcodes()
    } else {
        sendEvent(ManualBarcodeEntered(barcode))
        scannedBarcode.emit(barcode)
    }
}
