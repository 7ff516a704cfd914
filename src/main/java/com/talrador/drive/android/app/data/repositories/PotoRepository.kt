/*
 * Loads tack-on gig details and submits the driver's accept or reject answer, reporting every
 * outcome as a Result on a shared flow instead of returning it. Both suspend functions run their
 * network calls on Dispatchers.IO, then launch an emit on a Main-thread scope, so callers must
 * collect eventFlow to see anything. Success results wrap a DetailState, and failures carry an
 * ErrorState plus the notification they concern. parseExpiration and the coordinate-rounding
 * helper support the detail path.
 */
package com.talrador.drive.android.app.data.repositories

import android.util.Log

import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.EstimatedSize
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.remote.model.PotoDriverResponse
import com.talrador.drive.android.app.service.FcmListenerService.TackOnNotification

import api.TalradorApi as WebService

import java.net.SocketTimeoutException
import java.time.Duration
import java.time.Instant
import java.util.Locale

import kotlin.math.absoluteValue

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import retrofit2.HttpException

class PotoRepository {

    /**
     * Created with no replay or buffer, so an event emitted while nobody collects is dropped, and
     * an emit with collectors suspends until each has taken it.
     */
    private val _eventFlow = MutableSharedFlow<Result>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Emits run in this scope's own launched coroutines, so the calling suspend function returns
     * without waiting for collectors.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    // Compares two coordinates after rounding each value to the given number of decimals
    private fun Double.coordsMatch(lng: Double, otherLat: Double, otherLng: Double, decimals: Int = 6): Boolean {
        val roundedThis = String.format(Locale.US, "%." + decimals + "f", this).toDouble()
        val roundedThisLng = String.format(Locale.US, "%." + decimals + "f", lng).toDouble()
        val roundedOther = String.format(Locale.US, "%." + decimals + "f", otherLat).toDouble()
        val roundedOtherLng = String.format(Locale.US, "%." + decimals + "f", otherLng).toDouble()

        return roundedThis == roundedOther && roundedThisLng == roundedOtherLng
    }

    /**
     * A rejection that reaches the server emits nothing; only an accepted answer emits Success,
     * and any failure emits an Error whatever the decision.
     */
    suspend fun acceptTackOn(
        decision: Boolean,
        tackOnNotification: TackOnNotification,
        webService: WebService,
        driverLocation: LatLng
    ) {
        try {
            withContext(Dispatchers.IO) {
                webService.submitPotoDriverResponse(
                    PotoDriverResponse(
                        code = if (decision) "accepted" else "rejected",
                        routeId = tackOnNotification.routeId ?: "",
                        latitude = driverLocation.latitude.toString(),
                        longitude = driverLocation.longitude.toString()
                    )
                )
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                // For a Retrofit HttpException, message() is the HTTP status message, so the
                // mapping below depends on the server putting these exact phrases there.
                val message = e.message()
                val errorState = when (message) {
                    "Route_id is wrong" -> ErrorState.ROUTE_ID_WRONG
                    "already got answer" -> ErrorState.ALREADY_GOT_ANSWER
                    "timed out" -> ErrorState.TIMED_OUT
                    else -> ErrorState.UNKNOWN
                }
                scope.launch {
                    _eventFlow.emit(
                        Result.Error(
                            errorState = errorState,
                            errorString = message.toString(),
                            tackOnNotification = tackOnNotification
                        )
                    )
                }
            } else if (e !is CancellationException) {
                scope.launch {
                    _eventFlow.emit(
                        Result.Error(
                            errorState = if (e is SocketTimeoutException) ErrorState.TIMED_OUT else ErrorState.UNKNOWN,
                            errorString = e.message.toString(),
                            tackOnNotification = tackOnNotification
                        )
                    )
                }
            }
            // Cancellation returns here without emitting any event; a timeout is reported as
            // TIMED_OUT and any other exception as UNKNOWN.
            return
        }
        if (decision) {
            scope.launch {
                _eventFlow.emit(
                    Result.Success(DetailState.Success)
                )
            }
        }
    }

