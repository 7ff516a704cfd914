/*
 * The manual (typed) barcode entry. The scanner view model keeps the entry's text, what it matched
 * and its message in one state (query, status, message); a search of the typed code gives one of
 * the outcomes below: too short (Empty), a gig barcode found, nothing found (missing), an entry
 * ready to submit, or idle once it was submitted.
 */
package unnamed

open class ManualScanState(val query: String = "", val status: BarcodeEntry = NoBarcodeEntry, val message: String = "") {
    fun copy(query: String = this.query, status: BarcodeEntry = this.status, message: String = this.message) =
        ManualScanState(query, status, message)

    object Empty : ManualScanState()
}

class ManualScanFound(val gigBarcode: GigBarcodeInfo) : ManualScanState()

object ManualScanMissing : ManualScanState()

class ManualScanStateEntry(val gigBarcode: GigBarcodeInfo?) : ManualScanState()

object ManualScanStateIdle : ManualScanState()

typealias ManualScanStateFound = ManualScanFound

typealias ManualScanStateMissing = ManualScanMissing

// Events the manual entry sends to the screen.
data class ManualScanStateChanged(val manualScanState: ManualScanState)

object ManualEntrySubmitted

data class ManualBarcodeEntered(val barcode: String)

// The code the driver typed in the manual entry sheet.
data class ManualCodeEntered(val code: String)
