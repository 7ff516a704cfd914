/*
 * What BarcodeViewModel and its slices reach through the route repository and the barcode
 * repositories: the scanning use cases, the scanner, the session, the manual entry's search and
 * tracking. Nothing builds the view model (the scanner runs through MessageAndBarcodeViewModel), so
 * no class implements these (README, "Pieces nothing opens, calls or enqueues").
 */
package unnamed

import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.photo.barcode.BarcodeScanEvent
import com.talrador.drive.android.app.photo.barcode.BarcodeScannerProcessor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

interface ActiveRouteRepository {
    val checkBarcodesUseCase: CheckBarcodesUseCase
    val countBarcodesUseCase: CountBarcodesUseCase
    val barcodeRepository: BarcodeRepository
    val scanStore: BarcodeRepository
    val fetchLocalBarcodes: ScanProcessorUseCase
    val selectBarcode: ScanProcessorUseCase
    val reportMissingBarcode: ScanProcessorUseCase
    val submitBarcodes: ScanProcessorUseCase
    val scannerEvents: ScannerEvents
    val manualScanTracking: ManualScanTracking
    val manualScanAnalytics: ManualScanAnalytics

    // The driver's assigned blocks as BlocksRepository last fetched them.
    var blocks: MutableList<com.talrador.drive.android.data.remote.response.block.Block>
}

interface ManualScanTracking {
    fun track(manualScanState: ManualScanState, enteredText: String)
}

interface ManualScanAnalytics {
    val tracker: Any
}

interface ScanProcessorUseCase {
    val processor: BarcodeScannerProcessor
}

// The camera session's state and the scanner's events, as the view model collects them.
interface ScannerEvents {
    val scanState: Flow<ScanSessionState>
    val scanEvents: Flow<Any>
}

interface CheckBarcodesUseCase {
    val barcodeChecker: BarcodeChecker
}

interface BarcodeChecker {
    // Records the codes in the session; the result says which belong to the stop and which don't.
    suspend fun checkBarcodes(state: SearchScanState, barcodes: List<String>, isManualEntry: Boolean): BarcodeCheckResult
}

data class BarcodeCheckResult(val matched: Set<String>, val unmatched: Set<String>)

interface CountBarcodesUseCase {
    val counter: BarcodeCounter
}

interface BarcodeCounter {
    var scanState: SearchScanState?
}

interface BarcodeRepository {
    val scanner: BarcodeScanner
    val session: BarcodeSession
    val searchBarcodeUseCase: SearchBarcodeUseCase
    val manualScanResultHandler: ManualScanResultHandler

    // The stop's gig barcodes that match a typed code, best first.
    fun search(state: SearchScanState, query: String): List<ManualScanState>

    // Gives the camera session its state for a scanned count, a total, a message and completion.
    fun updateScanState(state: ScanSessionState, scanned: Int, total: Int, message: String, isComplete: Boolean): ScanSessionState
}

interface SearchBarcodeUseCase {
    val barcodeRepository: BarcodeRepository
}

interface ManualScanResultHandler {
    suspend fun handle(result: ManualScanState, query: String)
}

// What the camera's scanner reports: its events, the gig barcodes it matched and its errors.
interface BarcodeScanner {
    val scanEvents: Flow<BarcodeScanEvent>
    val scanResults: Flow<GigBarcodeInfo>
    val scanErrors: Flow<String>
}

// The scanning session shared by the scanner's screens: its scan state, the context its work
// runs in, the side of the stop, how codes are compared, and where the scan is kept on the phone.
interface BarcodeSession {
    var state: SearchScanState
    val parentContext: CoroutineContext
    fun isPickup(): Boolean
    fun sanitize(barcode: String): String
    suspend fun storeLocalBarcodes(state: SearchScanState)
}

// The stop the scanner was opened for, if any.
interface StopDetailHolder {
    fun getStopDetail(): StopDetail?
}