    suspend fun getTackOnGigDetail(
        gigId: String,
        tackOnNotification: TackOnNotification,
        webService: WebService,
        prefs: DriverPreferences
    ) {
        try {
            // A null expiration throws here, and the outer catch turns that into an UNKNOWN error.
            val expirationWindow = parseExpiration(tackOnNotification.expiration!!)
            if (!expirationWindow.valid) {
                scope.launch {
                    _eventFlow.emit(Result.Success(DetailState.Expiration(tackOnNotification)))
                }
                return
            }

            // Shared by all three fetches, so it holds the most recent failure; if both gigDetails
            // and itemDescriptors fail, the emitted message comes from the item descriptor call.
            var exception: Exception? = null
            val consolidation = withContext(Dispatchers.IO) {
                try {
                    webService.fetchConsolidationDetails(gigId.toInt())
                } catch (e: Exception) {
                    exception = e
                    null
                }
            }
            if (consolidation == null) {
                scope.launch {
                    _eventFlow.emit(
                        Result.Error(
                            ErrorState.GIG_DETAILS,
                            exception?.message.toString(),
                            tackOnNotification
                        )
                    )
                }
                return
            }

            // The first waypoint gig ID is used for the gig detail and item descriptor requests
            val waypointGigId = consolidation.waypointGigIds.first()

            val gigDetails = withContext(Dispatchers.IO) {
                try { webService.fetchGigDetails(waypointGigId.toString()) }
                catch (e: Exception) { exception = e; null }
            }
            // A failure here is tolerated: itemDescriptors stays null and is passed on as null
            // instead of stopping the detail.
            val itemDescriptors = withContext(Dispatchers.IO) {
                try { webService.fetchItemDescriptors(waypointGigId) }
                catch (e: Exception) { exception = e; null }
            }

            if (gigDetails == null) {
                scope.launch {
                    _eventFlow.emit(
                        Result.Error(
                            ErrorState.GIG_DETAILS,
                            exception?.message.toString(),
                            tackOnNotification
                        )
                    )
                }
                return
            }

            // The additional distance is converted from kilometres to miles and made positive, so
            // "-5" gives 3.106855, which formats below as "3.1"; a missing distance gives 0.
            val distanceMiles =
                (tackOnNotification.additionalDistance?.toFloat() ?: 0f).times(0.621371f).absoluteValue

            // This format uses the device's default locale, unlike the US locale used in
            // coordsMatch.
            val distanceMilesRawString = String.format("%.1f", distanceMiles)
            // "%.0f" rounds to whole minutes, so "12.6" becomes "13".
            val timeEstimateRawString =String.format("%.0f", tackOnNotification.additionalTimeMin!!.toFloat())

            var consolidationStopsOriginal: Int = consolidation.stops?.size ?: 0

            val currentStops = prefs.getDriverRoute()?.stops
            // Each stop on the driver's saved route that matches a consolidation stop subtracts
            // one, so the count tracks stops the driver does not already have; 3 consolidation
            // stops with 2 matches leave 1.
            currentStops?.forEach { currentStop ->
                consolidation.stops.orEmpty().forEach { stop ->
                    if (
                        stop.location.latitude.coordsMatch(
                            stop.location.longitude,
                            currentStop.location.latitude,
                            currentStop.location.longitude
                        )
                    ) {
                        consolidationStopsOriginal--
                    }
                }
            }

            // The nested loops can subtract more than once for the same consolidation stop when
            // the saved route repeats a location, so the count can go below zero and is clamped
            // here.
            var consolidationStops: Int = if (consolidationStopsOriginal < 0) {
                0 // No stops can't be negative
            } else {
                consolidationStopsOriginal
            }

            val tackonDimension = withContext(Dispatchers.IO) {
                try {
                    // Estimated dimensions are fetched only when some item lacks dimensions; since
                    // any() was true, gigDetails.gigDetails is non-empty and first() below cannot
                    // fail.
                    val somethinHasMissingDimensions = gigDetails.gigDetails.any { gigDetail -> gigDetail.isAnyItemMissingDimensions() }
                    if (!somethinHasMissingDimensions) {
                        null
                    } else {
                        val tackonConsoldations = webService.fetchConsolidations(tackOnNotification.consolidationId.toString())
                        val tackonMatch = tackonConsoldations.consolidations.firstOrNull()
                        if (tackonMatch != null) {
                            tackonMatch.getEstimatedDimensions(gigDetails.gigDetails.first().id)
                        } else {
                            null
                        }
                    }
                } catch (e: Exception) {
                    // A failed estimate is only logged, and the detail is still emitted with null
                    // dimensions.
                    Log.e("EstimatedDimensions", "failure to fetch consolidation for tack on: "+ e.message)
                    null
                }
            }

            Log.i("edtag", "ed==${tackonDimension?.weightLb}")

            // Shadows the parameter so the emitted detail carries the formatted strings, while
            // every earlier error still carries the notification as received.
            val tackOnNotification =
                tackOnNotification.copy(
                    additionalTimeMin = timeEstimateRawString,
                    additionalDistance = distanceMilesRawString
                )

            scope.launch {
                _eventFlow.emit(
                    Result.Success(
                        DetailState.PotoGigDetail(
                            consolidation,
                            gigDetails.gigDetails,
                            tackonDimension,
                            tackOnNotification,
                            expirationWindow.secondsRemaining,
                            consolidationStops,
                            itemDescriptors?.map { it.name }?.distinct()
                        )
                    )
                )
            }
        } catch (e: Exception) {
            scope.launch {
                _eventFlow.emit(
                    Result.Error(
                        ErrorState.UNKNOWN,
                        e.message.toString(),
                        tackOnNotification
                    )
                )
            }
        }
    }


