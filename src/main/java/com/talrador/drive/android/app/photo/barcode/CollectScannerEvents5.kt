/*
 * Collects scanner scan events into a collector bound to this view model.
 */
package com.talrador.drive.android.app.photo.barcode

import unnamed.ScannerEventCollector

internal suspend fun BarcodeViewModel.collectScannerEvents5() {
    useCases.scannerEvents.scanEvents.collect(ScannerEventCollector(this, 4))
}
