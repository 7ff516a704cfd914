package com.talrador.drive.android.app.eta

import android.location.Location
import android.util.Log
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.RoutingOptions
import com.google.android.libraries.navigation.Waypoint
import com.talrador.drive.android.data.remote.request.tracking.EtaTracking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import kotlin.coroutines.resume

/**
 * Drives the navigator to the current waypoint and publishes what the ETA screens collect: the
 * expected arrival time as clock text, waypoint arrival, navigator readiness and route changes.
 * Location fixes, from the navigator or raw, go to [locationUpdater].
 */
class EstimatedTimeNavigationManager(
    private val navigator: Navigator,
    private val gigId: String,
    val locationUpdater: LocationUpdater
) {

    fun interface LocationUpdater {
        fun onLocation(location: Location)
    }

    val timeExpectationFlow = MutableSharedFlow<String>(replay = 1)
    val waypointArrivedFlow = MutableSharedFlow<Unit>()
    val navigatorReadyFlow = MutableSharedFlow<Boolean>(replay = 1)
    val routeChangedFlow = MutableSharedFlow<Unit>()

    /** Set while an expectation is being made; resumeTracking clears it to make a new one. */
    var trackingInProgress = false

    /**
     * Reads the navigator's time to the destination and emits the expected arrival time. Nothing
     * is emitted while another expectation is in progress or no route is set.
     */
    suspend fun executeTrackingAndCreateExpectation() {
        if (trackingInProgress) return
        trackingInProgress = true
        val timeAndDistance = navigator.currentTimeAndDistance ?: return
        val eta = DateTime.now(DateTimeZone.UTC).plusSeconds(timeAndDistance.seconds)
        emitTimeExpectation(
            EtaTracking(
                gigId = gigId,
                eta = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").print(eta),
                etaType = "navigation",
                delaySeverity = timeAndDistance.delaySeverity.toString()
            )
        )
    }

    /**
     * Sets the waypoint as the navigator's destination. On a route the navigator is ready, the
     * route change is announced and a new expectation made; otherwise it is retried up to
     * [MAX_RETRIES] times.
     */
    suspend fun navigateToWaypoint(
        lat: Double,
        lng: Double,
        placeId: String,
        retry: Int,
        withGuidance: Boolean
    ) {
        val status = try {
            val waypoint = Waypoint.builder().setLatLng(lat, lng).build()
            suspendCancellableCoroutine { continuation ->
                navigator.setDestination(waypoint, RoutingOptions())
                    .setOnResultListener { continuation.resume(it) }
            }
        } catch (e: Waypoint.UnsupportedPlaceIdException) {
            Navigator.RouteStatus.WAYPOINT_ERROR
        }

        if (status == Navigator.RouteStatus.OK) {
            if (withGuidance) navigator.startGuidance()
            notifyNavigatorReady()
            notifyRouteChanged()
            resumeTracking()
        } else if (retry < MAX_RETRIES) {
            Log.d(TAG, "No route to $placeId ($status), retry ${retry + 1}")
            retryNavigateToWaypoint(retry, lat, lng, placeId, withGuidance)
        }
    }

    companion object {
        const val TAG = "EstimatedTimeNavigationManager"
        const val MAX_RETRIES = 3
    }
}
