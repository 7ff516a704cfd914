/*
 * Maps each scanner event onto scan status and the order card. Ready resets the card, Success
 * shows it with the barcode, and Error hides it and clears the barcode.
 */
package com.talrador.drive.android.app.photo.barcode

import unnamed.OrderInformationCardState
import unnamed.ScanStatus

internal suspend fun BarcodeViewModel.collectScannerEvents() {
    repository.scanner.scanEvents.collect { event ->
        when (event) {
            is BarcodeScanEvent.Ready -> {
                setScanStatus(ScanStatus.Scanning)
                orderInfoCardState.value = OrderInformationCardState()
            }
            is BarcodeScanEvent.Detected -> Unit
            is BarcodeScanEvent.Success -> {
                setScanStatus(ScanStatus.Found)
                orderInfoCardState.value = OrderInformationCardState(true, event.barcodeResult)
            }
            is BarcodeScanEvent.Error -> {
                setScanStatus(ScanStatus.Error(event.message))
                // copy sets only the first two fields to false and null. Ready, by contrast,
                // rebuilds the whole card state.
                orderInfoCardState.value = orderInfoCardState.value.copy(false, null)
            }
        }
    }
}
