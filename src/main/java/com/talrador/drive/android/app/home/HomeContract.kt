/*
 * Declares the home screen's view-presenter contract in two halves: the nested View lists what the
 * screen must show or do, and the outer interface lists the presenter's operations. Presenter
 * joins them by extending BasePresenter<View> and HomeContract, so one implementing class answers
 * for the presenter side while a separate screen class implements View. HomeContract itself
 * extends ResultCallback, so any presenter also carries that callback's members. Members marked
 * suspend must be called from a coroutine. Default arguments declared here are inherited by
 * implementations, which may not declare their own defaults for these parameters.
 */
package com.talrador.drive.android.app.home

import android.content.Context
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.talrador.drive.android.app.BasePresenter
import com.talrador.drive.android.app.BaseView
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DriverActionData
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.GigTalradorMarker
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.data.model.Stack
import com.talrador.drive.android.app.data.model.StackTalradorMarker
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.remote.model.CancelCollectionBody
import com.talrador.drive.android.app.data.remote.model.CancelGigBody
import com.talrador.drive.android.app.data.remote.model.CancelOfferBody
import com.talrador.drive.android.app.data.remote.model.PayoutResponse
import com.talrador.drive.android.app.data.remote.service.WebService
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.views.StopTransitionView
import com.talrador.drive.android.app.views.ScanResult
import com.talrador.drive.android.app.views.SupportTransitionView
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime
import api.SupportChatApi
import com.talrador.drive.android.app.ResultCallback
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.service.FcmListenerService

/**
 * This specifies the contract between the view and the presenter.
 *
 * Pairs the screen interface with its presenter. The presenter is bound to View through
 * BasePresenter<View>, so a method added here must be implemented by both sides.
 */
interface HomeContract : ResultCallback {

    /**
     * Screen half of the contract; it extends BaseView, so an implementer also owes BaseView's
     * members. Inside this interface the bare name View means the interface itself, which is why
     * the view properties below spell out android.view.View.
     */
    interface View : BaseView {
        fun shouldShowMenuJewel(profile: ProfileLite?)
        fun updateMap(consolidation: Consolidation?)
        /**
         * selectedConsolidation defaults to 0, so updateMapStack(stack) and updateMapStack(stack,
         * 0) are the same call; an overriding screen inherits that default and cannot change it.
         */
        fun updateMapStack(
            stack: StackTalradorMarker?,
            selectedConsolidation: Int = 0
        )

        val mySecondaryStopView: android.view.View
        val myStopView: android.view.View
        val myActiveViewInactive: android.view.View
        val myActiveViewActive: android.view.View
        val myStackView: android.view.View
        val myMarkerView: android.view.View
        /**
         * Nullable, so callers must handle a screen that has no active-route fragment to hand
         * back.
         */
        val myActiveRouteView: ActiveRouteFragment?
        fun findProximityAlert(proximityId: Int)

        fun showBlockZone(block: Block)

        fun addBlockGeofence(block: Block)

        /**
         * With the default, blockCompleted() is the isRouteCompleted = false case; only a caller
         * that passes true selects the other case.
         */
        fun blockCompleted(isRouteCompleted: Boolean = false)

        fun initializeNavigationSdk()

