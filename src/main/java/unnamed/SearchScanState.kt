/*
 * What one barcode scanning session has gathered so far, as BarcodeViewModel reads it: the codes
 * scanned per gig, those typed in or reported missing, the failed reads and whether the stop has
 * barcodes configured at all. The dispatcher is the one its checks run on. Loading a stop
 * (BarcodeViewModelSetGigDetail) clears it and indexes the stop's barcodes by their sanitized form.
 */
package unnamed

import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class SearchScanState(val dispatcher: CoroutineDispatcher) {
    var totalBarcodeCount = 0
    var totalFailedBarcodeCount = 0
    val scannedBarcodes = HashMap<Int, HashSet<String>>()
    val manualBarcodes = HashSet<String>()
    val missingBarcodes = HashSet<String>()
    var barcodeConfigured = false

    var stopDetail: StopDetail? = null
    var requiredGigDetails: List<GigDetail> = emptyList()
    var allGigDetails: List<GigDetail?> = emptyList()
    var requiredBarcodesCount = 0
    var scope: CoroutineScope? = null
    val allBarcodes = HashSet<String>()
    val requiredBarcodes = HashMap<String, ScanEntry>()
    val optionalBarcodes = HashMap<String, ScanEntry>()
    val confirmedBarcodes = HashSet<String>()
    val duplicateBarcodes = HashSet<String>()
    val unrecognizedBarcodes = HashSet<String>()
    val scannedGigIds = HashSet<Int>()
    val confirmedGigIds = HashSet<Int>()
    val overlays = ArrayList<BarcodeOverlay>()
    val detectedBarcodes = HashSet<String>()
    val rejectedBarcodes = HashSet<String>()
    val pendingBarcodes = HashSet<String>()
    val scanHistory = ArrayList<String>()
    val scanResults = ArrayList<String>()
    var scanCount = 0
    var errorCount = 0
    var completed = false
}
