/*
 * Posts an arrived-at-delivery bulk event for several gigs and returns the server response. On any
 * exception it logs the message and records an ARRIVED_AT_DELIVERY event locally against every gig
 * id in the list. It then returns null so callers can tell the call failed.
 */
package com.talrador.drive.android.app.home

import android.util.Log
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.GigEvent
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsBody
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsResponse

class ArrivedAtDeliveryBulkRequest(
    private val presenter: HomePresenter,
    private val body: BulkGigEventsBody,
    private val gigDetails: List<GigDetail>
) {
    suspend operator fun invoke(): BulkGigEventsResponse? = presenter.run {
        try {
            gigWebService.fetchBulkGigEvents(bulkGigEventsBody = body)
        } catch (e: Exception) {
            Log.e("arrivedAtDelivery", e.localizedMessage ?: "")
            consolidationStore.addGigEvent(gigIds = gigDetails.map { it.id }, gigEvent = GigEvent(EventType.ARRIVED_AT_DELIVERY))
            null
        }
    }
}