        fun hideBlockZone()
        fun switchStops(index: Int)
        fun signatureAdded(name: String)
        fun showRefreshErrorState()
        fun showLookingForNextGigs()
        /**
         * Both flags default to false and share the Boolean type, so passing them by name, as in
         * routeComplete(continueDriving = true), keeps them from being swapped by position.
         */
        fun routeComplete(blockCompleted: Boolean = false, continueDriving: Boolean = false)
        fun clearAppCache()
        fun loadStartingData(accessTokenValidUntil: String)
        fun showInstantPay(payoutResponse: PayoutResponse)
        fun showReturnError()
        fun showCancellationError()
        fun consolidationComplete()
        fun sendAllRoutesCompletedEvent()
        fun smsUser(number: String?)
        fun dialUser(number: String?)
        fun showIDVSecondaryState(response: AuthenticityVerificationResponse)
        fun cancelOfferSuccess()
        fun locationUpdateReceived()
        fun showFoundGigOnBlock()
        fun showGigCardErrorState()
        fun startBlockTimer(seconds: Int, isEndOfBlock: Boolean)
        fun showContinueBlock(endTime: String)
        fun updateDarkMode(mode: Int)
        fun nextScreen(tag: String)
        /**
         * errorCode defaults to null, so showStopTransition(type) passes no code; the same holds
         * for showSupportTransition below.
         */
        fun showStopTransition(type: StopTransitionView.Type, errorCode: String? = null)
        fun showSupportTransition(type: SupportTransitionView.Type, errorCode: String? = null)
        fun chatSupport()
        fun showCommittedCapacityCheckInAtLocation()
        fun startRefreshTimer()
        fun sendCompleteGigEvents(id: Int, payout: Int)
        fun arriveAtPickup()
        fun startPickup()
        fun pickupAttempted(isPickup: Boolean = false)
        fun pickupComplete()
        fun arriveAtDelivery()
        fun deliveryComplete()
        fun startActiveTracking()
        fun startPassiveTracking()
        fun startEtaTracking(stopDetail: StopDetail?)
        fun resetActiveRoute()
        /**
         * Every parameter has a default, so showActiveRoute() compiles. checkLocation is the only
         * one defaulting to true, so a caller that wants it off must pass checkLocation = false,
         * by name when the earlier arguments are skipped.
         */
        fun showActiveRoute(
            stopDetail: StopDetail? = null,
            driverRoute: DriverRoute? = null,
            block: Block? = null,
            isPoorConnection: Boolean = false,
            checkLocation: Boolean = true
        )

        fun showContactDialog(stopDetail: StopDetail?, number: String)
        fun resetMap(searchMap: Boolean = false)
        /**
         * A bare searchNearbyGigs() is searchNearbyGigs(getActive = true, clearGigs = false,
         * proximityId = 0).
         */
        fun searchNearbyGigs(getActive: Boolean = true, clearGigs: Boolean = false, proximityId: Int = 0)
        fun showPotosToggle(override: Boolean = false)
        fun searchFailed()
        /**
         * Markers arrive as lists grouped under Int keys. The concrete HashMap and ArrayList types
         * are part of the signature, so callers must build those mutable types; a read-only Map or
         * List will not compile here. The same holds for the two marker methods below.
         */
        fun displayMarkers(
            markers: HashMap<Int, ArrayList<TalradorMarker>>,
            isSearch: Boolean
        )

        fun displayActiveMarkers(
            markers: HashMap<Int, ArrayList<TalradorMarker>>,
            isAvailable: Boolean
        )

        fun displayEndMarkers(markers: HashMap<Int, ArrayList<TalradorMarker>>)
        /**
         * A bare locateMe() is locateMe(updateMarkers = true, getActive = false), the opposite of
         * the two flags' values.
         */
        fun locateMe(updateMarkers: Boolean = true, getActive: Boolean = false)
        fun showDeviceTimeIncorrect()
        fun showAssignedConsolidations()
        /**
         * An Int argument always resolves to this overload and a String argument to the next one,
         * so a number meant as text must be turned into a String first.
         */
        fun displayToast(messageRes: Int)
        fun displayToast(message: String)
        fun displayForceUpdateDialog()
        fun labelSetComplete()
        /**
         * Nullable, so callers must check for a missing Context before using it.
         */
        fun getMyContext(): Context?
        fun getMapSearchDelay(): Long
    }

    /**
     * All five parameters have defaults. shouldPackageAttempt is a nullable Boolean defaulting to
     * null, which gives it three states: null, true and false. drivingState defaults to
     * HomePresenter.DrivingState.NONE, which ties this contract to the HomePresenter class.
     */
    fun getDriverRoute(
        isPoorConnection: Boolean = false,
        isRefreshing: Boolean = false,
        checkLocation: Boolean = true,
        shouldPackageAttempt: Boolean? = null,
        drivingState: HomePresenter.DrivingState = HomePresenter.DrivingState.NONE
    )

    /** The screen the presenter talks to; HomeFragment hands itself over when its view is made. */
    fun attachView(view: HomeView)

