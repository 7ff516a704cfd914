package com.talrador.drive.android.app.home

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.perf.FirebasePerformance
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.apollo.ApolloClientController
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
import api.BlockApi
import api.DriverScorecardApi
import api.DriverServerStatusApi
import api.ImageUploadApi
import api.SupportChatApi
import api.TalradorApi
import api.TrackLocationApi
import api.VehicleInfoApi
import codec.JsonCodec
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.LocationProvider
import retrofit2.HttpException

/**
 * The home screen's presenter: every server call of the map, the offers and the active route goes
 * through it (route search, driver route, check-in, authenticity check, tack-on offers, cancel
 * offer/gig, sender review). Its fields are set after construction by HomePresenter_MembersInjector
 * (the field names are the injector's); the names the home collectors use (gigWebService,
 * consolidationStore, talradorRoomRepository …) are views onto the same fields.
 */
class HomePresenter @Inject constructor() : HomeContract.Presenter {

    /** What the driver was doing when a route reload was asked for (see HomeContract.getDriverRoute). */
    enum class DrivingState { NONE, PICKUP_COMPLETE, DELIVERY_COMPLETE }

    @JvmField var accessTokenRepository: AccessTokenRepository? = null
    @JvmField var activeRouteRepository: ActiveRouteRepository? = null
    @JvmField var analyticsManager: AnalyticsManager? = null
    @JvmField var apolloClient: ApolloClientController? = null
    @JvmField var apolloSubscriptionManager: ApolloSubscriptionManager? = null
    @JvmField var gigStore: DriverScorecardApi? = null
    @JvmField var cacheService: DriverServerStatusApi? = null
    @JvmField var locationProvider: LocationProvider? = null
    @JvmField var routeApi: ImageUploadApi? = null
    @JvmField var cancelGig: JsonCodec? = null
    @JvmField var localCache: MapPosition? = null
    @JvmField var cancelCollection: NetworkConnectivityRepository? = null
    @JvmField var localRepository: DriverPreferences? = null
    @JvmField var profileStore: DriverDataCache? = null
    @JvmField var notificationManager: TalradorNotificationManager? = null
    @JvmField var localDatabase: RouteStore? = null
    @JvmField var gigService: BlockApi? = null
    @JvmField var driverApi: TrackLocationApi? = null
    @JvmField var stopApi: VehicleInfoApi? = null
    @JvmField var gigApi: TalradorApi? = null

    override lateinit var supportChatApi: SupportChatApi
    override lateinit var roomRepository: TalradorRoomRepository

    /** The screen, set by attachView and cleared by dropView. */
    var view: HomeView? = null

    val disposables = CompositeDisposable()
    var pendingDisposable: Disposable? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var gigReturnTimer: Timer? = null
    private var lastLocation: LatLng? = null
    private var searchResults: ConsolidationSearchResponse? = null

    // The names the home collectors and handlers use for the injected fields.
    val gigWebService: TalradorApi get() = gigApi!!
    val consolidationStore: DriverPreferences get() = localRepository!!
    val talradorRoomRepository: TalradorRoomRepository get() = roomRepository
    fun getNotificationManager(): TalradorNotificationManager = notificationManager!!

    fun attachView(view: HomeView) {
        this.view = view
    }

    override fun takeView(view: HomeContract.View) {
        this.view = view as? HomeView
    }

    override fun dropView() {
        view = null
        disposables.clear()
        gigReturnTimer?.cancel()
    }

    // ---- map search (B2) ----

