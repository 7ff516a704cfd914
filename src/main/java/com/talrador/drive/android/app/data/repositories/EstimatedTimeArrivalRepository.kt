/*
 * Routes the navigation SDK to the current stop and, once a route is accepted, runs a repeating
 * coroutine that reads the navigator's remaining travel time. Each tick writes the tracking and
 * expectation JSON to DriverPreferences, emits a formatted ETA string on etaFlow, and fires
 * etaEventListener at most once per stop. initNavigator must run first: setStop does nothing until
 * the navigator exists, and reset queues its stop-guidance work until then. When the navigator
 * arrives, any expectation still stored in preferences is routed to again. That resumed route runs
 * a slower loop driven only by the stored tracking record.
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
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.PickupWindow
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager
import com.talrador.drive.android.app.data.remote.model.EtaExpectation
import com.talrador.drive.android.app.data.remote.model.EtaMinutesAndSeconds
import com.talrador.drive.android.app.data.remote.model.EtaTracking
import com.talrador.drive.android.core.eta.EtaPickupStates
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.JsonConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.encodeToString
import navigation.NavigatorWrapper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * presenter is only forwarded to computeEtaMinutes. etaEventListener receives whether the stop is
 * a pickup and the ids of the gigs it covers.
 */
class EstimatedTimeArrivalRepository(
    private val application: Application,
    private val activity: Activity,
    private val preferenceStore: DriverPreferences,
    private val presenter: HomeView,
    private val notificationManager: TalradorNotificationManager?,
    private val etaEventListener: (Boolean, List<Int?>) -> Unit,
) {
    /**
     * Assigned only in onNavigatorReady, so a non-null value means the SDK navigator has finished
     * initialising.
     */
    private var navigator: Navigator? = null
    private var navigatorWrapper: NavigatorWrapper? = null
    private var routingOptions: RoutingOptions? = null
    /**
     * Future of the last setDestination call; its result listener decides which ETA loop starts.
     */
    private var pendingRoute: ListenableResultFuture<Navigator.RouteStatus>? = null

    private var stopDetail: StopDetail? = null
    /**
     * Makes notifyEtaListener fire once per stop even though the loop calls it on every tick;
     * setStop clears it.
     */
    private var stopNotified = false

    /**
     * Blocks from runWhenNavigatorReady that wait for onNavigatorReady, which runs them in the
     * order they were added.
     */
    private var pendingActions = mutableListOf<(NavigatorWrapper) -> Unit>()

    /**
     * The single running ETA loop; both loops stop as soon as this job is no longer active.
     */
    private var etaJob: Job? = null
    private var destinationJob: Job? = null

    /**
     * scope is used for flow emission on the main thread; ioScope is only cancelled in close.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The flow has no replay or buffer, so an ETA emitted while nobody collects is dropped.
     */
    private val _etaFlow = MutableSharedFlow<String>()
    val etaFlow: SharedFlow<String> = _etaFlow.asSharedFlow()

    /**
     * Parses ETA strings produced by the Joda pattern used in publishTrackingEta, for example a
     * "+0000" offset without a colon.
     */
    private val zonedFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    fun getEtaEvents(): SharedFlow<String> = etaFlow

    fun setCurrentStop(detail: StopDetail?) = setStop(detail)

    /**
     * Ignored until navigation is ready, and the call is not kept for later. A stop with the same
     * gig id and pickup flag as the current one is not rerouted, which also means null after null
     * is a no-op. A stop without an address is stored but gets no route.
     */
    fun setStop(detail: StopDetail?) {
        try {
            if (!isNavigationReady()) return

            if (detail?.gig?.id == stopDetail?.gig?.id &&
                detail?.isPickup == stopDetail?.isPickup
            ) return

            stopDetail = detail
            stopNotified = false

            val addr = detail?.getAddress() ?: return
            routeTo(addr.latitude, addr.longitude, 0)
        } catch (e: Exception) {
            Log.e("EstimatedTimeArrivalRepository", e.message.toString())
        }
    }

    /**
     * Cancelling the scopes first means emissions launched afterwards in scope will not run; reset
     * still clears preferences and guidance.
     */
    fun close() {
        scope.cancel()
        ioScope.cancel()
        reset()
    }

    /**
     * Clears the stored tracking and expectation so that restoreDestinationFromExpectation finds
     * nothing to resume after a restart.
     */
    fun reset() {
        try {
            pendingRoute = null
            preferenceStore.setEtaExpectation("")
            preferenceStore.setEtaTracking(0, "")
            etaJob?.cancel()
            stopDetail = null
            // Before the navigator exists, stopping guidance is deferred until onNavigatorReady.
            runWhenNavigatorReady { ns ->
                stopNavigation(ns)
            }
        } catch (exception: Exception) {
            Log.e("TASK_CANCELED_EXCEPTION", "reset eta tracking: ${exception.message}")
        }
    }

    // Runs the block now, or queues it until the navigator becomes available.
    private fun runWhenNavigatorReady(block: (NavigatorWrapper) -> Unit) {
        val ns = navigatorWrapper
        if (ns != null) {
            block(ns)
        } else {
            pendingActions.add(block)
        }
    }

    private fun stopNavigation(navigatorWrapper: NavigatorWrapper) {
        navigatorWrapper.navigator.stopGuidance()
        destinationJob?.cancel()
        navigatorWrapper.navigator.clearDestinations()
    }

    /**
     * Rebuilds the foreground service manager with the notification manager before asking for the
     * navigator; any exception in that step is ignored and the navigator request still proceeds.
     */
    fun initNavigator() {
        val currentActivity = activity
        try {
            NavigationApi.getForegroundServiceManager(application)
            NavigationApi.clearForegroundServiceManager()
            NavigationApi.initForegroundServiceManagerProvider(
                application,
                null,
                notificationManager
            )
        } catch (e: Exception) {
        }
        NavigationApi.getNavigator(
            currentActivity,
            object : NavigationApi.NavigatorListener {
                override fun onNavigatorReady(navigator: Navigator) {
                    val ns = NavigatorWrapper(navigator)
                    navigatorWrapper = ns
                    // navigatorWrapper is set before the flush, so a queued block that queues more
                    // work runs it immediately instead of losing it after clear.
                    pendingActions.forEach { it(ns) }
                    pendingActions.clear()

                    // navigator is set only after the queued actions, so isNavigationReady stays
                    // false while they run.
                    this@EstimatedTimeArrivalRepository.navigator = navigator
                    restoreDestinationFromExpectation()
                }

                override fun onError(errorCode: Int) {
                    when (errorCode) {
                        NavigationApi.ErrorCode.NOT_AUTHORIZED -> Log.d(
                            "NavigationRepository",
                            "NOT_AUTHORIZED"
                        )

                        NavigationApi.ErrorCode.TERMS_NOT_ACCEPTED -> Log.d(
                            "NavigationRepository",
                            "TERMS_NOT_ACCEPTED"
                        )

                        NavigationApi.ErrorCode.NETWORK_ERROR -> Log.d(
                            "NavigationRepository",
                            "NETWORK_ERROR"
                        )

                        NavigationApi.ErrorCode.LOCATION_PERMISSION_MISSING -> Log.d(
                            "NavigationRepository",
                            "LOCATION_PERMISSION_MISSING"
                        )

                        else -> Log.d("NavigationRepository", "else onError $errorCode")
                    }
                }
            })
    }

    /**
     * Both the SDK terms and the navigator are required; setStop checks this before touching
     * navigator.
     */
    private fun isNavigationReady(): Boolean =
        NavigationApi.areTermsAccepted(application) && navigator != null

    /**
     * Full loop, started when a stop's route is accepted: live tracking, the expectation, then the
     * one-shot listener, repeated every 30 seconds. Errors in one tick are logged and the loop
     * continues.
     */
    private suspend fun executeTrackingAndCreateExpectation() {
        while (etaJob?.isActive == true) {
            try {
                if (stopDetail != null) {
                    stopDetail?.let { publishTrackingEta(it.gig.id, it.isPickup) }
                    publishTimeExpectation(presenter)
                    notifyEtaListener()
                }
            } catch (exception: Exception) {
                Log.e("EstimatedTimeArrivalRepository", exception.message.toString())
            }
            delay(30000)
        }
    }

    /**
     * Resume loop after restart: without a stopDetail it takes the gig id and pickup flag from the
     * stored tracking record, and refreshes only the tracking every 57 seconds.
     */
    private suspend fun resumeEtaOnly() {
        while (etaJob?.isActive == true) {
            try {
                Log.d("eta_test", "resumeEtaOnly")
                preferenceStore.getEtaTracking()?.let { et ->
                    publishTrackingEta(et.gigId.toInt(), et.etaType == "pickup")
                }
            } catch (exception: Exception) {
                Log.e("NavigationRepository", "exception: $exception")
            }
            delay(57000)
        }
    }

    // Route calculations
    private fun routeTo(latitude: Double, longitude: Double, routeType: Int) {
        // Route type 3 skips routing and only reports the stop to the listener. setStop always
        // passes 0.
        if (routeType == 3) {
            notifyEtaListener()
            return
        }
        routingOptions = RoutingOptions().apply { travelMode(RoutingOptions.TravelMode.DRIVING) }
        val waypoint = try {
            Waypoint.builder().setLatLng(latitude, longitude).build()
        } catch (e: Waypoint.UnsupportedPlaceIdException) {
            Log.e("EstimatedTimeArrivalRepository", "UnsupportedPlaceIdException")
            notifyEtaListener()
            return
        }

        // The result listener picks the follow-up: on OK the full tracking loop, otherwise the
        // listener is notified directly.
        pendingRoute = navigator!!.setDestination(waypoint, routingOptions!!)
        pendingRoute?.setOnResultListener { status -> onNavigateRouteStatus(status) }
    }

    /**
     * On OK any previous loop is cancelled and a new one starts in a fresh supervisor scope.
     * Silent guidance is started, and its exceptions are ignored so that the loop keeps running.
     */
    private fun onNavigateRouteStatus(status: Navigator.RouteStatus?) {
        when (status) {
            Navigator.RouteStatus.OK -> {
                val newScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
                etaJob?.cancel()
                etaJob = newScope.launch { executeTrackingAndCreateExpectation() }
                navigator?.apply {
                    try {
                        setAudioGuidance(Navigator.AudioGuidance.SILENT)
                        startGuidance()
                    } catch (_: Exception) {
                    }
                }
            }

            else -> {
                Log.e("EstimatedTimeArrivalRepository", "pendingRouteListener else $status")
                notifyEtaListener()
            }
        }
    }

    private fun publishTrackingEta(gigId: Int, isPickup: Boolean) {
        val nav = navigator ?: return
        // The ETA is now in UTC plus the navigator's remaining seconds, printed with an offset
        // such as "+0000".
        val tracking = nav.currentTimeAndDistance
        val etaIso =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .print(DateTime.now(DateTimeZone.UTC).plusSeconds(tracking.seconds))
        // Maps the SDK's numeric delay severity to the string stored in EtaTracking; any other
        // value becomes "unknown".
        val trafficSeverity = when (tracking.delaySeverity) {
            1 -> "heavy"
            2 -> "medium"
            3 -> "light"
            else -> "unknown"
        }

        val etaTracking = EtaTracking(
            gigId = gigId.toString(),
            eta = etaIso,
            etaType = if (isPickup) "pickup" else "delivery",
            delaySeverity = trafficSeverity,
        )

        // etaMinutes is whole minutes and etaSeconds is the total, e.g. 750 seconds gives 12 and
        // 750.
        val timeSecond = EtaMinutesAndSeconds(
            gigId = gigId.toString(),
            etaMinutes = tracking.seconds / 60,
            etaSeconds = tracking.seconds,
        )

        val timeEta = JsonConfig.json.encodeToString(timeSecond)

        val json = JsonConfig.json.encodeToString(etaTracking)
        preferenceStore.setEtaTracking(gigId, json)
        preferenceStore.setEtaMinutesSeconds(timeEta)

        // If a stored expectation belongs to this gig, only its etaTimestamp is refreshed and
        // emitted. Its expectation fields stay fixed.
        preferenceStore.getEtaExpectation()?.let { exp ->
            if (gigId == exp.gigId.toInt()) {
                val formattedEta = DateUtils2.formatTimeOfIsoString(etaIso)
                if (formattedEta != null) {
                    val newExp = exp.copy(etaTimestamp = formattedEta)
                    val json = JsonConfig.json.encodeToString(newExp)
                    preferenceStore.setEtaExpectation(json)
                    scope.launch { _etaFlow.emit(formattedEta) }
                }
            }
        }

        Log.d("eta_test", "getStopEta: ${preferenceStore.getEtaTracking()}")
        Log.d("eta_test", "getStopExpectionEta: ${preferenceStore.getEtaExpectation()}")
    }

    /**
     * Builds the pickup or delivery expectation for the current stop from the latest tracking
     * record, so publishTrackingEta must have stored one first.
     */
    private fun publishTimeExpectation(home: HomeView) {
        val detail = stopDetail ?: run {
            preferenceStore.setEtaExpectation("")
            return
        }
        val tracking = preferenceStore.getEtaTracking() ?: return
        val expectation = preferenceStore.getEtaExpectation()
        val expectationTimestamp = expectation?.expectationTimestamp

        // Once an expectation for this gig has a non-empty expectationTimestamp it is kept; the
        // past-end case stores an empty one and is recomputed every tick.
        if (!expectationTimestamp.isNullOrEmpty() && expectation?.gigId == detail.gig.id.toString()) {
            return
        }

        // Only pickups with a window are classified against it; deliveries and pickups without a
        // window use ETA_NO_WINDOW.
        val window = detail.gig.pickupWindow
        val states = if (window != null && detail.isPickup) {
            resolvePickupState(window, tracking.eta)
        } else EtaPickupStates.ETA_NO_WINDOW
        val etaPair =
            buildEtaStrings(states, home, window, tracking.eta)
        val newExpectation = EtaExpectation(
            gigId = detail.gig.id.toString(),
            etaBETimestamp = DateUtils2.formatTimeOfIsoString(etaPair.first).toString(),
            expectationType = states,
            etaTimestamp = DateUtils2.formatTimeOfIsoString(tracking.eta).toString(),
            expectationTimestamp = etaPair.second ?: "",
            latitude = detail.getAddress()?.latitude ?: 0.0,
            longitude = detail.getAddress()?.longitude ?: 0.0
        )
        val payload = JsonConfig.json.encodeToString(newExpectation)

        preferenceStore.setEtaExpectation(payload)

        // The emitted string is the live ETA, not the expectation timestamp.
        scope.launch {
            val etaString = DateUtils2.formatTimeOfIsoString(tracking.eta)
            if (etaString != null) _etaFlow.emit(etaString)
        }
    }

    /**
     * stopNotified is set before the null check, so even a call with no stop uses up the
     * notification until setStop runs. The listener is called only when the stop has started.
     */
    private fun notifyEtaListener() {
        if (stopNotified) return
        stopNotified = true
        val detail = stopDetail ?: return
        // For a pickup every gig at the stop is reported; for a delivery only gigs that already
        // have a PICKUP_CONFIRMED event are reported.
        val ids = if (detail.isPickup) {
            detail.gigDetails.map { it.id }
        } else {
            detail.gigDetails.filter { it.hasEvent(EventType.PICKUP_CONFIRMED) }
                .map { it.id }
        }
        if (detail.hasStarted()) {
            etaEventListener(detail.isPickup, ids)
        }
    }

    /**
     * Keeps the instant but rewrites the zone, e.g. 10:10:00+0200 becomes 08:10:00Z[UTC].
     */
    private fun convertToUtcIso(input: String): String {
        val localTime = ZonedDateTime.parse(input, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        val utcTime = localTime.withZoneSameInstant(ZoneId.of("UTC"))
        return utcTime.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }

    /**
     * An ETA before the window start wins; otherwise the state depends on how far the ETA is from
     * the window end.
     */
    private fun resolvePickupState(
        window: PickupWindow,
        eta: String
    ): EtaPickupStates {
        val startTime = window.start
        val endTime = window.end

        return when {
            eta.isBeforeStart(startTime) -> {
                EtaPickupStates.ETA_BEFORE_PICKUP_START_TIME
            }

            else -> {
                getEtaPickupState(eta, endTime)
            }
        }
    }

    /**
     * Returns the backend timestamp as first and the expectation timestamp as second. Apart from
     * the past-end case, where second is null, second goes through convertToUtcIso.
     */
    private fun buildEtaStrings(
        states: EtaPickupStates,
        homeView: HomeView,
        window: PickupWindow?,
        eta: String,
    ): Pair<String?, String?> {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

        // Fallback ETA is now plus the computed minutes, cut to whole minutes by toInt.
        val extraMinutes = computeEtaMinutes(homeView)
        val etaTime = DateTime.now(DateTimeZone.UTC).plusMinutes(extraMinutes.toInt())

        // Without a window both values are the same unconverted string.
        if (window == null) {
            val iso = formatter.print(etaTime)
            return Pair<String?, String?>(iso, iso)
        }

        // For an early ETA the first value is the window start and the second is start plus 10
        // minutes. For example, a 10:00 start gives 10:00 and 10:10 in UTC.
        return when (states) {
            EtaPickupStates.ETA_BEFORE_30_MINUTES ->
                if (eta.isWithinEtaWindow(window.start)) {
                    val start = formatter.parseDateTime(window.start)
                    val from = formatter.print(start.plusMinutes(10)) // +10 min
                    val to = formatter.print(start)
                    Pair(to, convertToUtcIso(from!!))
                } else {
                    val s = formatter.print(etaTime)
                    Pair(s, convertToUtcIso(s!!))
                }

            // When arriving within 30 minutes of the end, both values are the window end.
            EtaPickupStates.ETA_WITHIN_30_MINUTES -> {
                val end = formatter.parseDateTime(window.end)
                val s = formatter.print(end)
                Pair(s, convertToUtcIso(s!!))
            }

            EtaPickupStates.ETA_BEFORE_PICKUP_START_TIME -> {
                val start = formatter.parseDateTime(window.start)
                val from = formatter.print(start.plusMinutes(10)) // +10 min
                val to = formatter.print(start)
                Pair(to, convertToUtcIso(from!!))
            }

            // The null second value becomes an empty expectationTimestamp, which makes
            // publishTimeExpectation rebuild the expectation on later ticks.
            EtaPickupStates.ETA_PAST_END_TIME -> {
                val s = formatter.print(formatter.parseDateTime(window.end))
                Pair(s, null)
            }

            else -> {
                val s = formatter.print(etaTime)
                Pair(s, convertToUtcIso(s!!))
            }
        }
    }

    /**
     * Scales the last stored ETA minutes by a multiple and adds a base, e.g. 12 minutes × 1.5 + 5
     * gives 23. With no stored minutes only the base remains.
     */
    private fun computeEtaMinutes(homeView: HomeView): Float {
        val dp = preferenceStore
        val base = dp.getExpectationMinutes()
        val mult = dp.getExpectationMultiple()
        val sec = dp.getEtaMinutesSeconds()?.etaMinutes ?: 0

        return sec * mult.toFloat() + base
    }

    /**
     * True when the window start is 0 to 10 whole minutes after the ETA, e.g. an ETA of 9:52
     * against a 10:00 start gives 8. The ETA uses the offset pattern and the start uses the ISO
     * zoned format.
     */
    private fun String.isWithinEtaWindow(
        startTime: String
    ): Boolean {
        val iso = DateTimeFormatter.ISO_ZONED_DATE_TIME
        val eta = ZonedDateTime.parse(this, zonedFormatter)
        val start = ZonedDateTime.parse(startTime, iso)

        val diff = Duration.between(eta, start).toMinutes()

        return diff in 0..10
    }

    /**
     * Whole minutes from the ETA to the window end. For an ETA of 10:00, an end of 10:45 gives 45
     * and ETA_BEFORE_30_MINUTES, 10:20 gives 20 and ETA_WITHIN_30_MINUTES, and 9:50 gives -10 and
     * ETA_PAST_END_TIME. toMinutes truncates toward zero, so up to 59 seconds late still counts as
     * 0 and within.
     */
    private fun getEtaPickupState(
        eta: String,
        endTime: String,
    ): EtaPickupStates {

        val iso = DateTimeFormatter.ISO_ZONED_DATE_TIME
        val etaDateTime = ZonedDateTime.parse(eta, zonedFormatter)
        val endDateTime = ZonedDateTime.parse(endTime, iso)

        val diffMinutes = Duration.between(etaDateTime, endDateTime).toMinutes()

        return when {
            diffMinutes > 30 -> EtaPickupStates.ETA_BEFORE_30_MINUTES
            diffMinutes in 0..30 -> EtaPickupStates.ETA_WITHIN_30_MINUTES
            else -> EtaPickupStates.ETA_PAST_END_TIME
        }
    }

    /**
     * Parses both strings the same way as getEtaPickupState and compares the instants strictly, so
     * an ETA equal to the start is not before it.
     */
    private fun String.isBeforeStart(
        startTime: String
    ): Boolean {
        val iso = DateTimeFormatter.ISO_ZONED_DATE_TIME
        val eta = ZonedDateTime.parse(this, zonedFormatter)
        val start = ZonedDateTime.parse(startTime, iso)
        return eta.isBefore(start)
    }

    /**
     * Called once the navigator is ready: a stored expectation means a stop was in progress, so
     * its saved coordinates are routed to again.
     */
    private fun restoreDestinationFromExpectation() {
        preferenceStore.getEtaExpectation()?.also { e ->
            setDestination(e.latitude, e.longitude)
        }
    }

    /**
     * Same routing as routeTo, but a failed waypoint only logs, and the result starts the resume
     * loop instead of the full one.
     */
    private fun setDestination(lat: Double, lng: Double) {
        routingOptions = RoutingOptions().apply { travelMode(RoutingOptions.TravelMode.DRIVING) }
        val wp = try {
            Waypoint.builder().setLatLng(lat, lng).build()
        } catch (_: Waypoint.UnsupportedPlaceIdException) {
            Log.e("EstimatedTimeArrivalRepository", "UnsupportedPlaceIdException")
            return
        }
        pendingRoute = navigator!!.setDestination(wp, routingOptions!!)
        pendingRoute?.setOnResultListener { status -> onResumeRouteResult(status) }
    }

    /**
     * On OK any running loop is replaced by resumeEtaOnly with silent guidance. A failed route
     * only logs and does not notify the listener.
     */
    private fun onResumeRouteResult(status: Navigator.RouteStatus?) {
        when (status) {
            Navigator.RouteStatus.OK -> {
                val newScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
                etaJob?.cancel()
                etaJob = newScope.launch { resumeEtaOnly() }
                navigator?.apply {
                    try {
                        setAudioGuidance(Navigator.AudioGuidance.SILENT)
                        startGuidance()
                    } catch (_: Exception) {
                    }
                }
            }

            else -> Log.e("EstimatedTimeArrivalRepository", "pendingRouteListener else $status")
        }
    }
}