    /** The map's loading state while the first route loads (HomeActivity and HomeFragment set it). */
    fun setMapLoading(loading: Boolean)
    fun getAssignedConsolidations()
    fun checkServerTime()
    fun labelsScanned(gigId: Int)
    fun labelSetComplete()
    fun resetActiveRouteSlider()
    /**
     * block is nullable, and isFromButton defaults to false.
     */
    fun startBlock(block: Block?, isFromButton: Boolean = false)
    /**
     * Only block is required, so endBlock(block) leaves reason, gigDetails and cancelOfferBody all
     * null.
     */
    fun endBlock(
        block: Block?,
        reason: String? = null,
        gigDetails: List<GigDetail>? = null,
        cancelOfferBody: CancelOfferBody? = null
    )

    fun continueDriving()
    /**
     * Both the result and latLng may be null, and latLng defaults to null, so
     * getStartMarker(consolidation) passes no position.
     */
    fun getStartMarker(consolidation: Consolidation?, latLng: LatLng? = null): TalradorMarker?
    fun getClosestPickupLocation(currentBlock: Block?): BasicLocation
    fun cancelBid(gigDetail: GigDetail)
    fun activeStopEstimatedTimeArrival(stopDetail: StopDetail?)
    /**
     * Returns null as a possible result, as does createStackMarker below, so callers must check
     * before placing the marker.
     */
    fun createGigMarker(consolidation: Consolidation?): GigTalradorMarker?

    fun createStackEndMarkers(consolidations: HashMap<Int, Consolidation>, primaryId: Int = 0)

    fun createStackMarker(stack: Stack?): StackTalradorMarker?
    fun createMarkers(consolidations: List<Consolidation>, stacks: List<Stack>)
    fun getAuthenticity()
    /**
     * Unlike View.searchNearbyGigs, every parameter is required here, so values forwarded from
     * that call (true and 0 by default) must be passed explicitly.
     */
    fun searchGigs(visibleBounds: LatLngBounds, getActive: Boolean, proximityId: Int)
    fun getStackGigSummary(stack: StackTalradorMarker)
    fun getStackGigSummaryWithPrimary(stack: StackTalradorMarker, primaryId: Int)
    fun getAgentPhoneNumberWithAction(gigId: Int, isPickup: Boolean, action: String)
    fun getAgentPhoneNumber(stopDetail: StopDetail?)
    fun enrouteToDeliveryController(gigIds: List<Int>)
    fun enrouteToDeliveryBulk(gigIds: List<Int>)
    fun enrouteToDelivery(gigIds: List<Int>)
    /**
     * The pickup trio takes the same List<Int> of gig ids as the delivery trio above, plus
     * manuallyStarted, which defaults to false.
     */
    fun enrouteToPickupController(gigIds: List<Int>, manuallyStarted: Boolean = false)
    fun enrouteToPickupBulk(gigIds: List<Int>, manuallyStarted: Boolean = false)
    fun enrouteToPickup(gigIds: List<Int>, manuallyStarted: Boolean = false)
    /**
     * Suspending, like postSenderReview below, so it can only be called from a coroutine or
     * another suspend function, unlike the plain gig-id methods around it.
     */
    suspend fun postReceiptImage(gigId: Int)
    suspend fun postSenderReview(gigId: Int)
    /**
     * Two overloads share this name. This one takes a consolidationId and a nullable offerId, the
     * one below takes a GigDetail, and the type of the first argument picks between them. Both
     * default showTransition to true.
     */
    fun cancelBidWithReason(consolidationId: Int, offerId: Int?, cancelOfferBody: CancelOfferBody, showTransition: Boolean = true)
    /**
     * The list form has no showTransition parameter, unlike the single-gig forms.
     */
    fun cancelBidsWithReason(gigDetails: List<GigDetail>, cancelOfferBody: CancelOfferBody)
    fun cancelBidWithReason(
        gigDetail: GigDetail,
        cancelOfferBody: CancelOfferBody,
        showTransition: Boolean = true
    )

    /**
     * Same parameters and showTransition default as the GigDetail overload of cancelBidWithReason.
     */
    fun cancelBidWithReasonActive(
        gigDetail: GigDetail,
        cancelOfferBody: CancelOfferBody,
        showTransition: Boolean = true
    )

