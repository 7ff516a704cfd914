/*
 * Handles each emitted GigDetail by posting a pickup-attempted request for that gig's id with the
 * shared body, then saves the returned events in the presenter's consolidation store.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.remote.model.CancelCollectionBody
import kotlinx.coroutines.flow.FlowCollector

internal class CancelCollectionCollector(
    private val presenter: HomePresenter,
    private val body: CancelCollectionBody,
) : FlowCollector<GigDetail> {

    override suspend fun emit(value: GigDetail) {
        val response = presenter.gigWebService.postPickupAttempted(
            gig_id = value.id,
            requestBody = body,
        )

        // The events are stored under the gig id from the response's active gig, not under
        // value.id.
        presenter.consolidationStore.saveGigEvents(
            response.activeGig.gigId,
            response.activeGig.events,
        )
    }
}
