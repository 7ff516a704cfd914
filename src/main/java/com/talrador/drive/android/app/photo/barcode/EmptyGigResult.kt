/*
 * Emits a found result whose gig fields are blank, zero or false; manualEntryFlow emits it when a
 * search throws.
 */
package com.talrador.drive.android.app.photo.barcode

import kotlinx.coroutines.flow.FlowCollector
import unnamed.GigBarcodeInfo
import unnamed.ManualScanFound
import unnamed.ManualScanState

internal suspend fun FlowCollector<ManualScanState>.emitEmptyGigResult() {
    emit(ManualScanFound(GigBarcodeInfo("", "", "", "", 0, 0, false)))
}
