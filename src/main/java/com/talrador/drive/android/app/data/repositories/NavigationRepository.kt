/*
 * Keeps a stored arrival estimate for the current stop up to date, using a navigator from
 * NavigationApi and writing JSON into PreferenceStore. initializeNavigator must run first, because
 * every other entry point returns early while navigator is null. startEtaTracking sets a new
 * destination only when the stop changes or the last route did not succeed. When a route reports
 * OK, a coroutine loop publishes the ETA every 27 seconds until resetEtaTracking or a later route
 * cancels it.
 */
package com.talrador.drive.android.app.data.repositories

import android.app.Activity
import android.app.Application
import android.util.Log

import com.google.android.libraries.navigation.ListenableResultFuture
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.RoutingOptions
import com.google.android.libraries.navigation.Waypoint
import com.google.gson.Gson
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.remote.model.EtaTracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class NavigationRepository(
    val application: Application,
    val activity: Activity,
    val preferenceStore: PreferenceStore
) {
    private var navigator: Navigator? = null
    private var routingOptions: RoutingOptions? = null
    /**
     * Future returned by setDestination; its result decides whether startEtaTracking must route
     * again.
     */
    private var pendingRoute: ListenableResultFuture<*>? = null
    private var currentStop: StopDetail? = null
    /**
     * Handle of the single publishing loop, cancelled before a new one is launched and on reset.
     */
    private var etaJob: Job? = null

    /**
     * This method runs in a loop, pausing 27 seconds between runs, to get the time and distance from the navigator
     * and then store it in the preference store
     */
    private suspend fun executeEvery30Seconds() {
        while (true) {
            // Reads currentStop on each pass, so a stop swapped in later is picked up on the next
            // run; the first publish happens at once, before any delay.
            currentStop?.let {
                publishEta(it.gig.id, it.isPickup)
            }
            delay(27000)
        }
    }

    /**
     *  The method called by executeEvery30Seconds() to update the ETA of a given stop in the preference store
     */
    private fun publishEta(gigId: Int, isPickup: Boolean) {
        navigator?.let {
            val timeAndDistance = it.currentTimeAndDistance
            // Example: if it is 12:00:00 UTC and seconds is 600, the printed ETA is 12:10:00 with
            // the offset written as +0000.
            val current =
                DateTime.now(DateTimeZone.UTC)
                    .plusSeconds(timeAndDistance.seconds)
            val etaString =
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").print(current)
            // Codes other than 1 to 3 all fall back to "unknown".
            val trafficSeverity: String = when (timeAndDistance.delaySeverity) {
                1 -> "heavy"
                2 -> "medium"
                3 -> "light"
                else -> "unknown"
            }
            val eta = EtaTracking(
                gigId.toString(),
                etaString,
                if (isPickup) "pickup" else "delivery",
                trafficSeverity
            )
            val etaJson = Gson().toJson(eta)
            // Keyed by gig id, so each stop overwrites the entry for its own gig.
            preferenceStore.storeStopEta(gigId, etaJson)
        }
    }

    /**
     * A private method to set the destination of the navigation session from the given latitude and longitude
     */
    private fun setDestinationLatLng(latitude: Double, longitude: Double) {
        routingOptions = RoutingOptions().also { it.travelMode(0) }
        val waypoint: Waypoint?
        try {
            waypoint = Waypoint.builder()
                .setLatLng(latitude, longitude)
                .build()
        } catch (e: Waypoint.UnsupportedPlaceIdException) {
            // Return without setting a destination.
            return
        }
        // navigator!! relies on startEtaTracking, the only caller here, having already returned
        // when navigator is null.
        pendingRoute =
            navigator!!.setDestination(
                waypoint,
                routingOptions
            )?.apply {
                setOnResultListener { code ->
                    when (code) {
                        Navigator.RouteStatus.OK -> {
                            // Each OK result builds a fresh scope on Dispatchers.Default;
                            // cancelling etaJob first keeps just one loop tracked by this
                            // repository.
                            CoroutineScope(SupervisorJob() + Dispatchers.Default).run {
                                etaJob?.cancel()
                                etaJob = launch { executeEvery30Seconds() }
                            }
                        }

                        // Failure statuses are only logged, and etaJob is left as it is.
                        Navigator.RouteStatus.NO_ROUTE_FOUND -> {
                            Log.d("NavigationRepository", "pendingRouteListener NO_ROUTE_FOUND")
                        }

                        Navigator.RouteStatus.NETWORK_ERROR -> {
                            Log.d("NavigationRepository", "pendingRouteListener NETWORK_ERROR")
                        }

                        Navigator.RouteStatus.ROUTE_CANCELED -> {
                            Log.d("NavigationRepository", "pendingRouteListener ROUTE_CANCELED")
                        }

                        else -> {
                            Log.d("NavigationRepository", "pendingRouteListener else $code")
                        }
                    }
                }
            }
    }

    /**
     * A repository method to start the ETA tracking for a given stop
     * @param stopDetail is a model class of type StopDetail; when it is null nothing is tracked
     */
    suspend fun startEtaTracking(stopDetail: StopDetail?) {
        if (navigator == null) return
        if (!NavigationApi.areTermsAccepted(application)) return
        stopDetail?.let {
            // get() blocks until the previous route resolves, so it runs on the IO dispatcher; a
            // null future yields null, which is never OK.
            val pendingRouteResult = withContext(Dispatchers.IO) {
                pendingRoute?.get() as Navigator.RouteStatus?
            }
            val currentGig = currentStop?.gig
            // Routes again when no stop is tracked, the gig id or pickup flag differs, or the last
            // route was not OK. Example: the same gig 42, still a pickup, with an OK route changes
            // nothing, and the running loop keeps publishing.
            if (currentStop == null || currentGig == null || stopDetail.gig.id != currentGig.id || stopDetail.gig.isPickup() != currentStop?.isPickup || pendingRouteResult != Navigator.RouteStatus.OK) {
                // currentStop is replaced before the address is checked, so a stop without an
                // address becomes current but gets no destination.
                currentStop = stopDetail
                currentStop?.getAddress()?.let { address ->
                    setDestinationLatLng(address.latitude, address.longitude)
                } ?: return
            }
        } ?: return
    }

    /**
     * A repository method to initialize the navigator instance and listen for errors and navigator ready callback
     */
    fun initializeNavigator() {
        NavigationApi.getNavigator(activity, object : NavigationApi.NavigatorListener {
            override fun onNavigatorReady(navigator: Navigator) {
                // Until this callback fires, startEtaTracking and publishEta do nothing.
                this@NavigationRepository.navigator = navigator
            }

            override fun onError(@NavigationApi.ErrorCode errorCode: Int) {
                // Each known error code only produces a log line; navigator stays null.
                when (errorCode) {
                    1 -> {
                        Log.d("NavigationRepository", "NOT_AUTHORIZED")
                    }
                    2 -> {
                        Log.d("NavigationRepository", "TERMS_NOT_ACCEPTED")
                    }
                    3 -> {
                        Log.d("NavigationRepository", "NETWORK_ERROR")
                    }
                    4 -> {
                        Log.d("NavigationRepository", "LOCATION_PERMISSION_MISSING")
                    }
                    else -> {
                        Log.d("NavigationRepository", "else onError $errorCode")
                    }
                }
            }
        })
    }

    /**
     * A repository method to reset the ETA tracking
     */
    fun resetEtaTracking() {
        // Runs before the navigator check, so the stored entry is overwritten even when no
        // navigator was ever obtained.
        preferenceStore.storeStopEta(0, "")
        if (navigator == null) return
        etaJob?.cancel()
        currentStop = null
        // Cancelling the future lets a later startEtaTracking see a null result and route again.
        pendingRoute?.cancel(true)
        pendingRoute = null
    }
}