    data class ExpirationWindow(
        val valid: Boolean,
        val secondsRemaining: Int
    )

    fun parseExpiration(timestamp: String): ExpirationWindow {
    /**
     * Instant.parse expects an ISO-8601 instant such as one ending in Z and throws on anything
     * else, which getTackOnGigDetail catches as UNKNOWN.
     */
    val expirationTime = Instant.parse(timestamp)
    val duration = Duration.between(Instant.now(), expirationTime)
    /**
     * getSeconds floors toward negative infinity, so 0.5 seconds already past gives -1.
     */
    val diffSeconds = duration.getSeconds().toInt()
    /**
     * Only 1 to 61 seconds left counts as valid: 30 passes, while 0, a past time or 90 seconds
     * does not and leads to an Expiration state.
     */
    return ExpirationWindow(
        valid = diffSeconds in 1..61,
        secondsRemaining = diffSeconds
    )
    }

    /**
     * The first three states come from acceptTackOn, GIG_DETAILS from a failed consolidation or
     * gig detail fetch, and UNKNOWN from any other failure in either function.
     */
    enum class ErrorState {
        ROUTE_ID_WRONG,
        ALREADY_GOT_ANSWER,
        TIMED_OUT,
        UNKNOWN,
        GIG_DETAILS
    }

    sealed class Result {
        /**
         * In this class, data is always a DetailState: Success after an accepted answer,
         * Expiration, or PotoGigDetail.
         */
        data class Success(val data: Any?) : Result()
        data class Error(
            val errorState: ErrorState,
            val errorString: String,
            val tackOnNotification: TackOnNotification?
        ) : Result()
    }

    sealed class DetailState {
        data class PotoGigDetail(
            val consolidation: Consolidation, //for showing base info (like distance)
            val gigDetails: List<GigDetail>, //for showing detail info specifically
            val tackOnEstimatedDimensions: EstimatedSize?,
            val tackOnNotification: TackOnNotification, //for showing the detail of time impact and distance impact
            val secondsRemaining: Int,
            val stops: Int,
            val itemDescriptors: List<String?>? //for displaying the item badges
        ) : DetailState()

        data class Expiration(
            val tackOnNotification: TackOnNotification
        ) : DetailState()

        data class Error(
            val errorState: ErrorState,
            val errorString: String,
            val tackOnNotification: TackOnNotification?
        ) : DetailState()

        data object Success : DetailState() // emitted after a tack-on is accepted
    }


}
