/*
 * Posts an arrived-at-pickup bulk event for several gigs, returning the server response, or null
 * after logging on any exception.
 */
package com.talrador.drive.android.app.home

import android.util.Log
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.GigEvent
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsBody
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsResponse
import com.talrador.drive.android.app.views.StopTransitionView
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ArrivedAtPickupBulkRequest(
    private val presenter: HomePresenter,
    private val body: BulkGigEventsBody,
    private val shouldUpdateUi: Boolean,
    private val gigDetails: List<GigDetail>
) {
    suspend operator fun invoke(): BulkGigEventsResponse? = presenter.run {
        try {
            gigWebService.fetchBulkGigEvents(body)
        } catch (e: Exception) {
            Log.e("arrivedAtPickup", e.localizedMessage ?: "")
            // For timeouts and unknown hosts the outcome depends on shouldUpdateUi. When it is
            // true, the ARRIVED_AT_PICKUP event is stored locally for every gig. When it is false,
            // the poor-connection transition is shown and the route views are refreshed without
            // storing anything. Every other exception stores the event.
            when (e) {
                is SocketTimeoutException,
                is UnknownHostException -> {
                    if (shouldUpdateUi) {
                        consolidationStore.addGigEvent(gigIds = gigDetails.map { it.id }, gigEvent = GigEvent(EventType.ARRIVED_AT_PICKUP))
                    } else {
                        view?.showStopTransition(StopTransitionView.Type.POOR_CONNECTION)
                        view?.routeFragment?.refreshViews()
                    }
                }
                else -> consolidationStore.addGigEvent(gigIds = gigDetails.map { it.id }, gigEvent = GigEvent(EventType.ARRIVED_AT_PICKUP))
            }
            // Null tells the caller there is no server response, whichever branch above ran.
            null
        }
    }
}
