/*
 * Sends a manual-scan-success analytics event for the entry state's gig barcode, labelling it
 * pickup or delivery.
 */
package com.talrador.drive.android.app.photo.barcode

import android.util.Log
import unnamed.GigBarcodeInfo
import unnamed.ManualScanStateEntry
import unnamed.ScanAnalytics

internal suspend fun BarcodeViewModel.sendManualEntryPerformGigEvents1(
    manualScanState: ManualScanStateEntry,
    enteredCharacter: String
) {
    val analytics = useCases.manualScanAnalytics
    try {
        // A null or non-gig barcode yields null here, so no event is sent.
        val gigInfo = manualScanState.gigBarcode as? GigBarcodeInfo
        gigInfo?.let { gig ->
            val position = if (gig.isPickup) "pickup" else "delivery"
            val gigId = gig.gigId.toString()
            (analytics.tracker as ScanAnalytics).trackManualScanSuccess(
                enteredCharacter,
                gig.barcodeType,
                gig.barcode,
                position,
                gigId
            )
        }
    } catch (e: Exception) {
        // Analytics failures, including a tracker of another type, are logged and swallowed so
        // they never reach the caller.
        Log.d("SendManualScanSuccess", "Failed to send manual scan success event: $e")
    }
}