    /**
     * The gig-cancel pair takes a CancelGigBody, not the CancelOfferBody used by the bid-cancel
     * methods.
     */
    fun cancelGigs(gigDetails: List<GigDetail>, cancelGigBody: CancelGigBody)
    fun cancelGig(gigDetail: GigDetail, cancelGigBody: CancelGigBody)
    fun getGigSummary(gigId: Int?)
    fun getPayouts()
    /**
     * Every field is a nullable String, so a partial scan can be passed with its missing fields as
     * null.
     */
    fun submitFailedIdScan(
        name: String?,
        id: String?,
        dob: String?,
        state: String?,
        scan: String?
    )

    fun submitSuccessfulIdScan()
    fun updateFirebaseToken()
    fun savePermissionConfirmed(stopId: Int, name: String)
    fun saveRating(stopId: Int, rating: Int, notes: String)
    fun saveRecipientContacted(stopId: Int)
    fun saveSenderSupportContacted(stopId: Int?)
    /**
     * Suspending and returns nothing, so callers can only sequence work after it inside a
     * coroutine.
     */
    suspend fun checkInDevice()
    fun packagesCollected(gigId: Int)
    /**
     * This and the next three suspending barcode getters return nullable lists, so a caller must
     * tell a null result apart from an empty list.
     */
    suspend fun getBarcodesMissing(gigId: Int): ArrayList<String>?
    suspend fun getBarcodesScanned(gigId: Int): ArrayList<String>?
    suspend fun getBarcodesSkipped(gigId: Int): ArrayList<String>?
    suspend fun getBarcodesEntered(gigId: Int): ArrayList<String>?
    suspend fun confirmPickupAttempt(gigs: List<GigDetail>)
    /**
     * Not the suspending confirmPickupAttempt above, which takes the gig list; this one takes only
     * a flag that defaults to false.
     */
    fun confirmPickupAttempted(pickup: Boolean = false)
    fun loadDriverRouteDetails(ids: String)
    fun loadDriverRouteConsolidations(ids: String)
    fun createEndMarker(consolidation: Consolidation)
    fun createReturnGig(gigId: Int, code: String, notes: String)
    fun trackLocation(locateMe: Boolean)
    fun resetView()
    fun disposeDisposable()
    /**
     * Suspending; isCached and isAmazon default to false and arriveBy to null, so
     * confirmDelivery(ids) uses all three defaults.
     */
    suspend fun confirmDelivery(gigIds: List<Int>, isCached: Boolean = false, arriveBy: DateTime? = null, isAmazon: Boolean = false)
    fun arrivedAtDelivery(gigIds: List<Int>, shouldUpdateUi: Boolean = false)
    /**
     * arriveBy has no default although shouldUpdateUi before it does. A caller must always pass
     * arriveBy, and to skip shouldUpdateUi it must name it, as in arrivedAtDeliveryBulk(gigs,
     * arriveBy = null). The controller form below has the same rule.
     */
    fun arrivedAtDeliveryBulk(gigDetails: List<GigDetail>, shouldUpdateUi: Boolean = false, arriveBy: DateTime?)
    fun arrivedAtDeliveryController(gigIds: List<Int>, shouldUpdateUi: Boolean = false, arriveBy: DateTime?)
    /**
     * Only a gig-id list and a flag defaulting to false; no arrival time is taken, unlike the
     * arrived forms.
     */
    fun nearDeliveryController(gigIds: List<Int>, shouldUpdateUi: Boolean = false)
    fun nearDeliveryBulk(gigIds: List<Int>, shouldUpdateUi: Boolean = false)
    fun getProximityAlerts()
    fun addProximityAlert()
    /**
     * isCached and isAmazon both default to false, so addDeliveryDetails(ids) passes neither.
     */
    fun addDeliveryDetails(gigIds: List<Int>, isCached: Boolean = false, isAmazon: Boolean = false)
    fun getLabelSize(gigIds: List<Int>): Int
    fun hasDeliveryCertAlcohol(gigId: Int): Boolean
    /**
     * Subscriptions are stored under String keys as Flows of ApolloCall for any Operation.Data;
     * removeSubscription and getSubscription below use the same keys.
     */
    fun addSubscription(key: String, apolloCall: Flow<ApolloCall<Operation.Data>>)
    fun removeSubscription(key: String)
    /**
     * The nullable return lets a lookup for a key that is not held come back as null, which
     * callers must handle.
     */
    fun getSubscription(key: String): Flow<ApolloCall<Operation.Data>>?
    val currentProfile: ProfileLite?
    val currentLocation: LatLng?
    val completedStops: Int
    /**
     * Nullable, so callers must allow for there being no active-route fragment.
     */
    val activeRouteView: ActiveRouteFragment?
    fun getDriverRouteDetails(isPoorConnection: Boolean = false): Pair<DriverRoute, StopDetail>
    /**
     * The result is a nullable list, so null and an empty list are different outcomes for callers.
     */
    fun getGigDetails(gigIds: List<Int>): List<GigDetail>?
    fun confirmPickup(gigs: List<GigDetail>, arriveBy: DateTime? = null, collectPackages: Boolean = false)
    /**
     * Takes gig ids where the confirmPickup overload above takes GigDetail objects; arriveBy
     * defaults to null and collectPackages to false in both.
     */
    fun confirmPickupController(gigIds: List<Int>, arriveBy: DateTime? = null, collectPackages: Boolean = false)
    fun loadAssignedBlocks()
    /**
     * Nullable result, so callers must handle null before reading any labels.
     */
    fun amazonPickupLabels(gigIds: List<Int>): List<String>?
    fun confirmPickupBulk(gigs: List<GigDetail>)
    /** Confirms the pickup of the stop's gigs by id; a UPS return (label pickup) also sends its photo. */
    fun confirmPickup(gigIds: List<Int>, isUpsReturn: Boolean)
    /** Confirms a delivery whose details were already added, for the stop's gigs. */
    suspend fun confirmDeliveryWithDetails(gigIds: List<Int>, gigDetails: List<GigDetail>)
    /** True when the gig's recipient must be 21 or older (an alcohol gig, the stop's ID_21 step): its callers pick the 21+ ID check, else 18+. */
    fun isStackCompleted(gigId: Int): Boolean
    /** Clears the route markers from the map, leaving the route itself. */
    fun clearMarkers()
    /** Tells the app's screens that this stop is done, so the active route is loaded again. */
    fun broadcastStopCompleted(stopDetail: StopDetail)
    /** Opens the delivery-attempt report (support on the recipient-unavailable path) for the current stop. */
    fun goToNDRAttempt(context: Context)
    /** The driver's default label printer, null when none is set. */
    fun getDefaultPrinter(): String?
    /**
     * Checks each order's label against the labels stored for the route's gigs: a label entered by
     * hand goes to background as OK; otherwise a scanned label is OK, a skipped one Uncertain and a
     * missing one an Error, each reported to verify. The app has no label printer, so printer and
     * context only travel along.
     */
    suspend fun scanOrderLabels(
        orderIds: List<String>,
        printer: String?,
        context: Context,
        verify: (ScanResult) -> Unit,
        background: (ScanResult) -> Unit
    )
    /**
     * As with the delivery forms, arriveBy comes last without a default, so it is always required
     * and is named when the defaulted arguments before it are skipped.
     */
    fun arrivedAtPickupController(
        gigIds: List<Int>,
        shouldUpdateUi: Boolean = false,
        actionData: DriverActionData? = null,
        arriveBy: DateTime?
    )

