/*
 * Collects scanner scan-state updates into a collector bound to this view model.
 */
package com.talrador.drive.android.app.photo.barcode

import unnamed.ScannerEventCollector

internal suspend fun BarcodeViewModel.collectScannerEvents4() {
    useCases.scannerEvents.scanState.collect(ScannerEventCollector(this, 3))
}
