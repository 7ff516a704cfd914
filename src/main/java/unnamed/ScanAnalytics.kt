/*
 * Sends the barcode scanner's analytics events through the data layer's AnalyticsLogger.
 */
package unnamed

import com.talrador.drive.android.data.analytics.AnalyticsLogger
import com.talrador.drive.android.data.remote.request.analytics.TalradorAnalyticsBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Builds each scanner analytics event as a name plus a map of values and hands it to
 * AnalyticsLogger.sendTalradorEvent on a background coroutine, so both tracking methods return at
 * once without waiting for the send. Both public methods go through send, and neither reports
 * whether the event went out.
 */
class ScanAnalytics(private val analyticsLogger: AnalyticsLogger) {
    /**
     * The SupervisorJob keeps one failed send from cancelling the scope, so later events can still
     * launch, and Dispatchers.IO keeps the logger call off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The counts of a stop's scan at the moment the driver turned to typing a code in.
    fun trackManualScan(
        gigId: Int,
        activityName: String,
        gigIndex: String,
        totalBarcodeCount: Int,
        totalFailedBarcodeCount: Int,
        scannedBarcodeCount: Int,
        manuallyScannedBarcodeCount: Int,
        barcodeConfigured: Boolean,
    ) {
        // The counts stay Int and the flag stays Boolean, which is why the map's values are typed
        // Any.
        val values = hashMapOf<String, Any>(
            "gig_id" to gigId,
            "activity" to activityName,
            "gig_index" to gigIndex,
            "total_barcode_count" to totalBarcodeCount,
            "total_failed_barcode_count" to totalFailedBarcodeCount,
            "scanned_barcode_count" to scannedBarcodeCount,
            "manually_scanned_barcode_count" to manuallyScannedBarcodeCount,
            "barcode_configured" to barcodeConfigured,
        )
        send("manual_scan", values)
    }

    // A typed code that matched a gig barcode.
    fun trackManualScanSuccess(enteredCharacter: String, barcodeType: String, barcode: String, position: String, gigId: String) {
        send(
            "manual_scan_success",
            hashMapOf("entered_character" to enteredCharacter, "barcode_type" to barcodeType, "barcode" to barcode,
                "position" to position, "gig_id" to gigId),
        )
    }

    /**
     * Each launch is fire-and-forget and its Job is not kept, so a send cannot be awaited or
     * cancelled; because IO runs launches concurrently, two events may reach the logger in either
     * order.
     */
    private fun send(eventName: String, values: HashMap<String, Any>) {
        scope.launch { analyticsLogger.sendTalradorEvent(TalradorAnalyticsBody(eventName = eventName, eventValues = values)) }
    }
}