    /**
     * No arrival time or action data, only ids and a flag defaulting to false.
     */
    fun nearPickupController(gigIds: List<Int>, shouldUpdateUi: Boolean = false)
    /**
     * Same rule as the controller form: arriveBy is required and is named whenever shouldUpdateUi
     * or actionData is left at its default.
     */
    fun arrivedAtPickupBulk(
        gigDetails: List<GigDetail>,
        shouldUpdateUi: Boolean = false,
        actionData: DriverActionData? = null,
        arriveBy: DateTime?
    )

    fun nearPickupBulk(gigIds: List<Int>, shouldUpdateUi: Boolean = false)
    /**
     * Unlike the controller and bulk forms, this one takes no arriveBy; both later parameters have
     * defaults, so arrivedAtPickup(ids) is a full call.
     */
    fun arrivedAtPickup(gigIds: List<Int>, shouldUpdateUi: Boolean = false, actionData: DriverActionData? = null)
    /**
     * Suspending, so cancelling a collection must run inside a coroutine.
     */
    suspend fun cancelCollection(gigDetails: List<GigDetail>, cancelCollectionBody: CancelCollectionBody)
    fun loadCurrentProfile()
    fun getAssignedConsolidationsWithCurrent()
    fun getAssignedConsolidationsWithPrimary(primaryConsolidationId: Int)
    /**
     * These four abstract properties must be supplied by the implementing presenter; as val,
     * callers can read them but not replace them.
     */
    val myProfileStore: ProfileStore
    val myWebService: WebService
    val myPreferenceStore: PreferenceStore
    val myTalradorRoomRepository: TalradorRoomRepository
    fun getAccessToken()
    fun getAccessTokenBackground()
    fun drawBlockMarker()
    fun loadCurrentProfileSettings()
    /**
     * isPoorConnection defaults to true here, the opposite of the false default in getDriverRoute.
     */
    fun showActiveRouteLocal(
        stopDetail: StopDetail?,
        driverRoute: DriverRoute?,
        isPoorConnection: Boolean = true
    )

