/*
 * Serves the home screen: it turns the screen's calls into server requests, stores the answers in
 * the driver's preferences store and the Room repository, and sends results back to whichever
 * screen is attached. One-shot calls use RxJava and are held in `disposables`, so `dropView`
 * cancels any still in flight; longer work runs as coroutines on `scope`, which stays alive until
 * `release` and switches to the main thread for every screen call. Route loads and posted stop
 * events can finish in either order, so `answeredEvents` and `eventAnswers`, guarded by the
 * `consolidationStore` monitor, keep the newer events. `attachView` starts the live route and
 * location collectors, and every injected field must be set before the methods that read it run.
 */
package com.talrador.drive.android.app.home

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Device
import com.talrador.drive.android.app.data.model.Setting
import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.data.model.ExpensesBody
import com.talrador.drive.android.app.data.remote.model.CancelCollectionBody
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.UploadedImage
import com.talrador.drive.android.app.data.local.PhotoDetails
import com.talrador.drive.android.app.data.model.DeliveryVerification
import com.talrador.drive.android.app.data.model.ScanningItems
import com.talrador.drive.android.app.data.model.TalradorRequestBody
import com.talrador.drive.android.app.data.model.StringLatLng
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DriverActionData
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.data.model.GigEventAction
import com.talrador.drive.android.data.location.LocationProvider
import com.talrador.drive.android.app.data.model.GigTalradorMarker
import com.talrador.drive.android.app.data.model.Stack
import com.talrador.drive.android.app.data.model.StackTalradorMarker
import com.talrador.drive.android.app.data.model.StopTalradorMarker
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsBody
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsResponse
import com.talrador.drive.android.app.data.model.GigEvent
import com.talrador.drive.android.app.data.remote.model.CreateReturnGigBody
import com.talrador.drive.android.app.data.remote.model.StartBlockBody
import com.talrador.drive.android.app.data.remote.service.WebService
import com.talrador.drive.android.app.utils.DateUtils2
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import org.joda.time.DateTime
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.perf.FirebasePerformance
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.apollo.ApolloClientController
import com.talrador.drive.android.app.apollo.ApolloRouteRepository
import com.talrador.drive.android.app.apollo.ApolloSubscriptionManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.BoundingBox
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.data.model.ProximityAlert
import com.talrador.drive.android.app.data.model.Rating
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager
import com.talrador.drive.android.app.data.remote.model.AccountSettingBody
import com.talrador.drive.android.app.data.remote.model.CancelGigBody
import com.talrador.drive.android.app.data.remote.model.CancelOfferBody
import com.talrador.drive.android.app.data.remote.model.CheckInDeviceBody
import com.talrador.drive.android.app.data.remote.model.ConsolidationSearchResponse
import com.talrador.drive.android.app.data.remote.model.ConsolidationsResponse
import com.talrador.drive.android.app.data.remote.model.FailedIdScanBody
import com.talrador.drive.android.app.data.remote.model.NewGigSearchBody
import com.talrador.drive.android.app.data.remote.model.PotoDriverResponse
import com.talrador.drive.android.app.data.remote.model.ProximityAlertBody
import com.talrador.drive.android.app.data.remote.model.RatingBody
import com.talrador.drive.android.app.data.repositories.ActiveRouteRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.service.FcmListenerService
import com.talrador.drive.android.app.token.AccessTokenRepository
import com.talrador.drive.android.app.views.StopTransitionView
import com.talrador.drive.android.app.views.SupportTransitionView
import com.talrador.drive.android.app.views.findFragmentActivity
import com.talrador.drive.android.app.views.ScanResult
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.support.SupportFragment
import android.content.Context
import api.BlockApi
import api.DriverScorecardApi
import api.DriverServerStatusApi
import api.ImageUploadApi
import api.SupportChatApi
import api.TalradorApi
import api.TrackLocationApi
import api.VehicleInfoApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import com.talrador.drive.android.app.domain.blocks.BlockCountdown
import com.talrador.drive.android.app.domain.blocks.BlockSelected
import com.talrador.drive.android.app.domain.blocks.LoadAssignedBlocksUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import com.talrador.drive.android.app.home.loadCurrentProfile as loadScorecardOfProfile
import kotlinx.coroutines.withContext
import com.google.android.gms.location.FusedLocationProviderClient
import retrofit2.HttpException

/**
 * The home screen's presenter: every server call of the map, the offers and the active route goes
 * through it (route search, driver route, check-in, authenticity check, tack-on offers, cancel
 * offer/gig, sender review). Its fields are set after construction by HomePresenter_MembersInjector
 * (the field names are the injector's); the names the home collectors use (gigWebService,
 * consolidationStore, talradorRoomRepository …) are views onto the same fields.
 */
