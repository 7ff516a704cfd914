/*
 * Reports a pickup attempt to the web service for each gig the flow emits. The request carries the
 * comment and code stored locally for that gig, its saved photo path and the presenter's current
 * location. Once the server answers, the returned events and images go into the consolidation
 * store and the gig's local stop data is cleared.
 */
package com.talrador.drive.android.app.home

import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StringLatLng
import com.talrador.drive.android.app.data.remote.model.CancelCollectionBody
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmPickupAttemptCollector(val presenter: HomePresenter): FlowCollector<GigDetail> {
    override suspend fun emit(value: GigDetail) {
        var rowData = presenter.talradorRoomRepository.getAmazonData(value.id)
        // With no known location nothing is sent and the stored data stays in place; the row read
        // above is then simply discarded.
        val currentLocation: LatLng = presenter.currentLocation ?: return
        val cancelCollectionBody = CancelCollectionBody(
            reason = rowData?.pickupAttemptedComment ?: "",
            category = rowData?.pickupAttemptedCod ?: "",
            image = presenter.talradorRoomRepository.getPhotoDetails(value.id)?.filePath ?: "",
            location = StringLatLng(currentLocation)
        )
        val response = presenter.gigWebService.postPickupAttempted(value.id, cancelCollectionBody)
        presenter.consolidationStore.updateGigEvents(
            response.activeGig.gigId,
            response.activeGig.events,
            response.activeGig.images,
        )
        // This runs only after postPickupAttempted returns, so if the request throws, the stored
        // comment, code and photo remain.
        presenter.talradorRoomRepository.clearStopData(response.activeGig.gigId)
    }
}