    /**
     * override defaults to true and isRefreshing to false, so loadDriverRoute() passes true for
     * override.
     */
    fun loadDriverRoute(override: Boolean = true, isRefreshing: Boolean = false)
    fun getDriverRouteConsolidations(ids: String)
    fun showContinueDriving()
    fun createActiveMarkers()
    fun consolidationComplete()
    fun showStopTransition(type: StopTransitionView.Type, errorCode: String? = null)

    /**
     * Typed as SupportChatApi, the same type chatBotApi() returns at the end of the interface.
     */
    val supportChatApi: SupportChatApi
    fun onActivityCreated()
    fun updateStop(stopId: Int, status: String?, message: String?)
    /**
     * Both inputs and the result may be null, so callers check the returned marker before using
     * it.
     */
    fun createConsolidationMarker(consolidation: Consolidation?, position: LatLng?): TalradorMarker?
    fun updateStopStatus(stopId: Int, completed: Boolean, message: String?)
    fun setTrackingEnabled(enabled: Boolean)
    val roomRepository: TalradorRoomRepository
    fun onActivityResumed()
    fun forceLocationUpdate()
    /**
     * Star-projected lists accept lists of any element type, so the compiler checks nothing about
     * stop or gig elements; implementations must cast the elements themselves.
     */
    fun syncStops(stops: List<*>?, gigs: List<*>?)
    fun toggleTrackingService()
    fun showGigDetail(gigDetail: GigDetail?)
    /**
     * Suspending and typed Any?, so callers must cast the result and handle null.
     */
    suspend fun fetchStopDetail(stopId: Int): Any?
    fun clearApp()
    fun showConsolidation(consolidation: Consolidation?)
    fun reportIssue(stopId: String?, category: String?, reason: String?, note: String?, source: String?)
    /**
     * Accepts a nullable list of any element type and always returns an Int.
     */
    fun getStopCount(stops: List<*>?): Int
    fun contactSupport(subject: String?, message: String?)
    fun selectStop(stopIndex: Int)
    val currentStopIndex: Int
    fun isStopCompleted(stopId: Int): Boolean
    fun hideActiveStops()
    suspend fun refreshStop(stopId: Int): Any?
    fun cancelGigWithOffer(gigDetail: GigDetail?, body: CancelOfferBody?, reload: Boolean)
    /**
     * silent defaults to false. The notification type is nested in FcmListenerService, so this
     * contract also depends on that service class.
     */
    fun tackOnReceived(notificationType: String?, notification: FcmListenerService.TackOnNotification?, silent: Boolean = false)
    fun showActiveStops()
    /**
     * Suspending with a nullable id and an Any? result, so callers cast the result and handle
     * null.
     */
    suspend fun loadBlock(blockId: Int?): Any?
    fun onRouteReset()
    val profile: ProfileLite?
    fun stopWorker()
    fun rejectStreetside()
    fun showRoutesSettings()
    fun toggleDriverRouteVisibility()
    fun findNearbyGigs()
    fun setOnline(online: Boolean)
    fun requestLogout()
    fun updateStackMarker(marker: StackTalradorMarker?, stackIndex: Int)
    fun selectStack(marker: StackTalradorMarker?)
    /**
     * force has a default, but stops and gigs after it do not, so skipping force means naming
     * both, as in forceStartBlock(block, stops = s, gigs = g).
     */
    fun forceStartBlock(block: Block?, force: Boolean = false, stops: List<*>?, gigs: List<*>?)
    fun showStops(stops: List<*>?)
    fun getBlockLocation(block: Block?): BasicLocation
    /**
     * Takes a mutable, star-projected ArrayList, so a read-only List will not compile here;
     * fromIndex and toIndex are positions within that list.
     */
    fun moveStop(stops: ArrayList<*>?, fromIndex: Int, toIndex: Int, stopDetail: StopDetail?, save: Boolean)
    /**
     * Suspending with an Any? result, like saveStopNote below, so callers cast what comes back.
     */
    suspend fun saveStops(stops: List<*>?): Any?
    suspend fun saveStopNote(stopId: Int, note: String?): Any?
    val driverPreferences: DriverPreferences
    /** The driver's store under the name the active-route card and the support screen use. */
    val localDataSource: DriverPreferences
    fun setNavigationActive(active: Boolean)
    fun clearRoute()
    fun refreshRoute()
    fun markItemsPickedUp(items: List<*>?)
    fun navigateToStop(stopDetail: StopDetail?)
    /**
     * Same three parameters as cancelGigWithOffer and cancelRouteWithOffer, all required with no
     * defaults.
     */
    fun declineGig(gigDetail: GigDetail?, body: CancelOfferBody?, reload: Boolean)
    val activeRouteFragment: ActiveRouteFragment?
    fun filterActiveStops(stops: List<*>?): List<*>
    fun stopLocationUpdates()
    fun startLocationUpdates()
    /**
     * bounds may be null; padding is a plain Int with no default.
     */
    fun moveCamera(bounds: LatLngBounds?, animate: Boolean, padding: Int)
    fun release()

