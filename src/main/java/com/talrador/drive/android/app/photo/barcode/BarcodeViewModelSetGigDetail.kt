/*
 * Loads a stop into the shared scan state: it attaches the view model's search scan state to the
 * repository session, wipes every collection and counter left from an earlier stop, then indexes
 * the stop's gig barcodes by sanitized form. Pickup or delivery barcodes count as required
 * according to session.isPickup(). The UI is refreshed only after everything is rebuilt.
 */
package com.talrador.drive.android.app.photo.barcode

import android.util.Log
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import unnamed.ScanEntry
import unnamed.createScope

class BarcodeViewModelSetGigDetail(private val model: BarcodeViewModel, private val stopDetail: StopDetail, private val allGigDetails: List<GigDetail>){

    fun run() {
        val session = model.activeRouteRepository.barcodeRepository.session
        val state = model.searchScanState
        // The session and the view model share this same state object, so the resets below are
        // seen through both.
        session.state = state
        val parentContext = session.parentContext
        // Reset the scan state before loading the new stop
        state.requiredGigDetails = emptyList()
        state.allGigDetails = emptyList()
        state.requiredBarcodesCount = 0
        state.stopDetail = null
        state.scope = createScope(parentContext)
        state.scannedBarcodes.clear()
        state.allBarcodes.clear()
        state.requiredBarcodes.clear()
        state.optionalBarcodes.clear()
        state.confirmedBarcodes.clear()
        state.duplicateBarcodes.clear()
        state.missingBarcodes.clear()
        state.unrecognizedBarcodes.clear()
        state.scannedGigIds.clear()
        state.confirmedGigIds.clear()
        state.overlays.clear()
        state.detectedBarcodes.clear()
        state.rejectedBarcodes.clear()
        state.pendingBarcodes.clear()
        state.scanHistory.clear()
        state.scanResults.clear()
        state.scanCount = 0
        state.errorCount = 0
        state.completed = false
        state.scope = createScope(parentContext)
        state.stopDetail = stopDetail
        state.requiredGigDetails = stopDetail.gigDetails
        state.allGigDetails = allGigDetails
        for (gigDetail in state.requiredGigDetails) {
            // Required barcodes come from the pickup list on a pickup session and from the
            // delivery list otherwise; a missing list counts as empty.
            val requiredBarcodes = if (session.isPickup()) (gigDetail.pickupBarcodes ?: ArrayList()) else ((gigDetail.deliveryBarcodes ?: ArrayList()))
            val optionalBarcodes = gigDetail.optionalBarcodes ?: ArrayList()
            Log.d("barcode_test", requiredBarcodes.toString())
            state.requiredBarcodesCount = state.requiredBarcodesCount + requiredBarcodes.size
            // All of a gig's optional barcodes together add just one to the required count; for
            // example, 2 delivery and 3 optional barcodes add 3.
            if (optionalBarcodes.isNotEmpty()) {
                state.requiredBarcodesCount = state.requiredBarcodesCount + 1
            }

            for (barcode in requiredBarcodes) {
                val sanitized = session.sanitize(barcode)
                // Entries are keyed by sanitized barcode, so a barcode shared by several gigs
                // yields one entry that keeps the first gig's raw barcode and detail and gathers
                // every gig id; adding the id again to a new entry's set changes nothing.
                val entry = state.requiredBarcodes[sanitized] ?: ScanEntry(
                    gigIds = hashSetOf(gigDetail.id),
                    type = ScanType.REQUIRED,
                    barcode = barcode,
                    gigDetail = gigDetail,
                    scanType = GigScanType.NORMAL
                )
                entry.gigIds.add(gigDetail.id)
                state.requiredBarcodes[sanitized] = entry
            }

            for (barcode in optionalBarcodes) {
                val sanitized = session.sanitize(barcode)
                val entry = state.optionalBarcodes[sanitized] ?: ScanEntry(
                    gigIds = hashSetOf(gigDetail.id),
                    type = ScanType.OPTIONAL,
                    barcode = barcode,
                    gigDetail = gigDetail,
                    scanType = GigScanType.NORMAL_OPTIONAL
                )
                entry.gigIds.add(gigDetail.id)
                state.optionalBarcodes[sanitized] = entry
            }
        }

        for (allGig in state.allGigDetails) {
            if (allGig == null) continue

            // Unlike the loop above, this covers every gig given, not only the stop's, using the
            // same pickup or delivery choice plus optional barcodes.
            val pickup = if (session.isPickup()) (allGig.pickupBarcodes ?: emptyList()) else emptyList()
            val delivered = if (session.isPickup()) emptyList() else (allGig.deliveryBarcodes ?: emptyList())
            val optional = allGig.optionalBarcodes ?: emptyList()

            val all = ArrayList<String>().apply {
                addAll(pickup)
                addAll(delivered)
                addAll(optional)
            }

            for (barcode in all) {
                val sanitized = session.sanitize(barcode)
                state.allBarcodes.add(sanitized)
            }
        }

        BarcodeViewModel.updateUiState(model)
    }
}
