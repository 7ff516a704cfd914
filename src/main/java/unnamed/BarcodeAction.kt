/*
 * The changes BarcodeViewModel.dispatch applies to its BarcodeScannerUiState, one per field it
 * sets or clears.
 */
package unnamed

/**
 * Sealed, so a when over these actions within this module can be exhaustive without an else.
 */
sealed class BarcodeAction

data class UpdateProgress(val value: Int) : BarcodeAction()

data class UpdateProgressTotal(val value: Int) : BarcodeAction()

/**
 * BarcodeItem is a data class of id alone, so items with equal ids compare equal.
 */
data class UpsertItem(val item: BarcodeItem) : BarcodeAction()

/**
 * The selection may be null while a detail is still required.
 */
data class ShowBarcodeDetail(val selectedBarcode: BarcodeItem?, val barcodeDetail: BarcodeDetail) : BarcodeAction()

data class UpdateManualQuery(val value: String) : BarcodeAction()

data class UpdateManualStatus(val value: BarcodeEntry) : BarcodeAction()

data class UpdateManualMessage(val value: String) : BarcodeAction()

data class UpdateBarcodeCount(val barcodeCount: BarcodeCount) : BarcodeAction()

data class SetLoading(val value: Boolean) : BarcodeAction()

data class UpdateScanState(val scanState: ScanSessionState) : BarcodeAction()

/**
 * The last three carry no value, so each is one shared instance.
 */
object ClearBarcodeDetail : BarcodeAction()

object ResetManualEntry : BarcodeAction()

object ClearItems : BarcodeAction()
