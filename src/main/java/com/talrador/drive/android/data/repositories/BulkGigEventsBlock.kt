/*
 * Sends one bulk gig event for several gigs, then brings local state in line with the server's
 * answer. invoke builds the event, adds a stored ETA for on-the-way actions, and passes the
 * request to the repository's gigEventApiCall. On success it copies the returned event lists into
 * the gig-detail JSON cached in shared preferences. It also drops Room events after a bulk pickup
 * confirmation and deletes the queued copy when the submission was marked offline. On error,
 * offline submissions are queued instead.
 */
package com.talrador.drive.android.data.repositories

import androidx.core.content.edit
import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.model.GigDetail
import com.talrador.drive.android.data.model.GigEventAction
import com.talrador.drive.android.data.remote.request.gigs.gigevents.BulkGigEventsBody
import com.talrador.drive.android.data.remote.request.gigs.gigevents.DriverActionData
import com.talrador.drive.android.data.remote.request.gigs.gigevents.ScanningItems
import com.talrador.drive.android.data.remote.response.gigevents.BulkGigEventsResponse
import kotlinx.serialization.serializer
import org.joda.time.DateTime

class BulkGigEventsBlock(
    private val repository: GigEventsRepositoryV2,
    private val gigEventAction: GigEventAction,
    private val gigIds: List<Int>,
    private val location: BasicLocation,
    private val driverActionData: DriverActionData,
    private val scans: List<ScanningItems>,
    private val isOffline: Boolean,
) {
    suspend operator fun invoke(): Result<BulkGigEventsResponse> {
        // Taken once, so the sent event and any copy queued after a failure carry the same
        // epoch-millisecond time.
        val timestamp = DateTime().millis.toString()
        // Only the three on-the-way actions consider an ETA; every other action sends a null
        // etaTimestamp.
        val includeEta =
            gigEventAction == GigEventAction.TALRADOR_ON_WAY_TO_PICKUP ||
                gigEventAction == GigEventAction.TALRADOR_ON_WAY_TO_DELIVERY ||
                gigEventAction == GigEventAction.TALRADOR_ON_WAY_TO_DROPOFF
        // The stored ETA is only sent when it belongs to one of the gigs in this event.
        val eta = if (includeEta) {
            val etaExpectation = repository.preferencesHolder.getEtaExpectation()
            // A null expectation or id gives null here, which never matches an entry in gigIds, so
            // no ETA is sent.
            val expectedGigId = etaExpectation?.gigId?.toInt()
            if (gigIds.contains(expectedGigId) && etaExpectation != null) etaExpectation.etaBETimestamp else null
        } else {
            null
        }

        val bulkGigEvent = BulkGigEventsBody.BulkGigEvent(
            eventType = gigEventAction.value,
            latitude = location.latitude,
            longitude = location.longitude,
            gigIds = gigIds,
            occurredAt = timestamp,
            driverActionData = driverActionData,
            eta = eta,
            scans = scans,
        )
        val requestBody = BulkGigEventsBody(
            listOf(bulkGigEvent),
        )

        return repository.gigEventApiCall(
            tag = "GigEventRepository",
            genericError = "Error adding bulk gig events $bulkGigEvent",
            call = { repository.gigEventsApi.bulkGigEvents(requestBody) },
            offline = isOffline,
            onSuccess = { response ->
                val gigDetailsString = repository.preferencesHolder.sharedPreferences
                    .getString("Preferences.GigDetails", "")
                if (!gigDetailsString.isNullOrEmpty()) {
                    // The cache maps gig id to GigDetail and is only rewritten when the stored
                    // string is non-empty, so a missing cache is never created here.
                    val gigDetails = repository.preferencesHolder.jsonConverter
                        .fromJson(
                            text = gigDetailsString,
                            deserializer = serializer<HashMap<Int, GigDetail>?>(),
                        )
                    // Only gigs already cached are updated, and returned gigs without an entry are
                    // not added; for example, a response with gigs 5 and 9 and a cache holding
                    // only 5 changes just 5.
                    response.gigs.forEach { gigObject ->
                        gigDetails?.forEach { (key, value) ->
                            if (key == gigObject.gigId) {
                                value.events = gigObject.events
                                gigDetails[key] = value
                            }
                        }
                    }
                    // androidx edit applies by default, so the write is asynchronous.
                    repository.preferencesHolder.sharedPreferences.edit {
                        putString(
                            "Preferences.GigDetails",
                            repository.preferencesHolder.jsonConverter.toJson(
                                serializer = serializer<HashMap<Int, GigDetail>?>(),
                                value = gigDetails,
                            ),
                        )
                    }
                }
                if (gigEventAction == GigEventAction.PICKUP_CONFIRMED_BULK) {
                    response.gigs.forEach { gigObject ->
                        repository.roomRepository.removeGigEvent(gigObject.gigId)
                    }
                }
                if (isOffline) {
                    // A successful replay of a queued offline event removes that stored event by
                    // gig ids and action.
                    repository.deleteEventByIdAndType(gigIds, gigEventAction)
                }
            },
            onError = { _ ->
                if (isOffline) {
                    // Only offline submissions are stored on failure, keeping the original
                    // timestamp and location; online failures just return the failed Result.
                    repository.insertGigEvent(
                        gigIds = gigIds,
                        location = location,
                        gigEventAction = gigEventAction,
                        timestamp = timestamp,
                    )
                }
            },
        )
    }
}
