/*
 * Turns each scanner error message into an Error status and hides the card, clearing its barcode.
 */
package com.talrador.drive.android.app.photo.barcode

import unnamed.ScanStatus

internal suspend fun BarcodeViewModel.collectScannerErrors() {
    repository.scanner.scanErrors.collect { message ->
        setScanStatus(ScanStatus.Error(message))
        orderInfoCardState.value = orderInfoCardState.value.copy(isVisible = false, barcodeInfo = null)
    }
}