    override fun searchGigs(visibleBounds: LatLngBounds, getActive: Boolean, proximityId: Int) {
        val body = NewGigSearchBody(
            BoundingBox(
                BasicLocation(visibleBounds.northeast.latitude, visibleBounds.northeast.longitude, null, null, null),
                BasicLocation(visibleBounds.southwest.latitude, visibleBounds.southwest.longitude, null, null, null)
            )
        )
        view?.showLoading()
        disposables.add(
            gigWebService.searchConsolidations(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    view?.hideLoading()
                    applySearchResponse(this, data)
                    if (getActive) loadDriverRoute(override = false)
                }, { error ->
                    view?.hideLoading()
                    Log.e(TAG, "searchGigs", error)
                    view?.clearGigSearch()
                })
        )
    }

    /** Keeps the last search's consolidations, so the cards and the detail dialog read them back. */
    fun saveConsolidations(consolidations: List<Consolidation>) {
        consolidationStore.assignedConsolidations = consolidations
    }

    /** Draws the search answer: one marker per consolidation, one per stack. */
    fun showSearchResults(data: ConsolidationSearchResponse) {
        searchResults = data
        createMarkers(data.consolidations ?: arrayListOf(), data.stacks ?: arrayListOf())
        view?.showGigsList()
    }

    // ---- driver route (C1) ----

    override fun loadDriverRoute(override: Boolean, isRefreshing: Boolean) {
        val trace = FirebasePerformance.getInstance().newTrace("home_main")
        trace.start()
        scope.launch { loadDriverRoute(this@HomePresenter, !isRefreshing, trace, !override) }
    }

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
                return
            }
        }
        loadDriverRoute(override = true, isRefreshing = isRefreshing)
    }

    fun isRouteValid(route: DriverRoute): Boolean = route.isValid()

    fun checkRouteReady(): Boolean = view != null && localRepository?.accessToken != null

    fun startBlockOnRoute() {
        startBlock(consolidationStore.currentBlock)
    }

    /** The route's current stop and its index, or the first stop. */
    fun findNextStop(): Pair<Int, StopDetail?> {
        val stops = consolidationStore.driverRoute?.stops ?: return Pair(0, null)
        val index = stops.indexOfFirst { it.stopId == consolidationStore.currentStopId }.coerceAtLeast(0)
        val stop = stops.getOrNull(index) ?: return Pair(0, null)
        val gigs = getGigDetails(stop.gigIds)?.toMutableList()
        return Pair(index, if (gigs.isNullOrEmpty()) null else StopDetail(index, stop.stopId, stop.isPickup, gigs))
    }

    override fun getGigDetails(gigIds: List<Int>): List<GigDetail>? = consolidationStore.getGigDetails(gigIds)

    fun showStopDetail(stopDetail: StopDetail?, index: Int, isPoorConnection: Boolean) {
        consolidationStore.currentStopId = consolidationStore.driverRoute?.stops?.getOrNull(index)?.stopId
        view?.showActiveRoute(stopDetail, consolidationStore.driverRoute, consolidationStore.currentBlock, false, !isPoorConnection)
    }

    fun showRouteLoadError() {
        view?.showStopTransition(StopTransitionView.Type.ERROR, null)
    }

    /** Reloads the route when the timer runs out; delay in ms (default one minute). */
    fun restartGigReturnTimer(delay: Long = GIG_RETURN_DELAY) {
        gigReturnTimer?.cancel()
        gigReturnTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() = loadDriverRoute(override = true, isRefreshing = true)
            }, delay)
        }
    }

    override fun loadDriverRouteDetails(ids: String) {
        if (ids.isEmpty()) return
        scope.launch {
            try {
                val details = gigWebService.fetchGigDetails(ids)
                roomRepository.storeGigDetails(details.gigDetails)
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

    override fun showActiveRouteLocal(stopDetail: StopDetail?, driverRoute: DriverRoute?, isPoorConnection: Boolean) {
        view?.showActiveRoute(stopDetail, driverRoute, consolidationStore.currentBlock, false, !isPoorConnection)
    }

    // ---- gig summary ----

    override fun getGigSummary(gigId: Int?) {
        if (gigId == null) return
        disposables.add(
            gigWebService.getConsolidationDetail(gigId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GigSummarySuccessReference(this), GigSummaryFailureReference(this))
        )
    }

    fun onGigSummarySuccess(summary: Consolidation) {
        view?.showConsolidationDetails(summary)
    }

    fun onGigStackSummarySuccess(stackSummary: ConsolidationsResponse) {
        stackSummary.consolidations.firstOrNull()?.let { view?.showConsolidationDetails(it) }
    }

    fun onGigSummaryFailure(throwable: Throwable) {
        Log.e(TAG, "gig summary", throwable)
        view?.showStopTransition(StopTransitionView.Type.ERROR, null)
    }

    // ---- offers (B4/B5) ----

    override fun cancelBid(gigDetail: GigDetail) {
        val offerId = gigDetail.acceptedOffer?.id ?: return
        disposables.add(
            gigWebService.cancelConsolidationOfferById(gigDetail.consolidationId, offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadDriverRoute(override = true, isRefreshing = false) }, CancelBidOfferFailureFirst(this))
        )
    }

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

    override fun cancelBidWithReason(gigDetail: GigDetail, cancelOfferBody: CancelOfferBody, showTransition: Boolean) =
        cancelBidWithReason(gigDetail.consolidationId, gigDetail.acceptedOffer?.id, cancelOfferBody, showTransition)

    override fun cancelBidWithReasonActive(gigDetail: GigDetail, cancelOfferBody: CancelOfferBody, showTransition: Boolean) =
        cancelBidWithReason(gigDetail.consolidationId, gigDetail.acceptedOffer?.id, cancelOfferBody, showTransition)

    override fun cancelBidsWithReason(gigDetails: List<GigDetail>, cancelOfferBody: CancelOfferBody) {
        gigDetails.distinctBy { it.consolidationId }.forEach { cancelBidWithReason(it, cancelOfferBody, false) }
    }

    fun onCancelOfferFailure(throwable: Throwable) {
        Log.e(TAG, "cancel offer", throwable)
        view?.showStopTransition(StopTransitionView.Type.ERROR, null)
    }

    // ---- gigs (C23) ----

    override fun cancelGig(gigDetail: GigDetail, cancelGigBody: CancelGigBody) {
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

    override fun cancelGigs(gigDetails: List<GigDetail>, cancelGigBody: CancelGigBody) {
        gigDetails.forEach { cancelGig(it, cancelGigBody) }
    }

    fun onCancelGigFailure(throwable: Throwable) {
        Log.e(TAG, "cancel gig", throwable)
        view?.showSupportTransition(SupportTransitionView.Type.ERROR, null)
    }

    /** Sends the rating the driver gave the sender (stored locally by saveRating) for the gig. */
    override suspend fun postSenderReview(gigId: Int) {
        val rating = roomRepository.getRatingsDetail(gigId) ?: return
        val gig = gigWebService.fetchGigDetails(gigId.toString()).gigDetails.firstOrNull() ?: return
        gigWebService.rateGig(gigId, RatingBody(Rating(gig.sender.id, rating.rating, rating.reviewNotes)))
            .subscribeOn(Schedulers.io())
            .blockingAwait()
    }

    override fun saveRating(stopId: Int, rating: Int, notes: String) {
        roomRepository.storeRatingsDetail(stopId, rating, notes) { }
    }

    // ---- device, profile, identity (A7, B11) ----

    /** POST /check_ins; 426 means the app is too old: the view shows the forced-update dialog. */
    override suspend fun checkInDevice() {
        try {
            gigWebService.checkInDevice(CheckInDeviceBody()).blockingGet()
        } catch (e: HttpException) {
            if (e.code() == 426) withContext(Dispatchers.Main) { (view as? HomeContract.View)?.displayForceUpdateDialog() }
        } catch (e: Exception) {
            Log.e(TAG, "checkInDevice", e)
        }
    }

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

    override fun loadCurrentProfile() {
        disposables.add(
            gigWebService.getMyProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    consolidationStore.profile = response.profile
                    view?.showMenu(consolidationStore.accessToken)
                }, { Log.e(TAG, "loadCurrentProfile", it) })
        )
    }

    override val currentProfile: ProfileLite? get() = localRepository?.profile
    override val profile: ProfileLite? get() = localRepository?.profile
    override val driverPreferences: DriverPreferences get() = consolidationStore
    override val localDataSource: DriverPreferences get() = consolidationStore
    override val currentLocation: LatLng? get() = lastLocation

    override fun submitFailedIdScan(name: String?, id: String?, dob: String?, state: String?, scan: String?) {
        disposables.add(
            gigWebService.reportFailedIdScan(FailedIdScanBody(FailedIdScanBody.FailedScan(name, id, dob, state, scan)))
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Log.e(TAG, "submitFailedIdScan", it) })
        )
    }

    override fun submitSuccessfulIdScan() {
        disposables.add(
            gigWebService.reportSuccessfulIdScan()
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Log.e(TAG, "submitSuccessfulIdScan", it) })
        )
    }

    // ---- proximity alerts (B7) ----

    override fun getProximityAlerts() {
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
        val here = lastLocation ?: return
        val alert = ProximityAlert(address = BasicLocation(here.latitude, here.longitude, null, null, null))
        disposables.add(
            gigWebService.createProximityAlert(ProximityAlertBody(alert))
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Log.e(TAG, "addProximityAlert", it) })
        )
    }

    // ---- tack-on offers (B8) ----

    /**
     * A tack-on push: the view shows its countdown card; silent pushes (the driver already has the
     * card) answer the server at once with the driver's position.
     */
    override fun tackOnReceived(notificationType: String?, notification: FcmListenerService.TackOnNotification?, silent: Boolean) {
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
                    view?.handleIncomingMessage(notificationType, notification, Continuation<Any?>(coroutineContext) { })
                }
            }
        }
    }

    override fun trackLocation(locateMe: Boolean) {
        if (locateMe) view?.locateMe(true, false)
    }

    companion object {
        private const val TAG = "HomePresenter"
        private const val GIG_RETURN_DELAY = 60_000L
    }
}