class HomePresenter private constructor(private val attached: AttachedHomeView) :
    HomeContract.Presenter, HomeView by attached.forwarder {

    /**
     * Builds a fresh AttachedHomeView. That one instance backs both the HomeView delegation in the
     * class header and the `view` property below, so setting `view` changes the screen the
     * delegated calls are handed to.
     */
    @Inject constructor() : this(AttachedHomeView())

    /** What the driver was doing when a route reload was asked for (see HomeContract.getDriverRoute). */
    enum class DrivingState { NONE, PICKUP_COMPLETE, DELIVERY_COMPLETE }

    /**
     * Every injected field starts null. Members that reach a field through `!!` (gigApi,
     * localRepository, profileStore, gigService) throw when called before injection, while `?.`
     * uses quietly skip their work.
     */
    @JvmField var accessTokenRepository: AccessTokenRepository? = null
    @JvmField var activeRouteRepository: ActiveRouteRepository? = null
    @JvmField var analyticsManager: AnalyticsManager? = null
    @JvmField var apolloClient: ApolloClientController? = null
    /**
     * Read by `subscriptions`, which creates a manager here if none was injected, and by
     * `liveRoute`, which casts it to the route repository.
     */
    @JvmField var apolloSubscriptionManager: ApolloSubscriptionManager? = null
    @JvmField var gigStore: DriverScorecardApi? = null
    @JvmField var cacheService: DriverServerStatusApi? = null
    /**
     * Only `forceLocationUpdate` reads it, asking for the last known fix.
     */
    @JvmField var locationProvider: FusedLocationProviderClient? = null
    @JvmField var routeApi: ImageUploadApi? = null
    /**
     * The decoder for stored barcode lists in `scannedList`; the default `Json` is used while it
     * is null.
     */
    @JvmField var cancelGig: Json? = null
    @JvmField var localCache: MapPosition? = null
    @JvmField var cancelCollection: NetworkConnectivityRepository? = null
    @JvmField var localRepository: DriverPreferences? = null
    @JvmField var profileStore: DriverDataCache? = null
    /**
     * Besides being exposed by `getNotificationManager`, its context lets `lastLocation` read the
     * phone's providers while no screen is attached.
     */
    @JvmField var notificationManager: TalradorNotificationManager? = null
    @JvmField var localDatabase: RouteStore? = null
    /**
     * `loadAssignedBlocks` returns early without it, but `startBlock` and `endBlock` dereference
     * it with `!!`.
     */
    @JvmField var gigService: BlockApi? = null
    /**
     * Used only by `checkServerTime`, which skips the check while it is null.
     */
    @JvmField var driverApi: TrackLocationApi? = null
    @JvmField var stopApi: VehicleInfoApi? = null
    @JvmField var gigApi: TalradorApi? = null

    /**
     * A lateinit property: reading it before injection throws
     * UninitializedPropertyAccessException. `chatBotApi` returns it.
     */
    override lateinit var supportChatApi: SupportChatApi
    /**
     * Lateinit as well; barcode lookups, ratings, receipts and stop data all go through it, so
     * each of them throws if it is read before it is set.
     */
    override lateinit var roomRepository: TalradorRoomRepository

    /**
     * The screen, set by attachView and cleared by dropView. The screens that hold this presenter
     * as their HomeView (ConsolidationDetailDialog, MessagingFragment, the route screens) reach the
     * screen through it: every HomeView call on the presenter goes to the attached screen.
     */
    var view: HomeView?
        get() = attached.target
        set(value) { attached.target = value }
    /** The same screen under the contract's view type (HomeFragment is both). */
    private val contractView: HomeContract.View? get() = view as? HomeContract.View
    /** The attached screen as the home fragment (null while another screen or none is attached). */
    val homeFragment: HomeFragment? get() = view as? HomeFragment

    /**
     * `clear()` in `dropView` and `disposeDisposable` disposes every call it holds but leaves the
     * composite usable, so calls added after a screen detaches still run.
     */
    val disposables = CompositeDisposable()
    /**
     * Disposed, together with `disposables`, by `disposeDisposable`.
     */
    var pendingDisposable: Disposable? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the others. The work runs on IO, and
     * every screen call inside it switches to Main first. Only `release` cancels it, and nothing
     * launched on it runs afterwards.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * A java.util.Timer fires on its own thread, so its task hops to Main before it touches the
     * view. It is cancelled on restart, `dropView`, `stopWorker` and `pause`.
     */
    private var gigReturnTimer: Timer? = null
    /** The phone's newest fix (its location providers, read before a screen is attached too), else the last fix the map asked for. */
    private var lastLocation: LatLng? = null
        get() = (view?.hostContext ?: notificationManager?.context)?.let { LocationProvider(it).getLocation() }?.let { LatLng(it.latitude, it.longitude) } ?: field
    /**
     * The last search answer drawn by `showSearchResults`.
     */
    private var searchResults: ConsolidationSearchResponse? = null

    // The names the home collectors and handlers use for the injected fields.
    val gigWebService: TalradorApi get() = gigApi!!
    /**
     * Throws while `localRepository` is unset; nearly every route and store method goes through
     * this getter.
     */
    val consolidationStore: DriverPreferences get() = localRepository!!
    val talradorRoomRepository: TalradorRoomRepository get() = roomRepository
    /**
     * Throws while `notificationManager` is unset.
     */
    fun getNotificationManager(): TalradorNotificationManager = notificationManager!!

    /**
     * The view is set first because `followLocation` reads its host context; calling these two in
     * the other order would start no location collector.
     */
    override fun attachView(view: HomeView) {
        this.view = view
        followLiveRoute()
        followLocation()
    }

    /** The phone's fixes while a screen is attached: each tells the screen (its route card checks the approach from it). */
    private var locationUpdates: Job? = null

    /**
     * Cancels the earlier collector so that repeated attaches leave only one. Without a host
     * context it starts nothing. `runCatching` ends the collector quietly if the update flow
     * throws. Each fix is passed to the screen on Main.
     */
    private fun followLocation() {
        locationUpdates?.cancel()
        val context = view?.hostContext?.applicationContext ?: return
        locationUpdates = scope.launch {
            runCatching { LocationProvider(context).locationUpdates.collect { withContext(Dispatchers.Main) { contractView?.locationUpdateReceived() } } }
        }
    }

    /**
     * Unlike `attachView`, this starts neither the live route nor the location collector. A
     * contract view that is not a HomeView leaves `view` null.
     */
    override fun takeView(view: HomeContract.View) {
        this.view = view as? HomeView
    }

    /**
     * Detaching clears the view before anything else, so callbacks still running find no screen.
     * It stops the location collector, cancels pending Rx calls and the return timer, but leaves
     * `scope`, the live route collector and running coroutines alive.
     */
    override fun dropView() {
        view = null
        locationUpdates?.cancel()
        disposables.clear()
        gigReturnTimer?.cancel()
    }

    /** A screen's answer handed back untyped: a verification result or a consolidation to show. */
    override fun onResult(result: Any?) {
        // Any other result type is ignored.
        when (result) {
            is AuthenticityVerificationResponse -> view?.showAuthenticityResult(result)
            is Consolidation -> view?.showConsolidationDetails(result)
        }
    }

    /**
     * After clearing, `scope` is cancelled, and the presenter cannot start coroutine work again.
     */
    override fun onCleared() = release()

    /**
     * Only turns the loading state on; `false` does nothing here, and the search handlers hide
     * loading themselves.
     */
    override fun setMapLoading(loading: Boolean) {
        if (loading) view?.showLoading()
    }

    // ---- map search ----

    /** Whether the last search also reloads the driver's route (a refresh, not a pan). */
    private var searchGetsActive = true
    /** The last search's call: a new search drops its answer, so an older answer never replaces a newer one's pins. */
    private var searchCall: Disposable? = null

    /**
     * Turns the visible map area into a search body; with northeast (40.8, -73.9) and southwest
     * (40.7, -74.0), the box holds those two corners with no city, state or zip. The remembered
     * `getActive` later decides in `createMarkers` whether the markers recentre on the driver.
     * Success resets the action button and, for a refresh, reloads the route without override;
     * failure hides loading and clears the search.
     */
    override fun searchGigs(visibleBounds: LatLngBounds, getActive: Boolean, proximityId: Int) {
        searchGetsActive = getActive
        val body = NewGigSearchBody(
            BoundingBox(
                BasicLocation(visibleBounds.northeast.latitude, visibleBounds.northeast.longitude, null, null, null),
                BasicLocation(visibleBounds.southwest.latitude, visibleBounds.southwest.longitude, null, null, null)
            )
        )
        view?.showLoading()
        // Disposing the previous call means only the newest search's answer reaches
        // `applySearchResponse`.
        searchCall?.dispose()
        searchCall = gigWebService.searchConsolidations(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    applySearchResponse(this, data)
                    homeFragment?.resetActionButton()
                    if (getActive) loadDriverRoute(override = false)
                }, { error ->
                    homeFragment?.resetActionButton()
                    view?.hideLoading()
                    Log.e(TAG, "searchGigs", error)
                    view?.clearGigSearch()
                })
        // Held in `disposables` so that `dropView` cancels an unanswered search.
        disposables.add(searchCall!!)
    }

    /** Keeps the search's consolidations in the map's store (the assigned ones are the driver's route's). */
    fun saveConsolidations(consolidations: List<Consolidation>) {
        // Stored on IO through the Room repository; nothing is redrawn here.
        scope.launch { roomRepository.storeListedMapConsolidations(consolidations) }
    }

    /** Draws the search answer in place of the last one's: one marker per consolidation, one per stack. */
    fun showSearchResults(data: ConsolidationSearchResponse) {
        // All markers are cleared first, so pins from the previous answer never stay beside the
        // new ones; missing lists count as empty.
        searchResults = data
        homeFragment?.clearMarkers(shouldClearAll = true)
        createMarkers(data.consolidations ?: arrayListOf(), data.stacks ?: arrayListOf())
    }

    // ---- driver route ----

    override fun loadDriverRoute(override: Boolean, isRefreshing: Boolean) {
        // The performance trace starts here and is handed to the route loader with the rest of the
        // work.
        val trace = FirebasePerformance.getInstance().newTrace("home_main")
        trace.start()
        scope.launch {
            // Calls the four-argument loader, not this method, and passes inverted flags: override
            // = true with isRefreshing = false becomes (true, trace, false). `onClientReady` runs
            // only after that suspending load returns.
            loadDriverRoute(this@HomePresenter, !isRefreshing, trace, !override)
            liveRoute?.onClientReady()
        }
    }

    /**
     * With a poor connection nothing is fetched: the stored route is shown as a poor-connection
     * view, and nothing is shown when none is stored. Otherwise the route is reloaded with
     * override.
     */
    override fun getDriverRoute(
        isPoorConnection: Boolean,
        isRefreshing: Boolean,
        checkLocation: Boolean,
        shouldPackageAttempt: Boolean?,
        drivingState: DrivingState
    ) {
        if (isPoorConnection) {
            val route = consolidationStore.driverRoute
            if (route != null) {
                showActiveRouteLocal(null, route, true)
            }
            return
        }
        loadDriverRoute(override = true, isRefreshing = isRefreshing)
    }

    /**
     * Delegates entirely to the route's own `isValid`.
     */
    fun isRouteValid(route: DriverRoute): Boolean = route.isValid()

    /**
     * Ready only while a screen is attached and a non-empty access token is stored.
     */
    fun checkRouteReady(): Boolean = view != null && !localRepository?.accessToken.isNullOrEmpty()

    /**
     * Starts the stored current block; `startBlock` ignores a null block.
     */
    fun startBlockOnRoute() {
        startBlock(consolidationStore.currentBlock)
    }

    /** The route's current stop and its index, or the first stop. */
    fun findNextStop(): Pair<Int, StopDetail?> {
        // Example: stops with ids [11, 12, 13] and currentStopId 12 give index 1; an unset or
        // unknown id gives -1, which is raised to 0, so the first stop is taken. No stops gives
        // (0, null).
        val stops = consolidationStore.driverRoute?.stops ?: return Pair(0, null)
        val index = stops.indexOfFirst { it.stopId == consolidationStore.currentStopId }.coerceAtLeast(0)
        val stop = stops.getOrNull(index) ?: return Pair(0, null)
        val gigs = getGigDetails(stop.gigIds)?.toMutableList()
        // When the stop's gigs are not cached, the index is still returned but the detail is null.
        return Pair(index, if (gigs.isNullOrEmpty()) null else StopDetail(index, stop.stopId, stop.isPickup, gigs))
    }

    fun showStopDetail(stopDetail: StopDetail?, index: Int, isPoorConnection: Boolean) {
        // Records the stop at `index` as current; an index outside the stops stores null. The last
        // argument is true when the connection is good.
        consolidationStore.currentStopId = consolidationStore.driverRoute?.stops?.getOrNull(index)?.stopId
        view?.showActiveRoute(stopDetail, consolidationStore.driverRoute, consolidationStore.currentBlock, false, !isPoorConnection)
    }

    fun showRouteLoadError() {
        view?.showStopTransition(StopTransitionView.Type.ERROR, null)
    }

    /**
     * Returns the map to the gig search (a search; a card on show stays) when the timer runs out: at
     * once when no route is shown, a minute after a route without stops (a finished one) was shown. Delay in ms.
     */
    fun restartGigReturnTimer(delay: Long = GIG_RETURN_DELAY) {
        // The old timer is cancelled before a new one is made, so only one return is ever pending.
        // The default delay is GIG_RETURN_DELAY, one minute.
        gigReturnTimer?.cancel()
        gigReturnTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // The Timer thread cannot touch the view, so the search is launched on Main.
                    scope.launch(Dispatchers.Main) { view?.searchNearbyGigs(false, false, 0) }
                }
            }, delay)
        }
    }

    /**
     * Empty ids do nothing. The details are stored in Room and then in the preferences store. The
     * route's consolidations are reloaded without waiting, then the current stop is shown on Main;
     * any failure shows the error transition.
     */
    override fun loadDriverRouteDetails(ids: String) {
        if (ids.isEmpty()) return
        scope.launch {
            try {
                // The counter is read before the fetch so that any events answer stored during the
                // fetch can be detected afterwards.
                val asked = eventAnswers.get()
                val details = gigWebService.fetchGigDetails(ids)
                roomRepository.storeGigDetails(details.gigDetails)
                // Same monitor as `storeGigEvents`, so an events answer cannot land between saving
                // the details and re-applying events. Example: asked is 3; a stop post stores an
                // answer for gig 7 and the counter becomes 4; gig 7's older events from these
                // details are then replaced by answeredEvents[7].
                synchronized(consolidationStore) {
                    consolidationStore.saveGigDetails(details.gigDetails)
                    // An events answer stored while these details were on their way is newer than their events.
                    if (asked != eventAnswers.get()) details.gigDetails.forEach { gig -> answeredEvents[gig.id]?.let { consolidationStore.updateGigEvents(gig.id, it) } }
                }
                // Launched, not awaited, so the stop below may be shown before the consolidations
                // are stored.
                loadDriverRouteConsolidations(ids)
                val (index, stop) = findNextStop()
                withContext(Dispatchers.Main) { showStopDetail(stop, index, false) }
            } catch (e: Exception) {
                Log.e(TAG, "loadDriverRouteDetails", e)
                withContext(Dispatchers.Main) { showRouteLoadError() }
            }
        }
    }

    override fun loadDriverRouteConsolidations(ids: String) {
        // The ids are the stored route's consolidation ids joined by commas ([5, 9] becomes
        // "5,9"); without a stored route nothing is asked. A failure is only logged and keeps the
        // previous consolidations.
        val consolidationIds = consolidationStore.driverRoute?.consolidationIds?.joinToString(",") ?: return
        scope.launch {
            try {
                val response = gigWebService.fetchConsolidations(consolidationIds)
                consolidationStore.assignedConsolidations = response.consolidations
            } catch (e: Exception) {
                Log.e(TAG, "loadDriverRouteConsolidations", e)
            }
        }
    }

    override fun getDriverRouteConsolidations(ids: String) = loadDriverRouteConsolidations(ids)

    /**
     * The stored current block is added to what the screen is shown; the last flag is true when
     * the connection is good.
     */
    override fun showActiveRouteLocal(stopDetail: StopDetail?, driverRoute: DriverRoute?, isPoorConnection: Boolean) {
        view?.showActiveRoute(stopDetail, driverRoute, consolidationStore.currentBlock, false, !isPoorConnection)
    }

    // ---- gig summary ----

    override fun getGigSummary(gigId: Int?) {
        // A null id does nothing. The named handler objects receive the answer or the error.
        if (gigId == null) return
        disposables.add(
            gigWebService.getConsolidationDetail(gigId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GigSummarySuccessReference(this), GigSummaryFailureReference(this))
        )
    }

    /**
     * Shows the fetched consolidation on the attached screen.
     */
    fun onGigSummarySuccess(summary: Consolidation) {
        view?.showConsolidationDetails(summary)
    }

    /** The stack whose routes were asked for, with the route to show first (0: none). */
    private var summaryStack: Pair<StackTalradorMarker, Int>? = null

    fun onGigStackSummarySuccess(stackSummary: ConsolidationsResponse) {
        // The answer applies to the stack of the most recent stack request; with none recorded it
        // is dropped.
        val (stack, primaryId) = summaryStack ?: return
        // Each answered consolidation replaces the marker's entry with the same id, then the
        // marker is redrawn with the recorded primary id (0 when none).
        stackSummary.consolidations.forEach { stack.consolidations[it.id] = it }
        updateStackMarker(stack, primaryId)
    }

    /**
     * A failed summary shows the stop error transition.
     */
    fun onGigSummaryFailure(throwable: Throwable) {
        Log.e(TAG, "gig summary", throwable)
        view?.showStopTransition(StopTransitionView.Type.ERROR, null)
    }

    // ---- offers ----

    override fun cancelBid(gigDetail: GigDetail) {
        // A gig without an accepted offer is skipped; a successful cancel reloads the route with
        // override.
        val offerId = gigDetail.acceptedOffer?.id ?: return
        disposables.add(
            gigWebService.cancelConsolidationOfferById(gigDetail.consolidationId, offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadDriverRoute(override = true, isRefreshing = false) }, CancelBidOfferFailureFirst(this))
        )
    }

    /**
     * The offer id may be null and is passed on as it is. The support transition is shown only
     * when asked for, and the route reload follows every success.
     */
    override fun cancelBidWithReason(consolidationId: Int, offerId: Int?, cancelOfferBody: CancelOfferBody, showTransition: Boolean) {
        disposables.add(
            gigWebService.cancelConsolidationOffer(consolidationId, offerId, cancelOfferBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (showTransition) view?.showSupportTransition(SupportTransitionView.Type.CANCEL_OFFER, null)
                    loadDriverRoute(override = true, isRefreshing = false)
                }, CancelBidOfferFailureSecond(this))
        )
    }

    /**
     * Takes the consolidation and accepted offer from the gig.
     */
    override fun cancelBidWithReason(gigDetail: GigDetail, cancelOfferBody: CancelOfferBody, showTransition: Boolean) =
        cancelBidWithReason(gigDetail.consolidationId, gigDetail.acceptedOffer?.id, cancelOfferBody, showTransition)

    /**
     * Same request as the gig-based cancel above.
     */
    override fun cancelBidWithReasonActive(gigDetail: GigDetail, cancelOfferBody: CancelOfferBody, showTransition: Boolean) =
        cancelBidWithReason(gigDetail.consolidationId, gigDetail.acceptedOffer?.id, cancelOfferBody, showTransition)

    /**
     * One request per consolidation, using the first gig's offer. Example: gigs on consolidations
     * 5, 5, 8 send two cancels with no transition; each success reloads the route.
     */
    override fun cancelBidsWithReason(gigDetails: List<GigDetail>, cancelOfferBody: CancelOfferBody) {
        gigDetails.distinctBy { it.consolidationId }.forEach { cancelBidWithReason(it, cancelOfferBody, false) }
    }

    /**
     * A failed offer cancel shows the stop error transition.
     */
    fun onCancelOfferFailure(throwable: Throwable) {
        Log.e(TAG, "cancel offer", throwable)
        view?.showStopTransition(StopTransitionView.Type.ERROR, null)
    }

    // ---- gigs ----

    override fun cancelGig(gigDetail: GigDetail, cancelGigBody: CancelGigBody) {
        // Each successful cancel shows the cancel transition and reloads the route.
        disposables.add(
            gigWebService.cancelGig(gigDetail.id, cancelGigBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.showSupportTransition(SupportTransitionView.Type.CANCEL_GIG, null)
                    loadDriverRoute(override = true, isRefreshing = false)
                }, CancelGigFailureHandler(this))
        )
    }

    /**
     * One request per gig, so n gigs give n transitions and n reloads when all succeed.
     */
    override fun cancelGigs(gigDetails: List<GigDetail>, cancelGigBody: CancelGigBody) {
        gigDetails.forEach { cancelGig(it, cancelGigBody) }
    }

    /**
     * Failures here show the support error view, not the stop transition used for offers.
     */
    fun onCancelGigFailure(throwable: Throwable) {
        Log.e(TAG, "cancel gig", throwable)
        view?.showSupportTransition(SupportTransitionView.Type.ERROR, null)
    }

    /** Sends the rating the driver gave the sender (stored locally by saveRating) for the gig. */
    override suspend fun postSenderReview(gigId: Int) {
        // Returns quietly when no rating is stored or the server sends no details for the gig.
        // `blockingAwait` blocks the calling thread until the rating call finishes and rethrows
        // its error to the caller.
        val rating = roomRepository.getRatingsDetail(gigId) ?: return
        val gig = gigWebService.fetchGigDetails(gigId.toString()).gigDetails.firstOrNull() ?: return
        gigWebService.rateGig(gigId, RatingBody(Rating(gig.sender.id, rating.rating, rating.reviewNotes)))
            .subscribeOn(Schedulers.io())
            .blockingAwait()
    }

    override fun saveRating(stopId: Int, rating: Int, notes: String) {
        // The completion callback is empty; nothing waits for the save.
        roomRepository.storeRatingsDetail(stopId, rating, notes) { }
    }

    // ---- device, profile, identity ----

    /** POST /check_ins; 426 means the app is too old: the view shows the forced-update dialog. */
    override suspend fun checkInDevice() {
        // `blockingGet` blocks the calling thread; `onActivityResumed` runs it inside `scope` on
        // IO.
        try {
            gigWebService.checkInDevice(CheckInDeviceBody()).blockingGet()
        } catch (e: HttpException) {
            // HTTP errors other than 426 end here without a log line; every other exception is
            // logged.
            if (e.code() == 426) withContext(Dispatchers.Main) { (view as? HomeContract.View)?.displayForceUpdateDialog() }
        } catch (e: Exception) {
            Log.e(TAG, "checkInDevice", e)
        }
    }

    /**
     * The verification result is shown on the attached screen; errors are only logged.
     */
    override fun getAuthenticity() {
        disposables.add(
            gigWebService.getAuthenticityVerification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: AuthenticityVerificationResponse ->
                    view?.showAuthenticityResult(response)
                }, { Log.e(TAG, "getAuthenticity", it) })
        )
    }

    /**
     * The scorecard coroutine and the profile request run side by side, and neither waits for the
     * other.
     */
    override fun loadCurrentProfile() {
        // The profile's scorecard (the menu's scorecard row) is loaded by CurrentProfileLoader's loadCurrentProfile.
        scope.launch { loadScorecardOfProfile() }
        disposables.add(
            gigWebService.getMyProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    consolidationStore.profile = response.profile
                    // The profile is written to both stores, the second only when it is injected.
                    profileStore?.profile = response.profile
                    // A locked driver is kept on the menu (HomeActivity.showMenu); the start loads the profile too.
                    if (response.profile?.isLocked == true) view?.showMenu(consolidationStore.accessToken)
                }, { Log.e(TAG, "loadCurrentProfile", it) })
        )
    }

    /**
     * Both profile getters read `localRepository` with `?.`, so they give null rather than
     * throwing before injection.
     */
    override val currentProfile: ProfileLite? get() = localRepository?.profile
    override val profile: ProfileLite? get() = localRepository?.profile
    override val driverPreferences: DriverPreferences get() = consolidationStore
    override val localDataSource: DriverPreferences get() = consolidationStore
    /**
     * The same fallback order as `lastLocation`.
     */
    override val currentLocation: LatLng? get() = lastLocation

    /**
     * Not observed on Main because nothing is shown; success is ignored and failure only logged.
     */
    override fun submitFailedIdScan(name: String?, id: String?, dob: String?, state: String?, scan: String?) {
        disposables.add(
            gigWebService.reportFailedIdScan(FailedIdScanBody(FailedIdScanBody.FailedScan(name, id, dob, state, scan)))
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Log.e(TAG, "submitFailedIdScan", it) })
        )
    }

    /**
     * The same fire-and-forget pattern as the failed scan report.
     */
    override fun submitSuccessfulIdScan() {
        disposables.add(
            gigWebService.reportSuccessfulIdScan()
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Log.e(TAG, "submitSuccessfulIdScan", it) })
        )
    }

    // ---- proximity alerts ----

    override fun getProximityAlerts() {
        // Only the first alert matters: its id starts a refresh search; an empty list does
        // nothing.
        disposables.add(
            gigWebService.getProximityAlerts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.proximityAlertList.firstOrNull()?.let { view?.searchNearbyGigs(true, false, it.id) }
                }, { Log.e(TAG, "getProximityAlerts", it) })
        )
    }

    override fun addProximityAlert() {
        // Without any fix no alert is created.
        val here = lastLocation ?: return
        val alert = ProximityAlert(address = BasicLocation(here.latitude, here.longitude, null, null, null))
        disposables.add(
            gigWebService.createProximityAlert(ProximityAlertBody(alert))
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Log.e(TAG, "addProximityAlert", it) })
        )
    }

    // ---- tack-on offers ----

    /**
     * A tack-on push: the view shows its countdown card; silent pushes (the driver already has the
     * card) answer the server at once with the driver's position.
     */
    override fun tackOnReceived(notificationType: String?, notification: FcmListenerService.TackOnNotification?, silent: Boolean) {
        // A null notification is ignored. A silent push answers with the route id and the position
        // as strings, e.g. "0.0" and "0.0" without a fix, and is dropped if it has no route id.
        // Any other push is handed to the screen on Main.
        if (notification == null) return
        scope.launch {
            if (silent) {
                val here = lastLocation
                val routeId = notification.routeId ?: return@launch
                try {
                    gigWebService.submitPotoDriverResponse(
                        PotoDriverResponse(routeId = routeId, latitude = (here?.latitude ?: 0.0).toString(), longitude = (here?.longitude ?: 0.0).toString())
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "tackOnReceived", e)
                }
            } else {
                withContext(Dispatchers.Main) {
                    view?.handleIncomingMessage(notificationType, notification)
                }
            }
        }
    }

    /**
     * The fix is requested first; the camera move is asked for only when `locateMe` is set.
     */
    override fun trackLocation(locateMe: Boolean) {
        forceLocationUpdate()
        if (locateMe) view?.locateMe(true, false)
    }


    // ---- markers ----

    override fun createGigMarker(consolidation: Consolidation?): GigTalradorMarker? {
        // A consolidation without a location gives no marker.
        val location = consolidation?.location ?: return null
        return gigMarkerAt(consolidation, LatLng(location.latitude, location.longitude))
    }

    /**
     * A null distance becomes 0 and a null bearing 0f. `profileStore!!` throws before injection.
     */
    private fun gigMarkerAt(consolidation: Consolidation, at: LatLng): GigTalradorMarker =
        GigTalradorMarker(at, consolidation.distance?.toInt() ?: 0, (consolidation.bearing ?: 0).toFloat(), consolidation, profileStore!!)
            .setDrawable().also { drawPin(it, R.layout.view_gig_pin) }

    /**
     * Hands the pin its marker view, inflated from the screen's context, on MarkerFactory's chain
     * (setPixelSize, setView), and draws the map icon from it.
     */
    private fun drawPin(marker: TalradorMarker, layout: Int) {
        // Without an attached screen the pin keeps its default drawable and no icon is set.
        val context = view?.hostContext ?: return
        // Inflated with no parent and not attached: the view exists only so `getBitmap` can render
        // it into the marker icon.
        marker.setPixelSize(context).setView(LayoutInflater.from(context).inflate(layout, null, false))
        marker.markerOptions.icon(marker.getBitmap())
    }

    /** The last stop's pin, as the map's stop markers take it. */
    private fun endMarkerAt(consolidation: Consolidation, at: LatLng): StopTalradorMarker =
        StopTalradorMarker(at, 0, profileStore!!, consolidation, StopTalradorMarker.MarkerType.END, StopTalradorMarker.StopType.DELIVERY, null).setDrawable()
            .also { drawPin(it, R.layout.view_stop_marker) }

    /**
     * The stack is set on the marker before the pin is drawn.
     */
    override fun createStackMarker(stack: Stack?): StackTalradorMarker? {
        if (stack == null) return null
        return StackTalradorMarker(LatLng(stack.location.latitude, stack.location.longitude), stack.consolidationIds, profileStore!!)
            .setDrawable().also { it.stack = stack; drawPin(it, R.layout.view_stack_pin) }
    }

    /**
     * Same as `getStartMarker`.
     */
    override fun createConsolidationMarker(consolidation: Consolidation?, position: LatLng?): TalradorMarker? =
        getStartMarker(consolidation, position)

    /**
     * An explicit position wins; otherwise the consolidation's own location is used, or no marker
     * when it has none.
     */
    override fun getStartMarker(consolidation: Consolidation?, latLng: LatLng?): TalradorMarker? {
        if (consolidation == null) return null
        return if (latLng != null) gigMarkerAt(consolidation, latLng) else createGigMarker(consolidation)
    }

    /** One marker list per consolidation id, stacks under their first consolidation's id. */
    override fun createMarkers(consolidations: List<Consolidation>, stacks: List<Stack>) {
        // Example: consolidations 1, 2, 3 and a stack over [2, 3] give a gig marker under 1 and
        // the stack marker under 2. A stack with no ids is keyed by its own id, and a later entry
        // under the same key replaces the earlier one.
        val markers = HashMap<Int, ArrayList<TalradorMarker>>()
        val stacked = stacks.flatMap { it.consolidationIds }.toSet()
        consolidations.filter { it.id !in stacked }.forEach { consolidation ->
            createGigMarker(consolidation)?.let { markers[consolidation.id] = arrayListOf<TalradorMarker>(it) }
        }
        stacks.forEach { stack ->
            createStackMarker(stack)?.let { markers[stack.consolidationIds.firstOrNull() ?: stack.id] = arrayListOf<TalradorMarker>(it) }
        }
        // a refresh's answer (getActive: the start, the refresh button, an offer's end) centres on the driver; a panned area's stays
        contractView?.displayMarkers(markers, searchGetsActive)
    }

    /**
     * A consolidation without a last stop gets no end marker.
     */
    override fun createEndMarker(consolidation: Consolidation) {
        val last = consolidation.lastStop ?: return
        val marker = endMarkerAt(consolidation, LatLng(last.latitude, last.longitude))
        contractView?.displayEndMarkers(hashMapOf(consolidation.id to arrayListOf<TalradorMarker>(marker)))
    }

    /**
     * Consolidations without a last stop are skipped; the rest are drawn through HomeView, not the
     * contract view.
     */
    override fun createStackEndMarkers(consolidations: HashMap<Int, Consolidation>, primaryId: Int) {
        val markers = HashMap<Int, ArrayList<TalradorMarker>>()
        consolidations.forEach { (id, consolidation) ->
            val last = consolidation.lastStop ?: return@forEach
            markers[id] = arrayListOf<TalradorMarker>(endMarkerAt(consolidation, LatLng(last.latitude, last.longitude)))
        }
        view?.drawStackEndMarkers(markers)
    }

    /**
     * Does nothing until assigned consolidations are stored, and never recentres the map.
     */
    override fun createActiveMarkers() {
        val consolidations = consolidationStore.assignedConsolidations ?: return
        val markers = HashMap<Int, ArrayList<TalradorMarker>>()
        consolidations.forEach { c -> createGigMarker(c)?.let { markers[c.id] = arrayListOf<TalradorMarker>(it) } }
        contractView?.displayActiveMarkers(markers, false)
    }

    override fun getStackGigSummary(stack: StackTalradorMarker) {
        // Recorded before the request so the success handler knows which stack to fill; 0 means no
        // primary.
        summaryStack = stack to 0
        disposables.add(
            gigWebService.getConsolidations(stack.consolidationList.joinToString(","))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GigStackSummarySuccessReference(this), StackGigSummaryFailureReference(this))
        )
    }

    override fun getStackGigSummaryWithPrimary(stack: StackTalradorMarker, primaryId: Int) {
        // The primary goes first. Example: stack [4, 7, 9] with primary 7 asks for "7,4,9"; a
        // primary outside the stack is still put at the front.
        val ids = listOf(primaryId) + stack.consolidationList.filter { it != primaryId }
        summaryStack = stack to primaryId
        disposables.add(
            gigWebService.getConsolidations(ids.joinToString(","))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PrimaryGigStackSummarySuccessReference(this), PrimaryGigSummaryFailureReference(this))
        )
    }

    /**
     * A null marker does nothing.
     */
    override fun selectStack(marker: StackTalradorMarker?) {
        if (marker != null) getStackGigSummary(marker)
    }

    /**
     * A null marker does nothing; the index is passed on as given.
     */
    override fun updateStackMarker(marker: StackTalradorMarker?, stackIndex: Int) {
        if (marker != null) view?.updateMapStack(marker, stackIndex)
    }

    // ---- assigned consolidations, pending offers ----

    override fun getAssignedConsolidations() {
        // A copy of the pending offers is stored in the profile store; errors are only logged.
        disposables.add(
            gigWebService.getPendingOffers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    // the view's showAssignedConsolidations asks for this load: no call back to it
                    profileStore?.offers = ArrayList(response.offers)
                }, { Log.e(TAG, "getAssignedConsolidations", it) })
        )
    }

    /**
     * Offers and route consolidations load side by side; without a stored route only offers load.
     */
    override fun getAssignedConsolidationsWithCurrent() {
        getAssignedConsolidations()
        consolidationStore.driverRoute?.let { loadDriverRouteConsolidations(it.idsString) }
    }

    /**
     * The primary's summary is requested alongside the offers.
     */
    override fun getAssignedConsolidationsWithPrimary(primaryConsolidationId: Int) {
        getAssignedConsolidations()
        getGigSummary(primaryConsolidationId)
    }

    /**
     * Nothing happens unless both the gig and the body are given. `reload` becomes the transition
     * flag, and the route reload follows any success anyway.
     */
    override fun cancelGigWithOffer(gigDetail: GigDetail?, body: CancelOfferBody?, reload: Boolean) {
        if (gigDetail == null || body == null) return
        cancelBidWithReason(gigDetail.consolidationId, gigDetail.acceptedOffer?.id, body, reload)
    }

    /**
     * Same as `cancelGigWithOffer`.
     */
    override fun declineGig(gigDetail: GigDetail?, body: CancelOfferBody?, reload: Boolean) =
        cancelGigWithOffer(gigDetail, body, reload)

    // ---- blocks ----

    /** The block use case's events, shown on the screen (collected on the main thread). */
    private val blockEvents by lazy {
        // The first read builds the flow and starts its collector. UNDISPATCHED subscribes before
        // `lazy` returns, so early emissions are not lost to a flow with no replay. Up to 16
        // events wait for a slow collector before emitters suspend.
        MutableSharedFlow<Any>(extraBufferCapacity = 16).also { events ->
            scope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { events.collect { showBlockEvent(it) } }
        }
    }

    /** Fetches the assigned blocks; the use case picks the current block and its countdown. */
    override fun loadAssignedBlocks() {
        // Without the block API nothing loads.
        val blockApi = gigService ?: return
        // Read here so the collector exists before the use case starts emitting.
        val events = blockEvents
        // The use case object is created and invoked for each load.
        scope.launch { LoadAssignedBlocksUseCase(blockApi, consolidationStore, this@HomePresenter, events)() }
    }

    /**
     * Event types other than these two are ignored.
     */
    private fun showBlockEvent(event: Any) {
        when (event) {
            // The block card: a route without stops counts as none.
            is BlockSelected -> view?.showActiveRoute(null, consolidationStore.driverRoute?.takeIf { it.isValid() }, event.block, false, true)
            is BlockCountdown -> contractView?.startBlockTimer(event.secondsLeft, event.isCritical)
        }
    }

    /**
     * A null block does nothing; the position falls back to 0,0. On success the zone is shown
     * before its geofence is added.
     */
    override fun startBlock(block: Block?, isFromButton: Boolean) {
        if (block == null) return
        val here = currentLocationOrZero()
        disposables.add(
            gigService!!.startBlock(body = StartBlockBody(block.blockId, here.latitude, here.longitude))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    contractView?.showBlockZone(block)
                    contractView?.addBlockGeofence(block)
                }, { Log.e(TAG, "startBlock", it) })
        )
    }

    /**
     * The force flag is passed on as the button flag.
     */
    override fun forceStartBlock(block: Block?, force: Boolean, stops: List<*>?, gigs: List<*>?) = startBlock(block, force)

    /**
     * The offer cancels and the end-block request are sent independently, so the block can end
     * before the cancels finish. The reason travels in the end-block body.
     */
    override fun endBlock(block: Block?, reason: String?, gigDetails: List<GigDetail>?, cancelOfferBody: CancelOfferBody?) {
        if (block == null) return
        val here = currentLocationOrZero()
        if (gigDetails != null && cancelOfferBody != null) cancelBidsWithReason(gigDetails, cancelOfferBody)
        disposables.add(
            gigService!!.endBlockEarly(body = StartBlockBody(block.blockId, here.latitude, here.longitude, reason))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    contractView?.hideBlockZone()
                    contractView?.blockCompleted(false)
                }, { Log.e(TAG, "endBlock", it) })
        )
    }

    /**
     * Same result as `getClosestPickupLocation`.
     */
    override fun getBlockLocation(block: Block?): BasicLocation = getClosestPickupLocation(block)

    /** Where the block's pickup is, or the driver's own position for a block without one. */
    override fun getClosestPickupLocation(currentBlock: Block?): BasicLocation {
        // Example: a block without a pickup and no fix gives BasicLocation(0.0, 0.0) with no
        // address.
        val pickup = currentBlock?.pickupLocation
            ?: return currentLocationOrZero().let { BasicLocation(it.latitude, it.longitude, null, null, null) }
        // City, state, zip and friendly name come from the pickup's address.
        return BasicLocation(pickup.latitude, pickup.longitude, pickup.address.city, pickup.address.state, pickup.address.zip, pickup.friendlyName)
    }

    /**
     * Only the first assigned block's zone is drawn.
     */
    override fun drawBlockMarker() {
        consolidationStore.assignedBlocks?.firstOrNull()?.let { contractView?.showBlockZone(it) }
    }

    /**
     * The screen is told first, then the route reloads with override.
     */
    override fun continueDriving() {
        contractView?.routeComplete(blockCompleted = false, continueDriving = true)
        loadDriverRoute(override = true, isRefreshing = false)
    }

    override fun showContinueDriving() {
        // Formatted with Joda's "hh:mm a"; an end at 17:30 shows as "05:30 PM" in an English
        // locale.
        consolidationStore.currentBlock?.let { contractView?.showContinueBlock(it.getEndTime().toString("hh:mm a")) }
    }

    // ---- stop events ----

    /** The event's name on the wire: the serializer's, GigEventAction's for the two it writes under their constant names. */
    private fun eventName(type: EventType): String = when (type) {
        // These two are sent under GigEventAction's values rather than their serial names.
        EventType.ENROUTE_TO_DELIVERY -> GigEventAction.TALRADOR_ON_WAY_TO_DELIVERY.value
        EventType.ARRIVED_AT_DELIVERY -> GigEventAction.TALRADOR_AT_DELIVERY.value
        else -> EventType.serializer().descriptor.getElementName(type.ordinal)
    }

    /** Posts one route event for the gigs to POST /gigs/events and stores the gigs' new events; a failed post takes the gigs out of [posted]. */
    private fun postGigEvents(type: EventType, gigIds: List<Int>, actionData: DriverActionData? = null, posted: MutableSet<Int>? = null, onDone: () -> Unit = {}) {
        // An empty list posts nothing, which is what happens when the filters drop every gig. The
        // position falls back to 0,0.
        if (gigIds.isEmpty()) return
        val here = currentLocationOrZero()
        val event = BulkGigEventsBody.BulkGigEvent(
            eventType = eventName(type),
            latitude = here.latitude,
            longitude = here.longitude,
            gigIds = gigIds,
            driverActionData = actionData
        )
        scope.launch {
            try {
                val response = gigWebService.fetchBulkGigEvents(BulkGigEventsBody(listOf(event)))
                // Stored before `onDone`, so the screen reacts to events that are already saved.
                storeGigEvents(response)
                withContext(Dispatchers.Main) { onDone() }
            } catch (e: Exception) {
                Log.e(TAG, "gig events $type", e)
                // Removing the gigs from the posted set lets a later call post them again.
                withContext(Dispatchers.Main) { posted?.removeAll(gigIds); view?.showStopTransition(StopTransitionView.Type.ERROR, null) }
            }
        }
    }

    /** Gigs this presenter has posted ENROUTE_TO_PICKUP for (as [nearPickupPosted]); a delivered gig is not set on its way. */
    private val enroutePickupPosted = mutableSetOf<Int>()

    /**
     * A gig is skipped when its stored details already have ENROUTE_TO_PICKUP or
     * DELIVERY_CONFIRMED, or when `add` finds it already posted. Example: [3, 4, 4] with gig 3
     * already en route posts [4]. Short-circuiting keeps gig 3 out of the set, and gigs with no
     * stored details pass the first check.
     */
    override fun enrouteToPickup(gigIds: List<Int>, manuallyStarted: Boolean) = postGigEvents(EventType.ENROUTE_TO_PICKUP, gigIds.filter {
        consolidationStore.getGigDetail(it)?.run { hasEvent(EventType.ENROUTE_TO_PICKUP) || hasEvent(EventType.DELIVERY_CONFIRMED) } != true && enroutePickupPosted.add(it) }, posted = enroutePickupPosted) { contractView?.startPickup() }
    override fun enrouteToPickupBulk(gigIds: List<Int>, manuallyStarted: Boolean) = enrouteToPickup(gigIds, manuallyStarted)
    override fun enrouteToPickupController(gigIds: List<Int>, manuallyStarted: Boolean) = enrouteToPickup(gigIds, manuallyStarted)

    /** Gigs this presenter has posted NEAR_PICKUP for: a bind before the answer is stored does not post it again. */
    private val nearPickupPosted = mutableSetOf<Int>()

    /**
     * The same filtering, checking only for NEAR_PICKUP.
     */
    override fun nearPickupBulk(gigIds: List<Int>, shouldUpdateUi: Boolean) = postGigEvents(EventType.NEAR_PICKUP,
        gigIds.filter { consolidationStore.getGigDetail(it)?.hasEvent(EventType.NEAR_PICKUP) != true && nearPickupPosted.add(it) }, posted = nearPickupPosted)
    override fun nearPickupController(gigIds: List<Int>, shouldUpdateUi: Boolean) = nearPickupBulk(gigIds, shouldUpdateUi)

    /**
     * No filtering: every call posts. The screen is updated only when asked.
     */
    override fun arrivedAtPickup(gigIds: List<Int>, shouldUpdateUi: Boolean, actionData: DriverActionData?) =
        postGigEvents(EventType.ARRIVED_AT_PICKUP, gigIds, actionData) { if (shouldUpdateUi) contractView?.arriveAtPickup() }
    /**
     * Takes the gig ids and passes them on.
     */
    override fun arrivedAtPickupBulk(gigDetails: List<GigDetail>, shouldUpdateUi: Boolean, actionData: DriverActionData?, arriveBy: DateTime?) =
        arrivedAtPickup(gigDetails.map { it.id }, shouldUpdateUi, actionData)
    override fun arrivedAtPickupController(gigIds: List<Int>, shouldUpdateUi: Boolean, actionData: DriverActionData?, arriveBy: DateTime?) =
        arrivedAtPickup(gigIds, shouldUpdateUi, actionData)

    /**
     * Every call posts; once posted, the screen finishes the pickup.
     */
    override fun enrouteToDelivery(gigIds: List<Int>) =
        postGigEvents(EventType.ENROUTE_TO_DELIVERY, gigIds) { contractView?.pickupComplete() }
    override fun enrouteToDeliveryBulk(gigIds: List<Int>) = enrouteToDelivery(gigIds)
    override fun enrouteToDeliveryController(gigIds: List<Int>) = enrouteToDelivery(gigIds)

    /** Gigs this presenter has posted NEAR_DELIVERY for (as [nearPickupPosted]); a delivered gig is not approached. */
    private val nearDeliveryPosted = mutableSetOf<Int>()

    /**
     * Skips gigs that are already near delivery, already delivered, or already posted by this
     * presenter.
     */
    override fun nearDeliveryBulk(gigIds: List<Int>, shouldUpdateUi: Boolean) = postGigEvents(EventType.NEAR_DELIVERY, gigIds.filter {
        consolidationStore.getGigDetail(it)?.run { hasEvent(EventType.NEAR_DELIVERY) || hasEvent(EventType.DELIVERY_CONFIRMED) } != true && nearDeliveryPosted.add(it) }, posted = nearDeliveryPosted)
    override fun nearDeliveryController(gigIds: List<Int>, shouldUpdateUi: Boolean) = nearDeliveryBulk(gigIds, shouldUpdateUi)

    /**
     * Every call posts; the screen is updated only when asked.
     */
    override fun arrivedAtDelivery(gigIds: List<Int>, shouldUpdateUi: Boolean) =
        postGigEvents(EventType.ARRIVED_AT_DELIVERY, gigIds) { if (shouldUpdateUi) contractView?.arriveAtDelivery() }
    override fun arrivedAtDeliveryBulk(gigDetails: List<GigDetail>, shouldUpdateUi: Boolean, arriveBy: DateTime?) =
        arrivedAtDelivery(gigDetails.map { it.id }, shouldUpdateUi)
    override fun arrivedAtDeliveryController(gigIds: List<Int>, shouldUpdateUi: Boolean, arriveBy: DateTime?) =
        arrivedAtDelivery(gigIds, shouldUpdateUi)

    /**
     * An empty string stands in for a missing profile email. Success reloads the route; failure
     * shows the return error.
     */
    override fun createReturnGig(gigId: Int, code: String, notes: String) {
        val here = currentLocationOrZero()
        disposables.add(
            gigWebService.createReturnGig(CreateReturnGigBody(gigId, here.latitude, here.longitude, code, notes, consolidationStore.profile?.email ?: ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadDriverRoute(override = true, isRefreshing = false) }, { contractView?.showReturnError() })
        )
    }


    // ---- pickup and delivery confirmations: the collectors beside this file do the work ----

    override suspend fun confirmPickupAttempt(gigs: List<GigDetail>) {
        // Gigs reach the collector one by one in list order, and any exception goes to the caller.
        gigs.asFlow().collect(ConfirmPickupAttemptCollector(this))
    }

    override fun confirmPickupAttempted(pickup: Boolean) {
        // Example: with no current stop the index is -1, the lookup gives no gigs, the empty flow
        // completes at once, and `pickupAttempted` is still called.
        val gigs = getGigDetails(consolidationStore.driverRoute?.stops?.getOrNull(currentStopIndex)?.gigIds.orEmpty()).orEmpty()
        scope.launch {
            try {
                confirmPickupAttempt(gigs)
                withContext(Dispatchers.Main) { contractView?.pickupAttempted(pickup) }
            } catch (e: Exception) {
                Log.e(TAG, "confirmPickupAttempted", e)
                withContext(Dispatchers.Main) { showStopTransition(StopTransitionView.Type.ERROR) }
            }
        }
    }

    /**
     * Each gig goes to the collector in turn with the same body.
     */
    override suspend fun cancelCollection(gigDetails: List<GigDetail>, cancelCollectionBody: CancelCollectionBody) {
        gigDetails.asFlow().collect(CancelCollectionCollector(this, cancelCollectionBody))
    }

    /**
     * `withIndex` gives the collector each gig's position. `onCompletion` runs the error handler
     * with null on success or the cause on failure and does not swallow it, so the catch below
     * still shows the error. The trace stops in `finally` either way.
     */
    override fun confirmPickup(gigs: List<GigDetail>, arriveBy: DateTime?, collectPackages: Boolean) {
        val trace = FirebasePerformance.getInstance().newTrace("confirm_pickup")
        trace.start()
        scope.launch {
            try {
                gigs.withIndex().asFlow().onCompletion { ConfirmPickupErrorHandler(this@HomePresenter).invoke(it) }.collect(ConfirmPickupCollector(this@HomePresenter, arriveBy ?: DateTime.now(), collectPackages, trace))
                withContext(Dispatchers.Main) { contractView?.pickupComplete() }
            } catch (e: Exception) {
                Log.e(TAG, "confirmPickup", e)
                withContext(Dispatchers.Main) { showStopTransition(StopTransitionView.Type.ERROR) }
            } finally {
                trace.stop()
            }
        }
    }

    /**
     * Gigs without stored details are left out.
     */
    override fun confirmPickupController(gigIds: List<Int>, arriveBy: DateTime?, collectPackages: Boolean) =
        confirmPickup(getGigDetails(gigIds).orEmpty(), arriveBy, collectPackages)

    /**
     * The return flag becomes the collect-packages flag, with no arrival time.
     */
    override fun confirmPickup(gigIds: List<Int>, isUpsReturn: Boolean) =
        confirmPickupController(gigIds, null, collectPackages = isUpsReturn)

    /**
     * True when any gig's settings have `returnSenderUps`.
     */
    override suspend fun confirmDeliveryWithDetails(gigIds: List<Int>, gigDetails: List<GigDetail>) =
        confirmDelivery(gigIds, isAmazon = gigDetails.any { it.settings?.returnSenderUps == true })

    /**
     * The position is read once; the whole list is emitted as one item, so the collector sees
     * every gig together.
     */
    override fun confirmPickupBulk(gigs: List<GigDetail>) {
        val here = currentLocationOrZero()
        scope.launch {
            try {
                flowOf(gigs).onCompletion { ConfirmPickupBulkErrorHandler(this@HomePresenter).handle(it) }.collect(ConfirmPickupBulkCollector(BasicLocation(here.latitude, here.longitude, null, null, null), null, this@HomePresenter))
                withContext(Dispatchers.Main) { contractView?.pickupComplete() }
            } catch (e: Exception) {
                Log.e(TAG, "confirmPickupBulk", e)
                withContext(Dispatchers.Main) { showStopTransition(StopTransitionView.Type.ERROR) }
            }
        }
    }

    /**
     * Details are looked up once and shared, as is the analytics object. The error handler gets
     * the flow collector and the cause; a failure is still rethrown to the caller.
     */
    override suspend fun confirmDelivery(gigIds: List<Int>, isCached: Boolean, arriveBy: DateTime?, isAmazon: Boolean) {
        val gigs = getGigDetails(gigIds)
        val analytics = PerformGigAnalytics(analyticsManager)
        gigIds.asFlow()
            .onCompletion { cause -> ConfirmDeliveryErrorHandler(this@HomePresenter, gigIds, isCached, analytics, isAmazon, gigs).handle(this, cause) }
            .collect(ConfirmDeliveryCollector(this, gigs, arriveBy ?: DateTime.now(), analytics))
    }

    /**
     * Failures are logged but not shown here; whatever the error handler does is all the screen
     * sees.
     */
    override fun addDeliveryDetails(gigIds: List<Int>, isCached: Boolean, isAmazon: Boolean) {
        val trace = FirebasePerformance.getInstance().newTrace("add_delivery_details")
        trace.start()
        scope.launch {
            try {
                gigIds.asFlow()
                    .onCompletion { cause -> AddDeliveryDetailsErrorHandler(this@HomePresenter, gigIds, isCached, isAmazon)(this, cause) }
                    .collect(AddDeliveryDetailsCollector(this@HomePresenter, trace))
            } catch (e: Exception) {
                Log.e(TAG, "addDeliveryDetails", e)
            } finally {
                trace.stop()
            }
        }
    }

    /**
     * A gig without a stored receipt sends nothing. `blockingAwait` blocks, and the receipt is
     * removed only after the upload succeeds, so a failed upload keeps it for another try.
     */
    override suspend fun postReceiptImage(gigId: Int) {
        val receipt = roomRepository.getReceiptPhoto(gigId) ?: return
        val body = ExpensesBody(
            image = receipt.urlPath,
            source = receipt.receiptImageSource,
            latitude = receipt.receiptImageLatitude.toString(),
            longitude = receipt.receiptImageLongitude.toString(),
            amount = receipt.receiptAmount
        )
        gigWebService.uploadExpenseImage(gigId, body).blockingAwait()
        roomRepository.removeReceiptPhoto(gigId)
    }


    // ---- device time, tokens, settings ----

    /**
     * A web server's Date header against the phone's clock (as the signed-out screen checks it):
     * more than a minute apart -> the device-time prompt. A missing header skips the check.
     */
    override fun checkServerTime() {
        // Only the response's Date header is used; OkHttp looks header names up
        // case-insensitively. Example: server 12:00:00 and phone 12:01:30 differ by 90,000 ms,
        // over the limit, so the prompt shows; exactly 60,000 does not.
        val trackingApi = driverApi ?: return
        disposables.add(
            trackingApi.fetchTrackingPage(SERVER_TIME_URL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val serverTime = response.headers().getDate(HEADER_DATE)?.time ?: return@subscribe
                    if (Math.abs(serverTime - DateTime.now().millis) > MAX_CLOCK_SKEW_MS) contractView?.showDeviceTimeIncorrect()
                }, { Log.d(TAG, it.localizedMessage ?: "checkServerTime") })
        )
    }

    /**
     * Without a repository nothing happens. Both results are handled on Main: success starts the
     * data load with the token's expiry, failure goes to `handleAccessTokenError`.
     */
    override fun getAccessToken() {
        scope.launch {
            accessTokenRepository?.getAndStoreAccessToken()?.onSuccess { token ->
                withContext(Dispatchers.Main) { contractView?.loadStartingData(token.accessTokenValidUntil) }
            }?.onFailure { withContext(Dispatchers.Main) { handleAccessTokenError(it) } }
        }
    }

    /**
     * The token is stored with no screen feedback.
     */
    override fun getAccessTokenBackground() {
        scope.launch { accessTokenRepository?.getAndStoreAccessToken() }
    }

    /**
     * Without a stored FCM token nothing is sent. Only success clears `devicesChanged`, so a
     * failure leaves it set.
     */
    override fun updateFirebaseToken() {
        val token = consolidationStore.fcmToken ?: return
        disposables.add(
            gigWebService.registerDevice(Device(token))
                .subscribeOn(Schedulers.io())
                .subscribe({ consolidationStore.devicesChanged = false }, { Log.e(TAG, "updateFirebaseToken", it) })
        )
    }

    /**
     * Only two settings act: POTOS_ENABLED drives the toggle, and DNSS_OPT_OUT is stored.
     * `toBoolean` accepts "true" in any case, and other values, including null, read as false.
     */
    override fun loadCurrentProfileSettings() {
        val profileId = consolidationStore.profileId
        disposables.add(
            gigWebService.getAccountSettings(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.settings.orEmpty().forEach { setting ->
                        when (setting.setting) {
                            Setting.Type.POTOS_ENABLED -> view?.showPotosToggle(setting.value.toBoolean())
                            Setting.Type.DNSS_OPT_OUT -> consolidationStore.targetedAdvertisingOptOut = setting.value.toBoolean()
                            else -> Unit
                        }
                    }
                }, { Log.e(TAG, "loadCurrentProfileSettings", it) })
        )
    }

    // ---- screen life cycle ----

    override fun onActivityCreated() {
        // Three loads start together, and none waits for another.
        loadCurrentProfile()
        loadDriverRoute(override = true, isRefreshing = false)
        loadAssignedBlocks()
    }

    /**
     * Check-in blocks, so it runs on `scope`; the clock check is an Rx call.
     */
    override fun onActivityResumed() {
        scope.launch { checkInDevice() }
        checkServerTime()
    }

    /**
     * The view is dropped before the subscriptions are cleared; `subscriptions` may create an
     * empty manager just to clear it. The scope is cancelled last.
     */
    override fun release() {
        dropView()
        subscriptions.clear()
        scope.cancel()
    }

    /**
     * Also clears the reference so the old timer is not kept.
     */
    override fun stopWorker() {
        gigReturnTimer?.cancel()
        gigReturnTimer = null
    }

    /**
     * Pending calls are disposed before the stored route is cleared.
     */
    override fun clearApp() {
        disposeDisposable()
        consolidationStore.driverRoute = null
        contractView?.clearAppCache()
    }

    override fun requestLogout() {
        view?.logout(null)
    }

    /**
     * Coming online also reloads the route as a refresh.
     */
    override fun setOnline(online: Boolean) {
        if (online) {
            view?.hideOfflineBanner()
            loadDriverRoute(override = true, isRefreshing = true)
        } else {
            view?.showOfflineBanner()
        }
    }

    // ---- location and tracking ----

    /** Asks the fused location client for the last fix: the presenter's currentLocation when the phone's providers hold none. */
    @SuppressLint("MissingPermission")
    override fun forceLocationUpdate() {
        // Play services delivers the Task result on the main thread. A null fix is ignored. The
        // fix is stored behind `lastLocation`, whose getter still prefers the phone's providers.
        locationProvider?.lastLocation?.addOnSuccessListener { location ->
            if (location != null) {
                lastLocation = LatLng(location.latitude, location.longitude)
                contractView?.locationUpdateReceived()
            }
        }
    }

    /**
     * The blue dot is enabled first, then a fix is requested.
     */
    override fun startLocationUpdates() {
        view?.enableMyLocation()
        forceLocationUpdate()
    }

    /**
     * Any value other than true selects passive tracking.
     */
    override fun setTrackingEnabled(enabled: Boolean) {
        if (enabled) contractView?.startActiveTracking() else contractView?.startPassiveTracking()
    }

    /**
     * Active tracking only for a stored, valid route.
     */
    override fun toggleTrackingService() = setTrackingEnabled(consolidationStore.driverRoute?.isValid() == true)

    override fun activeStopEstimatedTimeArrival(stopDetail: StopDetail?) {
        // A null stop starts no tracking.
        if (stopDetail != null) view?.startEtaTracking(stopDetail, false)
    }

    /**
     * Same as `activeStopEstimatedTimeArrival`.
     */
    override fun navigateToStop(stopDetail: StopDetail?) = activeStopEstimatedTimeArrival(stopDetail)

    override fun moveCamera(bounds: LatLngBounds?, animate: Boolean, padding: Int) {
        // Padding is set first. With bounds it searches without the route reload and without
        // recentring; without bounds it centres on the route.
        view?.setMapPadding(padding)
        if (bounds != null) searchGigs(bounds, false, 0) else view?.centerOnRoute()
    }

    override fun findNearbyGigs() {
        // A refresh search: markers recentre, and the route reloads.
        contractView?.searchNearbyGigs(getActive = true, clearGigs = false, proximityId = 0)
    }

    // ---- the route's stops ----

    private val routeStops: List<DriverRoute.Stop> get() = consolidationStore.driverRoute?.stops.orEmpty()

    /**
     * The given list's size, or the route's stop count when none is given.
     */
    override fun getStopCount(stops: List<*>?): Int = stops?.size ?: routeStops.size

    override fun selectStop(stopIndex: Int) {
        // An index outside the stops is ignored.
        val stop = routeStops.getOrNull(stopIndex) ?: return
        consolidationStore.currentStopId = stop.stopId
        contractView?.switchStops(stopIndex)
    }

    override fun isStopCompleted(stopId: Int): Boolean {
        // The value is used as a position in the route's stops; out of range gives false.
        val stop = routeStops.getOrNull(stopId) ?: return false
        return stop.isStopFinished(getGigDetails(stop.gigIds).orEmpty())
    }

    /**
     * Completion here means the gig carries the alcohol certification.
     */
    override fun isStackCompleted(gigId: Int): Boolean = hasDeliveryCertAlcohol(gigId)

    /**
     * Entries that are not stops are dropped; a stop stays unless its stored gigs finish it.
     */
    override fun filterActiveStops(stops: List<*>?): List<*> =
        (stops ?: routeStops).filterIsInstance<DriverRoute.Stop>().filter { !it.isStopFinished(getGigDetails(it.gigIds).orEmpty()) }

    /**
     * The value is a position in the route's stops; null when it is out of range or the stop has
     * no stored gigs.
     */
    override suspend fun fetchStopDetail(stopId: Int): Any? {
        val stop = routeStops.getOrNull(stopId) ?: return null
        val gigs = getGigDetails(stop.gigIds)?.toMutableList()
        return if (gigs.isNullOrEmpty()) null else StopDetail(stopId, stop.stopId, stop.isPickup, gigs)
    }

    /**
     * Route and details come from the network, are stored with the same event re-apply as
     * `loadDriverRouteDetails`, and the detail is built from the store; errors reach the caller.
     */
    override suspend fun refreshStop(stopId: Int): Any? {
        val route = gigWebService.fetchDriverRoute()
        consolidationStore.driverRoute = route
        val asked = eventAnswers.get()
        val gigs = gigWebService.fetchGigDetails(route.idsString).gigDetails
        roomRepository.storeGigDetails(gigs)
        synchronized(consolidationStore) {
            consolidationStore.saveGigDetails(gigs)
            // An events answer stored while these details were on their way is newer than their events.
            if (asked != eventAnswers.get()) gigs.forEach { gig -> answeredEvents[gig.id]?.let { consolidationStore.updateGigEvents(gig.id, it) } }
        }
        return fetchStopDetail(stopId)
    }

    /**
     * A null list stores a route with no stops. The route is assigned back so the store's setter
     * sees the change.
     */
    override suspend fun saveStops(stops: List<*>?): Any? {
        val route = consolidationStore.driverRoute ?: return null
        route.stops = stops.orEmpty().filterIsInstance<DriverRoute.Stop>().toMutableList()
        consolidationStore.driverRoute = route
        return route
    }

    /**
     * Example: [A, B, C, D] moved from 0 to 2: removing A gives [B, C, D], and inserting at 2
     * gives [B, C, A, D]. An index outside the list changes nothing.
     */
    override fun moveStop(stops: ArrayList<*>?, fromIndex: Int, toIndex: Int, stopDetail: StopDetail?, save: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val list = stops as? ArrayList<Any?> ?: return
        if (fromIndex !in list.indices || toIndex !in list.indices) return
        list.add(toIndex, list.removeAt(fromIndex))
        if (save) scope.launch { saveStops(list) }
    }

    /**
     * The gigs are saved at once; the stops are saved in the background.
     */
    override fun syncStops(stops: List<*>?, gigs: List<*>?) {
        gigs?.filterIsInstance<GigDetail>()?.let { consolidationStore.saveGigDetails(it) }
        scope.launch { saveStops(stops) }
    }

    /**
     * Empty strings stand in for a missing note and the second field.
     */
    override suspend fun saveStopNote(stopId: Int, note: String?): Any? =
        roomRepository.storePickupNotes(stopId, note ?: "", "", false)

    /**
     * Entries that are not GigDetail are skipped.
     */
    override fun markItemsPickedUp(items: List<*>?) {
        items?.filterIsInstance<GigDetail>()?.forEach { roomRepository.itemsConfirmed(it.id, true) }
    }

    override fun labelsScanned(gigId: Int) {
        roomRepository.itemsConfirmed(gigId, true)
    }

    /**
     * Any message is shown first, then the route reloads as a refresh.
     */
    override fun updateStop(stopId: Int, status: String?, message: String?) {
        if (message != null) view?.showStatusMessage(message)
        loadDriverRoute(override = true, isRefreshing = true)
    }

    /**
     * Only a completed stop reloads the route; otherwise any message is just shown.
     */
    override fun updateStopStatus(stopId: Int, completed: Boolean, message: String?) {
        if (completed) updateStop(stopId, null, message) else message?.let { view?.showStatusMessage(it) }
    }

    override fun refreshRoute() = loadDriverRoute(override = true, isRefreshing = true)

    override fun onRouteReset() {
        contractView?.resetActiveRoute()
        loadDriverRoute(override = true, isRefreshing = false)
    }

    override fun resetActiveRouteSlider() {
        contractView?.resetActiveRoute()
    }

    override fun showStops(stops: List<*>?) {
        view?.showRouteOverview()
    }

    override fun showActiveStops() {
        view?.showRouteOverview()
    }

    override fun hideActiveStops() {
        view?.hideRouteOverview()
    }

    override fun showRoutesSettings() {
        view?.showRouteSettings()
    }

    /**
     * Starts as shown, so the first toggle hides the overview.
     */
    private var routeShown = true

    override fun toggleDriverRouteVisibility() {
        routeShown = !routeShown
        if (routeShown) view?.showRouteOverview() else view?.hideRouteOverview()
    }

    /**
     * An inactive navigation brings up the prompt.
     */
    override fun setNavigationActive(active: Boolean) {
        if (active) view?.hideNavigationPrompt() else view?.showNavigationPrompt()
    }

    override fun rejectStreetside() {
        view?.dismissDialogs()
    }

    /**
     * The first assigned block with that id, or null.
     */
    override suspend fun loadBlock(blockId: Int?): Any? =
        consolidationStore.assignedBlocks?.firstOrNull { it.blockId == blockId }

    // ---- support ----

    override fun contactSupport(subject: String?, message: String?) {
        contractView?.chatSupport()
    }

    /**
     * The value is parsed as a gig id: "42" reports gig 42, and a non-number or unknown gig does
     * nothing. The note wins over the reason, and the source defaults to "android". The report is
     * sent as a gig cancel.
     */
    override fun reportIssue(stopId: String?, category: String?, reason: String?, note: String?, source: String?) {
        val gigId = stopId?.toIntOrNull() ?: return
        val here = currentLocationOrZero()
        val gig = consolidationStore.getGigDetail(gigId) ?: return
        cancelGig(gig, CancelGigBody(note ?: reason, category ?: "", here.latitude, here.longitude, source ?: "android"))
    }

    // ---- stop data kept on the phone ----

    private fun scannedList(json: String): ArrayList<String> = ArrayList((cancelGig ?: Json).decodeFromString<List<String>>(json))

    /**
     * Each stored list is a JSON string array, e.g. ["A1","B2"] gives [A1, B2]; malformed JSON
     * throws. No stored barcodes gives null.
     */
    override suspend fun getBarcodesMissing(gigId: Int): ArrayList<String>? = roomRepository.getBarcodes(gigId)?.let { scannedList(it.missing) }
    override suspend fun getBarcodesScanned(gigId: Int): ArrayList<String>? = roomRepository.getBarcodes(gigId)?.let { scannedList(it.scanned) }
    override suspend fun getBarcodesSkipped(gigId: Int): ArrayList<String>? = roomRepository.getBarcodes(gigId)?.let { scannedList(it.skipped) }
    override suspend fun getBarcodesEntered(gigId: Int): ArrayList<String>? = roomRepository.getBarcodes(gigId)?.let { scannedList(it.entered) }

    /**
     * Timestamped now in ISO form with milliseconds.
     */
    override fun saveRecipientContacted(stopId: Int) {
        scope.launch { roomRepository.saveRecipientContacted(stopId, DateUtils2.toIsoMillisString(DateTime.now()), false) }
    }

    override fun saveSenderSupportContacted(stopId: Int?) {
        // A null stop id saves nothing.
        if (stopId == null) return
        scope.launch { roomRepository.saveSenderSupportContact(stopId, DateUtils2.toIsoMillisString(DateTime.now())) }
    }

    override fun savePermissionConfirmed(stopId: Int, name: String) {
        scope.launch { roomRepository.savePermissionsConfirmed(stopId, name, "") }
    }

    override fun packagesCollected(gigId: Int) {
        roomRepository.itemsConfirmed(gigId, true)
    }

    /**
     * Read from the preferences store's cached details.
     */
    override fun getGigDetails(gigIds: List<Int>): List<GigDetail>? = consolidationStore.getGigDetails(gigIds)

    /**
     * The count of pickup barcodes across the gigs, 0 when none are stored.
     */
    override fun getLabelSize(gigIds: List<Int>): Int = amazonPickupLabels(gigIds)?.size ?: 0

    /**
     * Example: gigs with barcodes [a, b] and [c] give [a, b, c]; gigs without barcodes add none.
     */
    override fun amazonPickupLabels(gigIds: List<Int>): List<String>? =
        getGigDetails(gigIds)?.flatMap { it.pickupBarcodes.orEmpty() }

    override fun hasDeliveryCertAlcohol(gigId: Int): Boolean =
        consolidationStore.getGigDetail(gigId)?.hasCertification(DeliveryCertification.ALCOHOL_CERTIFIED) == true

    /**
     * Stops whose gig details are not stored count as unfinished; no route counts 0.
     */
    override val completedStops: Int
        get() = consolidationStore.driverRoute?.stops?.count { stop ->
            getGigDetails(stop.gigIds)?.let { stop.isStopFinished(it) } == true
        } ?: 0

    /**
     * -1 without a route, without a current id, or when no stop matches.
     */
    override val currentStopIndex: Int
        get() = consolidationStore.driverRoute?.stops?.indexOfFirst { it.stopId == consolidationStore.currentStopId } ?: -1

    /**
     * Needs a stored route and a current stop with stored gigs; otherwise `!!` throws.
     */
    override fun getDriverRouteDetails(isPoorConnection: Boolean): Pair<DriverRoute, StopDetail> {
        val (_, stop) = findNextStop()
        return Pair(consolidationStore.driverRoute!!, stop!!)
    }

    // ---- the other stores and services, under the contract's names ----

    override val myProfileStore: ProfileStore get() = profileStore!!
    /**
     * Backed by the field-injected members below.
     */
    override val myPreferenceStore: PreferenceStore get() = preferenceStore
    override val myTalradorRoomRepository: TalradorRoomRepository get() = roomRepository
    override val myWebService: WebService get() = webService
    /**
     * Both names give the attached screen's route fragment, or null.
     */
    override val activeRouteView: ActiveRouteFragment? get() = view?.routeFragment
    override val activeRouteFragment: ActiveRouteFragment? get() = view?.routeFragment

    /**
     * Lateinit and field-injected; reading them earlier throws.
     */
    @Inject lateinit var preferenceStore: PreferenceStore
    @Inject lateinit var webService: WebService

    // ---- GraphQL live updates ----

    private val subscriptions: ApolloSubscriptionManager
        get() = apolloSubscriptionManager ?: ApolloSubscriptionManager().also { apolloSubscriptionManager = it }

    /**
     * Stored under `key` in the subscription manager.
     */
    override fun addSubscription(key: String, apolloCall: Flow<ApolloCall<Operation.Data>>) {
        subscriptions.add(key, apolloCall)
    }

    override fun removeSubscription(key: String) {
        subscriptions.remove(key)
    }

    /**
     * Null when nothing is stored under the key.
     */
    override fun getSubscription(key: String): Flow<ApolloCall<Operation.Data>>? = subscriptions.get(key)

    /** The route repository the component hands in as the subscription store. */
    private val liveRoute: ApolloRouteRepository? get() = apolloSubscriptionManager as? ApolloRouteRepository
    /**
     * Set once by `followLiveRoute` and never reset.
     */
    private var liveRouteUpdates: Job? = null

    /** Each route update the server pushes reloads the driver's route (once per presenter). */
    private fun followLiveRoute() {
        // Runs once per presenter. If no route repository is present yet, the job stays null, and
        // a later attach tries again.
        if (liveRouteUpdates != null) return
        liveRouteUpdates = liveRoute?.let { repository ->
            scope.launch { repository.state.filterNotNull().collect { loadDriverRoute(override = true, isRefreshing = true) } }
        }
    }

    // ---- payouts, phone numbers, firebase token ----

    override fun getPayouts() {
        // Fetches one page of 20 payouts, stores them, then shows Instant Pay on Main; failures
        // are only logged.
        scope.launch {
            try {
                val payouts = gigWebService.getPayoutsCoroutine(PAYOUTS_PER_PAGE)
                profileStore?.payout = payouts
                withContext(Dispatchers.Main) { contractView?.showInstantPay(payouts) }
            } catch (e: Exception) {
                Log.e(TAG, "getPayouts", e)
            }
        }
    }

    override fun getAgentPhoneNumber(stopDetail: StopDetail?) {
        // A stop without a gig does nothing. Pickup stops ask for the pickup agent, and all others
        // for the delivery agent.
        val gig = stopDetail?.gig ?: return
        val agent = if (stopDetail.isPickup) "pickup_agent" else "delivery_agent"
        disposables.add(
            gigWebService.getAgentPhoneNumber(gig.id, agent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contractView?.showContactDialog(stopDetail, it.phoneNumber) }, { Log.e(TAG, "getAgentPhoneNumber", it) })
        )
    }

    /** action "sms" texts the number, anything else dials it. */
    override fun getAgentPhoneNumberWithAction(gigId: Int, isPickup: Boolean, action: String) {
        // Same lookup as the stop-based version, but it acts on the number straight away.
        val agent = if (isPickup) "pickup_agent" else "delivery_agent"
        disposables.add(
            gigWebService.getAgentPhoneNumber(gigId, agent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (action == "sms") contractView?.smsUser(it.phoneNumber) else contractView?.dialUser(it.phoneNumber)
                }, { Log.e(TAG, "getAgentPhoneNumberWithAction", it) })
        )
    }

    // ---- small screen hand-offs ----

    override fun showStopTransition(type: StopTransitionView.Type, errorCode: String?) {
        // Passes the type and code to the attached screen.
        view?.showStopTransition(type, errorCode)
    }

    /**
     * The screen is told first, then the route reloads with override.
     */
    override fun consolidationComplete() {
        contractView?.consolidationComplete()
        loadDriverRoute(override = true, isRefreshing = false)
    }

    override fun labelSetComplete() {
        contractView?.labelSetComplete()
    }

    override fun showGigDetail(gigDetail: GigDetail?) {
        // The gig's consolidation id is used for the summary request.
        gigDetail?.let { getGigSummary(it.consolidationId) }
    }

    override fun showConsolidation(consolidation: Consolidation?) {
        // A null consolidation shows nothing.
        consolidation?.let { view?.showConsolidationDetails(it) }
    }

    override fun clearRoute() {
        // The stored route is cleared before the map.
        consolidationStore.driverRoute = null
        view?.clearMap()
    }

    override fun clearMarkers() {
        view?.clearMap()
    }

    /**
     * Reads the store behind `localDataSource`, which throws before injection.
     */
    override fun getDefaultPrinter(): String? = localDataSource.getDefaultPrinter()

    override suspend fun scanOrderLabels(
        orderIds: List<String>,
        printer: String?,
        context: Context,
        verify: (ScanResult) -> Unit,
        background: (ScanResult) -> Unit
    ) {
        // The barcode sets cover every gig on the stored route. Lookups run on the calling
        // dispatcher, and the callbacks run on Main.
        val gigIds = consolidationStore.driverRoute?.gigIds.orEmpty()
        val entered = gigIds.flatMap { getBarcodesEntered(it).orEmpty() }.toSet()
        val scanned = gigIds.flatMap { getBarcodesScanned(it).orEmpty() }.toSet()
        val skipped = gigIds.flatMap { getBarcodesSkipped(it).orEmpty() }.toSet()
        withContext(Dispatchers.Main) {
            for (orderId in orderIds) {
                // The first match wins in this order. Example: an id that is both scanned and
                // skipped is verified as OK, and an id in no set is an error.
                when (orderId) {
                    in entered -> background(ScanResult.OK(orderId))
                    in scanned -> verify(ScanResult.OK(orderId))
                    in skipped -> verify(ScanResult.Uncertain(orderId))
                    else -> verify(ScanResult.Error(orderId))
                }
            }
        }
    }

    override fun broadcastStopCompleted(stopDetail: StopDetail) {
        // Publishes one route update with `load` set on the Rx bus.
        RxBus.publish(RxEvent.UpdateActiveRoute(load = true))
    }

    override fun goToNDRAttempt(context: Context) {
        // Nothing opens without a FragmentActivity or a current stop with stored gigs.
        val activity = context.findFragmentActivity() ?: return
        val stop = findNextStop().second ?: return
        val consolidations = ArrayList(localDataSource.consolidations.orEmpty())
        SupportFragment.newInstance(stop, SupportFragment.StartPath.RECIPIENT_UNAVAILABLE, consolidations)
            .show(activity.supportFragmentManager, "SupportFragment")
    }

    override fun stopLocationUpdates() {
        view?.disableMyLocation()
    }

    override fun resetView() {
        view?.resetMap(false)
    }

    /**
     * Clears `pendingDisposable` and all held calls, but not coroutine work.
     */
    override fun disposeDisposable() {
        pendingDisposable?.dispose()
        disposables.clear()
    }

    // ---- members the pickup and delivery collectors use ----

    /** The collectors read the last fix as locationTracker.lastKnownLocation. */
    val locationTracker: HomePresenter get() = this
    /**
     * These names all return the current fix through `lastLocation`.
     */
    val lastKnownLocation: LatLng? get() = lastLocation
    fun getLocationRepository(): HomePresenter = this
    fun currentLocation(): LatLng? = lastLocation
    val analyticsProvider: AnalyticsManager? get() = analyticsManager

    /** Posts one gig event and waits for the server, storing the events it returns. */
    private suspend fun postGigEventNow(type: EventType, gigIds: List<Int>, occurredAt: DateTime = DateTime.now()) {
        // Unlike `postGigEvents`, it suspends until the answer is stored, sends `occurredAt`,
        // skips no gigs and throws to the caller.
        val here = currentLocationOrZero()
        val event = BulkGigEventsBody.BulkGigEvent(
            eventType = eventName(type),
            latitude = here.latitude,
            longitude = here.longitude,
            gigIds = gigIds,
            occurredAt = DateUtils2.toIsoMillisString(occurredAt)
        )
        val response = gigWebService.fetchBulkGigEvents(BulkGigEventsBody(listOf(event)))
        storeGigEvents(response)
    }

    /** The events of each gig as the last events answer gave them, and how many events answers were stored. */
    private val answeredEvents = java.util.concurrent.ConcurrentHashMap<Int, List<GigEvent>>()
    private val eventAnswers = java.util.concurrent.atomic.AtomicInteger()

    /**
     * Each answer is stored under the store's monitor and counted only after every gig is written,
     * so a detail load that sees a new count finds the events already in the map.
     */
    private fun storeGigEvents(response: BulkGigEventsResponse) = synchronized(consolidationStore) {
        response.gigs.forEach { answeredEvents[it.gigId] = it.events; consolidationStore.updateGigEvents(it.gigId, it.events) }
        eventAnswers.incrementAndGet()
    }

    /**
     * Suspends until the server answers.
     */
    suspend fun postEnrouteToPickup(gigIds: List<Int>) = postGigEventNow(EventType.ENROUTE_TO_PICKUP, gigIds)

    /**
     * The arrival time is sent as the event's time.
     */
    suspend fun postArrivedAtPickup(gigIds: List<Int>, autoArrived: Boolean, arrivedAt: DateTime) =
        postGigEventNow(EventType.ARRIVED_AT_PICKUP, gigIds, arrivedAt)

    /** The stored barcodes of one kind ("barcode_scanned", "barcode_entered", "barcode_missing", "barcode_skipped"). */
    fun loadRouteStops(barcodes: BarcodeScan?, kind: String): ArrayList<String> {
        // No stored barcodes, or an unknown kind, gives an empty list.
        barcodes ?: return ArrayList()
        return when (kind) {
            "barcode_scanned" -> scannedList(barcodes.scanned)
            "barcode_entered" -> scannedList(barcodes.entered)
            "barcode_missing" -> scannedList(barcodes.missing)
            "barcode_skipped" -> scannedList(barcodes.skipped)
            else -> ArrayList()
        }
    }

    /** Barcodes typed in by hand for a gig (sent as the manual confirmations). */
    suspend fun submitPickup(gigId: Int): ArrayList<String> = getBarcodesEntered(gigId) ?: ArrayList()

    /** Barcodes scanned for a gig (sent as the piece ids). */
    suspend fun fetchStackDetails(gigId: Int): ArrayList<String> = getBarcodesScanned(gigId) ?: ArrayList()

    /**
     * Example: LatLng(40.5, -74.25) becomes ("40.5", "-74.25"); null stays null.
     */
    private fun stringLatLng(location: LatLng?): StringLatLng? =
        location?.let { StringLatLng(it.latitude.toString(), it.longitude.toString()) }

    /**
     * An empty photo string becomes a null image. The gig id and the four barcode lists form the
     * items.
     */
    fun buildRequestBody(
        currentLocation: LatLng?,
        gigPhotoBase64: String,
        imageSource: String?,
        imageLatitude: String?,
        imageLongitude: String?,
        gigInfo: Int,
        autoArrived: Boolean,
        scanned: List<String>,
        missing: List<String>,
        manuallyEntered: List<String>,
        skipped: List<String>,
    ): TalradorRequestBody = TalradorRequestBody(
        location = stringLatLng(currentLocation),
        items = ScanningItems(gigInfo, scanned, manuallyEntered, missing, skipped),
        source = imageSource,
        latitude = imageLatitude,
        longitude = imageLongitude,
        image = gigPhotoBase64.ifEmpty { null },
    )

    /**
     * The verification is left out when `isNullOrEmpty` holds for it. The signature is sent as
     * given, null included.
     */
    fun buildDeliveryRequest(
        currentLocation: LatLng?,
        signatureBase64: String?,
        signatureLatitude: String?,
        signatureLongitude: String?,
        signatureName: String?,
        recipientIdType: String?,
        recipientBirthDate: String?,
        recipientScanMethod: String?,
        recipientIdNumber: String?,
        gigId: Int,
        deliveryPartial: Boolean,
        proofOfDeliveryImageIds: List<String>,
        missingPieceIds: List<String>,
        pieceIds: List<String>,
        skippedPieceIds: List<String>,
    ): TalradorRequestBody = TalradorRequestBody(
        location = stringLatLng(currentLocation),
        recipientName = signatureName,
        deliveryVerification = DeliveryVerification(recipientIdNumber, recipientBirthDate, recipientIdType, recipientScanMethod)
            .takeUnless { it.isNullOrEmpty() },
        items = ScanningItems(gigId, pieceIds, proofOfDeliveryImageIds, missingPieceIds, skippedPieceIds),
        latitude = signatureLatitude,
        longitude = signatureLongitude,
        image = signatureBase64,
    )

    /**
     * Uploaded images are sent only when the metadata has a non-empty URL; the file name is the
     * given id, else the metadata's own. An empty photo becomes null.
     */
    fun createDeliveryDetailsRequest(
        eventData: LatLng?,
        photo: String,
        imageSource: String?,
        imageLatitude: String?,
        imageLongitude: String?,
        deliveryNotes: String?,
        iqsId: String?,
        iqsMetadata: PhotoDetails?,
    ): TalradorRequestBody = TalradorRequestBody(
        location = stringLatLng(eventData),
        talradorNotes = deliveryNotes,
        source = imageSource,
        latitude = imageLatitude,
        longitude = imageLongitude,
        image = photo.ifEmpty { null },
        uploadedImages = iqsMetadata?.takeIf { it.iqsUrl.isNotEmpty() }?.let {
            // One uploaded image carrying the photo's source and coordinates.
            listOf(UploadedImage(fileName = iqsId ?: it.iqsId, source = imageSource, latitude = imageLatitude, longitude = imageLongitude, imageUrl = it.iqsUrl))
        },
    )

    /** After the delivery details are posted: the gigs' stop data is dropped and the route reloaded. */
    suspend fun returnBulkAndClearStoreObjects(gigIds: List<Int>, isCached: Boolean, isAmazon: Boolean) {
        // Stop data is removed for every gig before the active stop is cleared on Main.
        gigIds.forEach { roomRepository.removeStopData(it) }
        withContext(Dispatchers.Main) {
            consolidationStore.setStopActive("")
            // Cached deliveries skip the route reload.
            if (!isCached) loadDriverRoute(override = true, isRefreshing = true)
        }
    }

    /**
     * Returns before the post finishes; the de-duplicated ENROUTE_TO_PICKUP post runs on `scope`.
     */
    override suspend fun acceptGigs(gigIds: List<Int>) = enrouteToPickupController(gigIds)

    /**
     * Exposes the injected support chat API.
     */
    override fun chatBotApi(): SupportChatApi = supportChatApi

    /**
     * Deletes a stored photo file once it has been sent. The gigs of one pickup share one photo file: it stays while
     * another gig holding it still waits for its pickup confirmation (the gig just confirmed stores its events after
     * this clean-up, so it is still counted).
     */
    suspend fun handleStopChange(filePath: String?) {
        // Example: gigs 1 and 2 share file f and neither is confirmed, so the count is 2 and the
        // file stays. With a count of 1, f is deleted.
        filePath ?: return
        val gigs = getGigDetails(consolidationStore.driverRoute?.gigIds.orEmpty()).orEmpty()
        if (gigs.count { !it.hasEvent(EventType.PICKUP_CONFIRMED) && roomRepository.getPhotoDetails(it.id)?.filePath == filePath } > 1) return
        // A missing file is not an error: `delete` returns false, and that result is ignored.
        withContext(Dispatchers.IO) { java.io.File(filePath).delete() }
    }

    /** Same clean-up for the other name the photo collectors use: a local copy is deleted. */
    suspend fun openReceipt(path: String?) = handleStopChange(path)

    /**
     * Stored only in the preferences store, without the answered-events re-apply used by route
     * loads.
     */
    suspend fun fetchGigDetail(gig: GigDetail) {
        val details = gigWebService.fetchGigDetails(gig.id.toString())
        consolidationStore.saveGigDetails(details.gigDetails)
    }

    /**
     * Reloads through `getDriverRoute` as a non-refresh.
     */
    fun updateDrivingState(drivingState: DrivingState) {
        getDriverRoute(isRefreshing = false, drivingState = drivingState)
    }

    // ---- map and route calls HomeFragment makes ----

    override var selectedStop: Int? = null
        set(value) {
            // A non-null value requests that id's summary; null only clears it.
            field = value
            value?.let { getGigSummary(it) }
        }

    /**
     * Highlights by fetching the stack's consolidations with this one first.
     */
    override fun highlightStack(marker: StackTalradorMarker, consolidationId: Int) =
        getStackGigSummaryWithPrimary(marker, consolidationId)

    /**
     * Fetches the stack's consolidations again.
     */
    override fun removeStackMarker(marker: StackTalradorMarker) = getStackGigSummary(marker)

    /** Keeps the consolidations shown on the map in the search results the cards are built from. */
    override fun updateConsolidations(consolidations: List<Consolidation>, stacks: List<Stack>) {
        // Stored in Room and redrawn; recentring follows the last search's refresh flag.
        saveConsolidations(consolidations)
        createMarkers(consolidations, stacks)
    }

    /**
     * Stored only; no markers are redrawn.
     */
    override fun updateConsolidations(consolidations: HashMap<Int, Consolidation>) =
        saveConsolidations(consolidations.values.toList())

    /**
     * Enables location, asks for a fix, then asks to locate the driver.
     */
    override fun onMapReady() {
        startLocationUpdates()
        trackLocation(true)
    }

    override fun resetRoute() {
        // Restarts the one-minute return to search, then reloads the route.
        restartGigReturnTimer()
        loadDriverRoute(override = true, isRefreshing = false)
    }

    override fun resetRouteState() {
        // Empty strings clear the active stop and the status message.
        consolidationStore.setStopActive("")
        profileStore?.setStatusMessage("")
    }

    override fun notifyRouteChanged() = refreshRoute()

    override fun onRouteFinished() {
        // Passive tracking once no valid route is stored.
        if (consolidationStore.driverRoute?.isValid() != true) setTrackingEnabled(false)
    }

    override fun showRouteSummary() {
        // Without a stored route nothing is shown.
        consolidationStore.driverRoute?.let { route ->
            val (_, stop) = findNextStop()
            // Shown as a good-connection view.
            showActiveRouteLocal(stop, route, false)
        }
    }

    /**
     * Turns the loading state on.
     */
    override fun showMapLoading() = setMapLoading(true)

    // Its one caller, HomeFragment.switchStop, calls it right after showing the chosen stop: it shows no loading
    // and leaves that stop's sheet open.
    override fun showNoRoute() = setMapLoading(false)

    /**
     * Disposes pending Rx calls.
     */
    override fun hideProgress() {
        disposeDisposable()
    }

    /**
     * Reloads the assigned blocks.
     */
    override fun refreshBlock() = loadAssignedBlocks()

    /**
     * Reloads the profile and its scorecard.
     */
    override fun onMenuRequested() = loadCurrentProfile()

    /**
     * Same as `stopWorker`.
     */
    override fun pause() {
        gigReturnTimer?.cancel()
        gigReturnTimer = null
    }

    /**
     * Saves one account setting, then reloads the settings so the screen shows the server's
     * values.
     */
    override fun openNavigation(setting: String, value: String) {
        val profileId = consolidationStore.profileId
        disposables.add(
            gigWebService.updateAccountSettings(profileId, AccountSettingBody(setting, value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadCurrentProfileSettings() }, { Log.e(TAG, "openNavigation", it) })
        )
    }

    /**
     * Same as `cancelGigWithOffer`.
     */
    override fun cancelRouteWithOffer(gigDetail: GigDetail?, body: CancelOfferBody?, reload: Boolean) =
        cancelGigWithOffer(gigDetail, body, reload)

    /**
     * Reloads the route as a refresh.
     */
    override fun fetchActiveRoute() = loadDriverRoute(override = true, isRefreshing = true)

    /** The phone's newest fix, else the last fix the map asked for ([lastLocation]), else 0,0. */
    private fun currentLocationOrZero(): LatLng = lastLocation ?: LatLng(0.0, 0.0)

    /**
     * Constants for logging, timing, paging and the server clock check.
     */
    companion object {
        private const val TAG = "HomePresenter"
        // One minute, in milliseconds.
        private const val GIG_RETURN_DELAY = 60_000L
        private const val PAYOUTS_PER_PAGE = 20
        // One minute of allowed difference between the server and phone clocks.
        private const val MAX_CLOCK_SKEW_MS = 60_000L
        // The page is fetched only for the Date header of its response.
        private const val SERVER_TIME_URL = "https://www.google.com/search?q=time"
        // Lowercase is fine, because Headers matches names case-insensitively.
        private const val HEADER_DATE = "date"
    }
}
