/*
 * Handles each scanner result by setting status to Found and rebuilding the card visible with that
 * barcode, discarding earlier card fields.
 */
package com.talrador.drive.android.app.photo.barcode

import unnamed.OrderInformationCardState
import unnamed.ScanStatus

internal suspend fun BarcodeViewModel.collectScannerResults() {
    repository.scanner.scanResults.collect { result ->
        setScanStatus(ScanStatus.Found)
        orderInfoCardState.value = OrderInformationCardState(isVisible = true, barcodeInfo = result)
    }
}
