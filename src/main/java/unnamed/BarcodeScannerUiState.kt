/*
 * The barcode scanning screen's state as BarcodeViewModel builds it (photo/barcode), written from
 * that view model's reads: one UI state with its item list, selected barcode, camera session,
 * manual entry and counts.
 */
package unnamed

import android.graphics.Rect
import com.talrador.drive.android.app.photo.barcode.ScannerBarcodeOverlayStatus

data class BarcodeScannerUiState(
    val progress: Int,
    val progressTotal: Int,
    val items: List<BarcodeItem>,
    val selectedBarcode: BarcodeItem?,
    val barcodeDetail: BarcodeDetail,
    val scanState: ScanSessionState,
    val manualEntry: ManualScanState,
    val barcodeCount: BarcodeCount,
    val isLoading: Boolean,
    val submitsToSession: Boolean = false,
)

// One row of the scanned list; rows are replaced by id.
data class BarcodeItem(val id: Int)

// The detail sheet of a selected barcode (empty when none is selected).
class BarcodeDetail

// The camera session: its title and hints, and the overlays drawn over the detected codes.
data class ScanSessionState(
    val title: String,
    val isScanning: Boolean,
    val message: String,
    val localSearchEnabled: Boolean,
    val isComplete: Boolean,
    val detections: List<BarcodeOverlay>,
    val feedback: String,
    val isError: Boolean,
)

// A box drawn around one detected code, green or red by its status.
data class BarcodeOverlay(val boundingBox: Rect, val status: ScannerBarcodeOverlayStatus)

// One code the camera read in a frame, with where it stands in the frame when known.
data class BarcodeDetection(val rawValue: String, val boundingBox: Rect?)

// A barcode the driver typed or picked; NoBarcodeEntry while there is none.
sealed class BarcodeEntry

object NoBarcodeEntry : BarcodeEntry()

data class BarcodeCount(
    val totalBarcodeCount: Int = 0,
    val totalFailedBarcodeCount: Int = 0,
    val scannedBarcodeCount: Int = 0,
    val manuallyScannedBarcodeCount: Int = 0,
    val barcodeConfigured: Boolean = false,
)

// Sent to the screen when the camera's transient state was cleared.
object ScannerResetEvent
