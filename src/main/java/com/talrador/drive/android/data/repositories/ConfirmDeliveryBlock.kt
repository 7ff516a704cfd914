/*
 * Confirms delivery of one gig through gigEventApiCall, always in offline mode. On success it
 * marks the gig delivered in the event source and clears its pickup info. It then caches the
 * response gig's detail with an empty event list, resets the last-updated value, and marks the gig
 * complete in Room.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.model.GigEventAction
import com.talrador.drive.android.data.remote.request.gigs.gigevents.TalradorRequestBody
import com.talrador.drive.android.data.remote.response.gigevents.GigEventsResponse

class ConfirmDeliveryBlock(
    private val repository: GigEventsRepositoryV2,
    private val gigId: Int,
    private val requestBody: TalradorRequestBody,
    private val basicLocation: BasicLocation,
    private val timeStamp: String,
) {
    suspend operator fun invoke(): Result<GigEventsResponse> {
        // Unlike the bulk block, any failure here always stores a DELIVERY_CONFIRMED event with
        // the caller's timestamp and location. The success path keys the saved detail and
        // completion on the response's gig id, not the requested one.
        return repository.gigEventApiCall(
            tag = "GigEventRepository",
            genericError = "Error when attempting to confirm delivery",
            offline = true,
            call = { repository.gigEventsApi.confirmDelivery(gigId, requestBody) },
            onSuccess = {
                repository.eventSource.updateDelivered(
                    gigId,
                    GigEventAction.DELIVERY_CONFIRMED.value,
                )
                repository.preferencesHolder.clearPickupInfo(gigId)

                val responseGigId = it.activeGig.gigId
                repository.preferencesHolder.saveGigDetail(
                    responseGigId,
                    it.activeGig.category,
                    ArrayList(),
                )
                repository.preferencesHolder.setLastUpdated("")
                repository.roomRepository.markGigComplete(responseGigId)
            },
            onError = {
                repository.insertGigEvent(
                    gigIds = listOf(gigId),
                    location = basicLocation,
                    gigEventAction = GigEventAction.DELIVERY_CONFIRMED,
                    timestamp = timeStamp,
                )
            },
        )
    }
}
