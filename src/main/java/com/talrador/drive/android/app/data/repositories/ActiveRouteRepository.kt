package com.talrador.drive.android.app.data.repositories

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.CreationContext
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsBody
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsResponse
import api.TalradorApi as WebService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.joda.time.DateTime

class ActiveRouteRepository(
    private val webService: WebService,
    private val preferenceStore: DriverPreferences,
    private val talradorRoomRepository: TalradorRoomRepository,
    private val locationStore: MapPosition,
    private val ioDispatcher: CoroutineDispatcher,
) {

    private val currentLocation: LatLng? get() = locationStore.getPosition()

    /**
     * With no replay buffer, emissions made while nothing collects are dropped, and emit waits for
     * any active collectors.
     */
    private val _alerts = MutableSharedFlow<List<GigDetail>>()
    val alerts = _alerts.asSharedFlow()

    private suspend fun enrouteToDeliveryBulk(gigIds: List<Int>) {
        // With no known position, no event is sent.
        val location = (if (currentLocation == null) null else BasicLocation(currentLocation!!)) ?: return
        val date = DateTime.now().toString()
        val maybeEtaFeedback = preferenceStore.getEtaExpectation()
        val maybeExpect = maybeEtaFeedback?.gigId?.toInt()?.let { etaOfActiveGig ->

            // only add expect time if the ETA belongs to one of the given gigs
            if (gigIds.contains(etaOfActiveGig) && maybeEtaFeedback != null) {
                maybeEtaFeedback.etaBETimestamp
            } else {
                null
            }
        }
        Log.d("eta_test_1", "ENROUTE_TO_DELIVERY $maybeEtaFeedback, expect: $maybeExpect")

        val event =
            BulkGigEventsBody.BulkGigEvent(
                null,
                eventType = "talrador_on_way_to_dropoff",
                latitude = location.latitude,
                longitude = location.longitude,
                gigIds = gigIds,
                occurredAt = date,
                eta =  maybeEtaFeedback?.gigId?.toInt()?.let { etaOfActiveGig ->

                    // only add expect time if the ETA belongs to one of the given gigs
                    if (gigIds.contains(etaOfActiveGig) && maybeEtaFeedback != null) {
                        maybeEtaFeedback.etaBETimestamp
                    } else {
                        null
                    }
                }
            )

        val body = withContext(Dispatchers.IO) { BulkGigEventsBody(bulkGigEvents = listOf(event))}

        // A failed request is logged and swallowed, so the stored gig events stay as they were.
        val response: BulkGigEventsResponse? = try {
            webService.fetchBulkGigEvents(bulkGigEventsBody = body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("enrouteToDelivery", e.localizedMessage ?: "")
            null
        }

        if (response != null) {
            preferenceStore.updateBulkGigEvents(response.gigs)
        }
    }

    /** Gigs this repository has posted the en-route event for: a reload before the answer is stored does not post it again; a failed post's gigs leave it. */
    private val enroutePosted = java.util.Collections.synchronizedSet(mutableSetOf<Int>())

    /**
     * Sends the en-route event only for those of gigIds whose stored details show a confirmed
     * pickup, and neither the event nor a confirmed delivery.
     */
    suspend fun enrouteToDelivery(gigIds: List<Int>) {
        // get full gig details and filter for gigs with pickup confirmed event
        val gigs = preferenceStore.getGigDetails(gigIds)?.filter {
            it.hasEvent(EventType.PICKUP_CONFIRMED) && !it.hasEvent(EventType.ENROUTE_TO_DELIVERY) && !it.hasEvent(EventType.DELIVERY_CONFIRMED) && enroutePosted.add(it.id)
        }

        // proceed only if there are some gigs with confirmed pickups
        val pickedUpGigIds = gigs?.map { it.id }
        // Covers both missing gig details and no gig having a confirmed pickup.
        if (pickedUpGigIds.isNullOrEmpty()) return

        try {
            enrouteToDeliveryBulk(pickedUpGigIds)
        } finally {
            enroutePosted.removeAll(pickedUpGigIds.filter { preferenceStore.getGigDetail(it)?.hasEvent(EventType.ENROUTE_TO_DELIVERY) != true })
        }
    }

    /**
     * cancel logic for post-pickup cancelled gigs
     * - check existence of active route
     * - check existence of associated route gigs
     * - mark gigs with the "post-pickup cancel" creation context as cancelled
     *      in the local store unless they already are, and emit all of them
     */
    suspend fun showPostPickupCancelAlert() = withContext(ioDispatcher) {
        // check route status
        val route = preferenceStore.getDriverRoute()?.takeIf {
            // A route without stops ends here, returning null and emitting nothing.
            it.stops.isNotEmpty()
        } ?: return@withContext null

        // check route gig ids
        val routeGigs = preferenceStore.getGigDetails(route.gigIds)?.takeIf {
            it.isNotEmpty()
        } ?: return@withContext null

        // store to emit the changed gigs at the end
        val canceledGigs = mutableListOf<GigDetail>()

        // go through "cancel" candidates and just cancel them
        // and also emit to the UI
        routeGigs.filter {
            // required for cancelling
            it.creationContext == CreationContext.POST_PICKUP_CANCEL
        }.forEach { gig ->
            canceledGigs.add(gig)
            val stopData = talradorRoomRepository.getStopData(gig.id)
            // Missing stop data skips the local cancel, but the gig is still emitted.
            if (stopData?.cancel == false) { // e.g. don't set internal flag if it's already cancelled
                talradorRoomRepository.cancel(gig.id, true)
            }
        }

        // Emits even an empty list when no route gig has the post-pickup cancel context; the call
        // then returns Unit rather than null.
        _alerts.emit(canceledGigs)
    }
}
