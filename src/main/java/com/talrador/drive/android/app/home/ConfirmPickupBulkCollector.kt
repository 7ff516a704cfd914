/*
 * Collects a list of gig details and sends one pickup_confirmed bulk event for the whole batch,
 * with a scan report for each gig. For each gig it reads that gig's barcodes from the Room
 * repository and asks presenter.loadRouteStops for four lists, one per event name. It then drops
 * entered and missing codes from the scanned list. After the web call, the response's gigs replace
 * the active gigs in the consolidation store, and each returned gig's stop data is cleared.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.ScanningItems
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsBody
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmPickupBulkCollector(
    private val location: BasicLocation,
    private val pickupCode: String?,
    private val presenter: HomePresenter
) : FlowCollector<List<GigDetail>> {
    override suspend fun emit(value: List<GigDetail>) {
        val scanningItemEvents = mutableListOf<ScanningItems>()
        value.forEach { gigDetail ->
            val barcodes = presenter.talradorRoomRepository.getBarcodes(gigDetail.id)
            // The scanned list has codes removed from it below, so the list returned here must
            // support remove.
            val scannedCodes = presenter.loadRouteStops(barcodes, "barcode_scanned")
            val enteredCodes = presenter.loadRouteStops(barcodes, "barcode_entered")
            val missingCodes = presenter.loadRouteStops(barcodes, "barcode_missing")
            val skippedCodes = presenter.loadRouteStops(barcodes, "barcode_skipped")

            // Codes that were entered or marked missing are not reported as scanned
            enteredCodes
                .filter { barcode ->
                    scannedCodes.contains(barcode)
                }.forEach { barcode ->
                    scannedCodes.remove(barcode)
                }

            // Example: scanned [A, B, C], entered [B] and missing [C] leave scanned [A]. Skipped
            // codes are never taken out of the scanned list.
            missingCodes
                .filter { barcode ->
                    scannedCodes.contains(barcode)
                }.forEach { barcode ->
                    scannedCodes.remove(barcode)
                }
            scanningItemEvents.add(
                ScanningItems(
                    gigDetail.id,
                    scannedItems = scannedCodes,
                    manualItems = enteredCodes,
                    missingItems = missingCodes,
                    skippedItems = skippedCodes
                )
            )
        }
        // gigIds and scans follow the order of value. pickupCode!! throws before the request is
        // sent if no code was given.
        val response = presenter.gigWebService.fetchBulkGigEvents(BulkGigEventsBody(bulkGigEvents = listOf(
            BulkGigEventsBody.BulkGigEvent(
                eventType = "pickup_confirmed",
                latitude = location.latitude,
                longitude = location.longitude,
                gigIds = value.map { it.id },
                pickupVerificationCode = pickupCode!!,
                scans = scanningItemEvents
            )
        )))
        presenter.consolidationStore.updateActiveGigs(response.gigs)
        // Only gigs named in the response have their stop data cleared. A failing request throws
        // before the store or any stop data is touched.
        response.gigs.map { it.gigId }.forEach { gigId ->
            presenter.talradorRoomRepository.clearStopData(gigId)
        }
    }
}