    // ---- members HomeFragment and its result handler call on the presenter ----
    /** A consolidation picked on the map without its summary: the presenter loads it. */
    var selectedStop: Int?
    fun highlightStack(marker: StackTalradorMarker, consolidationId: Int)
    fun removeStackMarker(marker: StackTalradorMarker)
    /**
     * Overloaded with the HashMap form below. A List argument picks this one, where stacks
     * defaults to an empty list; a HashMap<Int, Consolidation> picks the other, which takes no
     * stacks.
     */
    fun updateConsolidations(consolidations: List<Consolidation>, stacks: List<Stack> = emptyList())
    fun updateConsolidations(consolidations: HashMap<Int, Consolidation>)
    fun onMapReady()
    fun resetRoute()
    fun resetRouteState()
    fun notifyRouteChanged()
    fun onRouteFinished()
    fun showRouteSummary()
    fun showMapLoading()
    fun showNoRoute()
    fun hideProgress()
    fun refreshBlock()
    fun onMenuRequested()
    fun pause()
    /** Saves one account setting (for example "auto_assign_consolidations" = "true"). */
    fun openNavigation(setting: String, value: String)
    /**
     * All three parameters are required; reload has no default here.
     */
    fun cancelRouteWithOffer(gigDetail: GigDetail?, body: CancelOfferBody?, reload: Boolean)
    fun fetchActiveRoute()
    /** The started pickup's gigs are en route (the navigator's first ETA for the stop; delivery: enrouteToDeliveryController). */
    suspend fun acceptGigs(gigIds: List<Int>)
    /**
     * A function returning SupportChatApi, next to the supportChatApi property of the same type.
     */
    fun chatBotApi(): SupportChatApi

    /**
     * Joins the two halves: BasePresenter<View> binds the presenter to this file's View, and
     * extending HomeContract means an implementation must also provide the operations above,
     * including the ResultCallback members HomeContract inherits.
     */
    interface Presenter : BasePresenter<View>, HomeContract
}
