/*
 * Runs the driver's home map. It searches the visible area for gigs through the presenter and
 * shows the results as map markers and swipeable gig cards. While the driver holds a route or
 * block, it switches to an active-route card and a stop sheet. The markers map caches
 * TalradorMarker lists under consolidation, stack or stop ids, and mapMarkers holds the drawn
 * Marker objects titled with those ids, so every clear must sweep both. Setup runs in order:
 * onCreate, onCreateView, onViewCreated, onMapReady, then onResume, which attaches the presenter
 * and, with a valid token, runs showStatusMessage and handleIntent.
 */
package com.talrador.drive.android.app.home

import app.analytics.events.PerformGigAnalytics
import app.analytics.events.PushNotificationTracker
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.MapView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.ActiveTalradorMarker
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeepLinkDestination
import com.talrador.drive.android.app.data.notification.TalradorNotificationHandler
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager
import com.talrador.drive.android.app.data.repositories.EstimatedTimeArrivalRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.token.TokenManager
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.viewmodels.HomeActivityViewModel
import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel
import com.talrador.drive.android.app.views.AboutDialog
import com.talrador.drive.android.app.views.AppSettingsFragment
import com.talrador.drive.android.app.views.GetHelpFragment
import com.talrador.drive.android.app.views.HomeActionView
import com.talrador.drive.android.app.views.adapters.ConsolidationItem
import com.talrador.drive.android.app.views.adapters.GigCardPagerAdapter
import com.talrador.drive.android.app.webview.WebViewFragment
import com.jalrador.sdk2.inquiry.Inquiry
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import org.joda.time.DateTime
import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigTalradorMarker
import com.talrador.drive.android.app.data.model.StackTalradorMarker
import com.talrador.drive.android.app.data.model.StopTalradorMarker
import com.talrador.drive.android.app.permission.PermissionFragment
import kotlinx.coroutines.Job
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline
import androidx.transition.Fade
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.photo.FaceCaptureFragment
import com.talrador.drive.android.app.photo.FaceCaptureFragment.Companion.CaptureMode
import com.talrador.drive.android.app.photo.FaceCaptureFragment.Companion.CaptureType
import com.talrador.drive.android.app.rxbus.FlowBus
import com.talrador.drive.android.app.views.BasicBottomSheetDialogFragment
import com.talrador.drive.android.app.views.StopTransitionView
import app.binding.MapScreenBinding2
import android.graphics.Typeface
import android.location.Location
import android.widget.FrameLayout
import androidx.core.view.get
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption
import com.google.android.libraries.navigation.TermsAndConditionsUIParams
import com.talrador.drive.android.app.data.model.EstimatedSize
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.service.FcmListenerService
import com.talrador.drive.android.app.utils.MapUtils
import com.talrador.drive.android.app.views.NotificationCardView
import androidx.transition.Scene
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.talrador.drive.android.app.data.local.MarkerFactory
import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver
import com.talrador.drive.android.app.support.SupportFragment
import com.google.android.gms.maps.CameraUpdateFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.net.toUri
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.FacialVerificationResultFragment
import com.talrador.drive.android.app.views.bottomsheets.PotoFeedbackBottomSheetFragment
import com.jalrador.sdk2.inquiry.InquiryResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import java.util.ArrayList
import java.util.HashMap
import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.talrador.drive.android.app.route.active.key.AccessKeyBottomsheet
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.menu.MenuFragment
import com.talrador.drive.android.app.service.ActiveTrackingService
import com.talrador.drive.android.app.service.LocationService
import com.talrador.drive.android.app.views.ConsolidationDetailDialog
import com.talrador.drive.android.app.views.OrderVerifyDialog
import java.util.Locale
import kotlinx.coroutines.withContext
import com.talrador.drive.android.app.utils.CustomTypefaceSpan
import android.os.Bundle
import com.talrador.drive.android.app.data.remote.model.PayoutResponse
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.google.android.gms.maps.model.PolygonOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.utils.DateUtils2
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.firebase.remoteconfig.get
import com.talrador.drive.android.app.views.FeedbackDialog
import app.binding.MapScreenBinding
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.Stack
import com.talrador.drive.android.app.views.RatingDialog
import com.talrador.drive.android.app.views.SenderInfoDialog
import com.talrador.drive.android.app.views.SupportTransitionView
import java.util.concurrent.TimeUnit
import androidx.lifecycle.repeatOnLifecycle
import com.talrador.drive.android.app.utils.RootDetector
import com.talrador.drive.android.app.utils.DateUtils
import java.util.TimerTask


@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment @Inject constructor() : HiltHomeFragmentBase(HomeFragmentInflater::inflateHomeBinding),
    HomeContract.View, OnMapReadyCallback, HomeView {

    /**
     * Receives the screen's requests and answers by calling this fragment's view overrides.
     * onResume attaches the view again each time, and onPause pauses the presenter before the
     * fragment itself pauses.
     */
    @Inject
    lateinit var presenter: HomeContract
    /**
     * Read everywhere through the preferenceStore getter below. It holds the driver route, current
     * block, active stop id, tokens, device uuid and the POTO flags that decide which buttons and
     * markers show.
     */
    @Inject
    lateinit var navigationHandler: DriverPreferences
    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository
    /**
     * Exposed as routeStore. It is handed to every GigCardPagerAdapter built here and to the
     * notification handler, and it is told about route-card state when the stop sheet closes.
     */
    @Inject
    lateinit var dataStore: RouteStore
    /**
     * Exposed as locationStore; moveEndListener measures the camera's distance from the position
     * stored here.
     */
    @Inject
    lateinit var localDataSource: MapPosition
    /**
     * Exposed as profileStore. Its profile, scorecard and pending offers gate map search, driver
     * warnings, POTO prompts and route styling.
     */
    @Inject
    lateinit var localCache: DriverDataCache
    @Inject
    lateinit var notificationManager: TalradorNotificationManager
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Exposed as networkConnectivityRepository. refreshConnected decides isOffline and whether
     * applyButtonStyling may restyle the search button.
     */
    @Inject
    lateinit var dataRepository: NetworkConnectivityRepository
    /**
     * showStatusMessage starts the token refresh on each run of the screen's setup.
     */
    @Inject
    internal lateinit var tokenManager: TokenManager
    /**
     * Declared as a var because fresh adapters are swapped in by onCreateView, resetGigCards and
     * onMarkerSelected. The pager shows a new adapter only once it is assigned to pager.adapter,
     * which syncConsolidation and updateGigCards do.
     */
    @Inject
    lateinit var gigCardPagerAdapter: GigCardPagerAdapter


    /**
     * Shared with the host activity, so its state flow and tack-on answers outlive this fragment's
     * view. The viewModel property further down resolves to this same instance.
     */
    internal val activityViewModel: HomeActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment. Its routeEvents are collected while the fragment is STARTED, and it
     * carries the pickup, arrival and navigation-reset steps.
     */
    internal val homeViewModel: HomeFragmentViewModel by viewModels()
    /**
     * Null until onMapReady. Map methods return early or do nothing through safe calls while it is
     * null, so map work requested before the map is ready is dropped, not queued.
     */
    internal var mapController: GoogleMap? = null
    internal val performGigEvents: PerformGigAnalytics by lazy { PerformGigAnalytics(analyticsManager) }
    private var notificationHandler: TalradorNotificationHandler? = null
    /**
     * The gig or stack marker the driver picked. clearMarkers keeps its ids during a search,
     * moveEndListener offers the search-area button only while it is null, and resetMap acts only
     * when it is null.
     */
    private var selectedMarker: TalradorMarker? = null
    private var mapView: MapView? = null
    private var potoDeclinedView: HomeActionView? = null
    internal val messageViewModel: MessageAndBarcodeViewModel by activityViewModels()
    /**
     * Lazy because FingerprinterFactory needs a context, which exists only once the fragment is
     * attached.
     */
    private val fingerprinter: Fingerprinter by lazy { createFingerprinter() }
    /**
     * The stop sheet. A fresh instance is made in onCreateView and each time the sheet is opened,
     * and it is set to null when the bus reports the sheet closed. Calls made through it are
     * skipped while no sheet is held.
     */
    internal var activeRouteFragment: ActiveRouteFragment? = null

    /**
     * Set in onCreate. searchNearbyGigs and onZoomResetClick read the minimum zoom from it, and
     * getMapSearchTime reads the search delay.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var analyticsHelper: PushNotificationTracker? = null
    /**
     * Built in onViewCreated. Any use before then throws UninitializedPropertyAccessException.
     */
    private lateinit var navigationRepository: EstimatedTimeArrivalRepository
    /**
     * The block countdown from startBlockTimer. A new countdown cancels the old one, and onDestroy
     * cancels it.
     */
    private var timer: Timer? = null
    private var mapSupport: SupportMapFragment? = null
    private var defaultMarker: Marker? = null
    private var headerView: View? = null
    private var contentView: View? = null
    private var bottomSheetView: View? = null
    private var emptyStateView: View? = null
    private var activeView: View? = null
    private var activeUkView: View? = null
    private var activeMarkerView: View? = null
    private var overlayView: View? = null
    /**
     * The coroutine that removes the add-on declined banner after its delay; cancelling it ends
     * the banner's countdown.
     */
    private var job: Job? = null
    private var hasLoadedDriver: Boolean = false
    /**
     * Set when a search wants a route refresh after the spin. triggerRefresh, and each spin repeat
     * while tracking, runs the refresh and clears the flag.
     */
    internal var hasPendingRefresh: Boolean = false
    /**
     * Cached TalradorMarker lists keyed by consolidation, stack or stop id, the same ids the drawn
     * markers carry as titles. storeMarker appends to a list; clearMarkers and removeStaleMarkers
     * drop entries and then any key left with an empty list.
     */
    internal var markers: HashMap<Int, ArrayList<TalradorMarker>> = HashMap()
    /**
     * The map Marker objects drawn from the cache, matched back to it by markerId in
     * findMarkerById. A null is added whenever addMarker ran without a map, and every loop skips
     * nulls.
     */
    internal var mapMarkers: ArrayList<Marker?> = ArrayList()
    /**
     * The POTO pickup and delivery pins drawn by addGigMarkers; only clearGigMarkers removes them.
     */
    private var gigMarkers: ArrayList<Marker?> = ArrayList()
    /**
     * Route polylines of searched consolidations drawn by drawConsolidationRoute;
     * clearPendingCallbacks removes them from the map.
     */
    private var dismissCallbacks: ArrayList<Polyline?> = ArrayList()
    /**
     * The assigned route's polyline from drawAssignedRoute. clearCallbacks removes it, and
     * drawAssignedRoute clears first, so that method leaves at most one line.
     */
    private var cancelCallbacks: ArrayList<Polyline?> = ArrayList()
    /**
     * The block zone polygon; stopTimer removes it and drawBlockZone replaces it.
     */
    private var blockZone: Polygon? = null
    /**
     * One-shot timer from setCameraZoom. While it is non-null, further calls schedule nothing; the
     * task sets it back to null after running.
     */
    private var etaTimer: Timer? = null
    /**
     * True until the first location update, which then centres the map once. onMarkerSelected also
     * reads it to show the pager on the first selection.
     */
    private var isFirstLoad: Boolean = true
    /**
     * The single highlighted consolidation pin from addConsolidationMarker; clearSelectedMarker
     * removes it.
     */
    private var activeMarker: Marker? = null
    /**
     * When the last real refresh ran. A refresh request within 15 seconds of it only plays a short
     * spin.
     */
    internal var lastRefreshTime: DateTime? = null

    /**
     * Passed to the consolidation detail dialog, and required before either driver-warning check
     * can report profile problems.
     */
    private var canBidOnGigs: Boolean = true
    /**
     * Gates the available markers while an unfinished route is held (see availableMarkersVisible);
     * hideOfflineBanner sets it back to false.
     */
    private var isLocationChecked: Boolean = false
    /**
     * setViewVisibility shows a floating button only when it is given exactly this value.
     */
    internal var buttonVisibility = View.VISIBLE
    /**
     * setViewVisibility hides a floating button only when it is given exactly this value.
     */
    private val collapsedVisibility = View.GONE

    /**
     * Lazy, so one PendingIntent is built once a context exists and is reused for every geofence
     * added.
     */
    private val geofencePendingIntent: PendingIntent by lazy { createGeofencePendingIntent() }

    /**
     * The search button's click. onRefreshClick decides between shrinking the button, a short spin
     * and a real search.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { onActionButtonClick(it) }

    /**
     * Follows the search button's spin from startRefreshAnimation through its start, each repeat
     * and its end.
     */
    private val refreshAnimationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        // An extended button only needs to take clicks again and run a pending refresh. A shrunk
        // one runs the suspending refreshAnimationEnd on lifecycleScope.
        override fun onAnimationEnd(animation: Animation?) {
                if (binding?.saveButton?.isExtended == true) {
                    onRefreshAnimationFinished()
                } else {
                    lifecycleScope.launch {
                        refreshAnimationEnd()
                    }
                }
        }

        // With an INFINITE repeat, each cycle lasts 575 ms. While the driver holds a route, the
        // route is therefore refreshed about every 575 ms until the spin is cleared.
        override fun onAnimationRepeat(animation: Animation?) {
            if (isTrackingEnabled()) {
                presenter.refreshRoute()
                hasPendingRefresh = false
            }
        }

        // Tints the button and blocks its clicks so a second spin cannot start. resetActionButton
        // and onRefreshAnimationFinished make it clickable again.
        override fun onAnimationStart(animation: Animation?) {
            if (context != null) {
                binding?.saveButton?.setBackgroundTintList(
                    ContextCompat.getColorStateList(context as Context,
                        R.color.colorScheme)
                )
                binding?.saveButton?.setIconTint(
                    ContextCompat.getColorStateList(context as Context,
                        R.color.talradorWhite)
                )
            }
            binding?.saveButton?.setClickable(false)
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. launchInquiry starts it, and onInquiryResult receives the
     * answer.
     */
    private val inquiryLauncher = registerForActivityResult(Inquiry.Contract()) { response ->
        onInquiryResult(response)
    }

    /**
     * Passed to shrink in applyButtonStyling and to extend in setupMapSearchButton; only the end
     * of a shrink triggers work here.
     */
    private val fabListener: ExtendedFloatingActionButton.OnChangedCallback = object : ExtendedFloatingActionButton.OnChangedCallback() {
        override fun onShrunken(extendedFAB: ExtendedFloatingActionButton) {
            super.onShrunken(extendedFAB)
            this@HomeFragment.presenter.loadDriverRoute()
            val time = DateTime.now()
            // Worked case: the last refresh ran at 10:00:00 and the button shrinks at 10:00:10,
            // which is not after 10:00:15, so only the fake spin plays. At 10:00:20 the area
            // search and blockCompleted run instead. A null lastRefreshTime fails the second test
            // and always takes the search path.
            if (!time.isAfter(lastRefreshTime?.plusSeconds(15)) && lastRefreshTime != null) {
                this@HomeFragment.startRefreshAnimation(true)
            } else {
                this@HomeFragment.searchNearbyGigs(proximityId = 0)
                this@HomeFragment.blockCompleted()
            }
        }
    }

    /**
     * Wraps the map-click handler of the same name; onMapReady registers it.
     */
    private val mapClickListener = GoogleMap.OnMapClickListener { mapClickListener(it) }
    /**
     * Despite its name, this is a marker-click listener. onMapReady registers it with
     * setOnMarkerClickListener, and it forwards to markerClickListener.
     */
    private val cameraIdleListener = GoogleMap.OnMarkerClickListener { markerClickListener(it) }

    companion object {

        /** Called to dismiss a dialog fragment. */
        private fun closeFragment(it: DialogFragment) { it.dismiss() }

        /**
         * Error handler that ignores the error.
         */
        private val ignoreError: (Throwable) -> Unit = { }

        /**
         * Timer tick handler: hides the fabs.
         */
        private fun onTimerTick(host: HomeFragment, tick: Long) { host.hideFabsWithTransition() }

        /**
         * Starts the active tracking service
         */
        private fun startTrackingService(host: HomeFragment) {
            // A detached fragment has no activity, and then no service is started.
            host.activity?.let { it.startService(Intent(it, ActiveTrackingService::class.java)) }
        }
    /**
     * Request code that the consolidation detail dialog's result comes back with in
     * onActivityResult.
     */
    internal const val REQUEST_CONSOLIDATION_DETAIL = 14
        private const val TAG = "HomeFragment"
    }

    /**
     * Removes every ACTIVE route marker from the map and every ActiveTalradorMarker from the
     * cache, drops keys left empty, then searches the area again. Example: {5: [active, gig], 7:
     * [active]} becomes {5: [gig]}.
     */
    private fun removeStaleMarkers() {
        val toRemove = mutableListOf<Marker>()
        for (marker in mapMarkers) {
            if (marker != null && isActiveMarker(marker)) {
                marker.remove()
                toRemove.add(marker)
            }
        }

        // Removal runs after the loop because removing from mapMarkers while iterating it would
        // throw ConcurrentModificationException.
        toRemove.forEach { mapMarkers.remove(it) }

        val emptyDates = mutableListOf<Int>()
        val stopsToDelete = mutableListOf<TalradorMarker>()

        // stopsToDelete is reused for each key and cleared after it, so one key's entries are
        // never removed from another key's list.
        for ((key, items) in markers) {
            for (task in items) {
                if (task is ActiveTalradorMarker) {
                    stopsToDelete.add(task)
                }
            }
            for (task in stopsToDelete) {
                items.remove(task)
            }
            stopsToDelete.clear()
            if (items.size == 0) {
                emptyDates.add(key)
            }
        }

        // For the same reason, keys leave the HashMap only after its entries have been iterated.
        emptyDates.forEach { markers.remove(it) }

        // getActive is false and proximityId is 0, so no specific gig is looked for.
        searchNearbyGigs(false, proximityId = 0)
    }

    /**
     * Maps a deep-link URI to a screen. Every occurrence of the three prefixes is stripped, so the
     * path "/drive/destination/settings" becomes "/settings" before the lookup. A null path gives
     * an empty segment.
     */
    private fun handleDeepLink(uri: Uri) {
        // Strip the known path prefixes to get the destination path
        val segment = uri.path?.replace("/destination", "")?.replace("/drive", "")
            ?.replace("/webview", "") ?: ""

        // Paths that DeepLinkDestination does not match fall to the else branch. It opens the
        // generic web page at a fixed base URL plus the segment, with an empty token query.
        when (DeepLinkDestination.fromPath(segment)) {
            DeepLinkDestination.GIG_HISTORY -> openWebPage(WebViewFragment.Page.GIG)
            DeepLinkDestination.MENU -> showMenu()
            DeepLinkDestination.SETTINGS -> AppSettingsFragment()
                    .show(requireActivity().supportFragmentManager, "AppSettingsFragment")
            DeepLinkDestination.EDIT_ACCOUNT -> openWebPage(WebViewFragment.Page.PROFILE)
            DeepLinkDestination.HOW_TOS -> openWebPage(WebViewFragment.Page.HOW_TOS)
            DeepLinkDestination.FAQS -> GetHelpFragment()
                    .show(requireActivity().supportFragmentManager, "GetHelpFragment")
            DeepLinkDestination.ABOUT -> AboutDialog()
                    .show(requireActivity().supportFragmentManager, "AboutDialog")
            // UPDATES opens the menu with its destination argument set to this page key.
            DeepLinkDestination.UPDATES -> openMenuDestination("MenuFragment.Updates")
            DeepLinkDestination.SEND_FEEDBACK -> ContactLauncher.sendFeedbackEmail(activity)
            DeepLinkDestination.PROMOS -> openWebPage(WebViewFragment.Page.PROMOS)
            // INSTANT_PAY opens the menu on its default page.
            DeepLinkDestination.INSTANT_PAY -> showMenu()
            DeepLinkDestination.FIND_BLOCKS -> openWebPage(WebViewFragment.Page.FIND_BLOCKS)
            DeepLinkDestination.MY_SCHEDULE -> openWebPage(WebViewFragment.Page.MY_SCHEDULE)
            DeepLinkDestination.FIND_ZONES -> openWebPage(WebViewFragment.Page.FIND_ZONES)
            // HELP shows the support sheet when there is an active stop; otherwise the route is
            // loaded instead.
            DeepLinkDestination.HELP -> if (!showSupportFragment()) {
                presenter.loadDriverRoute()
            }
            DeepLinkDestination.BASIC_INFO -> openWebPage(WebViewFragment.Page.BASIC_INFO)
            DeepLinkDestination.BIO -> openWebPage(WebViewFragment.Page.BIO)
            DeepLinkDestination.DRIVING_INFO -> openWebPage(WebViewFragment.Page.DRIVING_INFO)
            DeepLinkDestination.PASSWORD -> openWebPage(WebViewFragment.Page.PASSWORD)
            DeepLinkDestination.PAYMENT_INFO -> openWebPage(WebViewFragment.Page.BANK_INFO)
            DeepLinkDestination.TAX_INFO -> openWebPage(WebViewFragment.Page.TAX_INFO)
            DeepLinkDestination.CONTACT_INFO -> openWebPage(WebViewFragment.Page.CONTACT_INFO)
            DeepLinkDestination.PROP22 -> openWebPage(WebViewFragment.Page.PROP22)
            DeepLinkDestination.PHARMACY -> openWebPage(WebViewFragment.Page.PHARMACY_GIG)
            DeepLinkDestination.THRESHOLD -> openWebPage(WebViewFragment.Page.THRESHOLD_CERT)
            DeepLinkDestination.ONBOARDING -> openWebPage(WebViewFragment.Page.ONBOARDING)
            DeepLinkDestination.BLOCK_ONBOARDING -> openWebPage(WebViewFragment.Page.BLOCK_ONBOARDING)
            DeepLinkDestination.SEATTLE_DASHBOARD -> openWebPage(WebViewFragment.Page.SEATTLE_DASHBOARD)
            DeepLinkDestination.TALRADOR_RETURNS -> openWebPage(WebViewFragment.Page.TALRADOR_RETURNS)
            DeepLinkDestination.TALRADOR_XD -> openWebPage(WebViewFragment.Page.TALRADOR_XD_CERT)
            DeepLinkDestination.MAIL_INNOVATIONS -> openWebPage(WebViewFragment.Page.MAIL_INNOVATIONS_CERT)
            // BROWSE_GIGS is matched so it never reaches the else branch; it does nothing.
            DeepLinkDestination.BROWSE_GIGS -> {}
            else -> openWebPage(WebViewFragment.Page.GENERIC, "https://drive.courier.example/webview" + segment + "?token=")
        }
    }

    private fun reserved() {
    }

    /**
     * Stores the URI path as the web feature bucket in preferences. handleIntent sends any data
     * URI containing "/feature" here instead of to the deep-link table.
     */
    private fun openWebViewPath(uri: Uri) {
        navigationHandler.setWebFeatureBucket(uri.path.toString())
    }

    /**
     * Uses the fragment's lifecycleScope, not the view's, so collection lasts until the fragment
     * is destroyed. It must run after navigationRepository is built, as it does in onViewCreated.
     */
    private fun setupEtaNavigationListener() {
        lifecycleScope.launch {
            navigationRepository.getEtaEvents().collect(EtaCollector(this@HomeFragment))
        }
    }

    /**
     * Adds one card with the expected total; a null consolidation adds a null item. The adapter is
     * detached and reattached so the pager rebinds every page. animateLayout is posted to the map
     * view, so it runs later on the main thread, after this call returns.
     */
    fun updateGigCards(consolidation: Consolidation?, totalResults: Int) {
        gigCardPagerAdapter.let { s ->
            s.addItem(consolidation?.let { ConsolidationItem(it) }, totalResults)
            binding?.pager?.adapter = null
            binding?.pager?.adapter = s
            binding?.mapView?.post(this::animateLayout)
        }
    }

    /**
     * Removes the launch extras so a later onMapReady or handleIntent does not replay an old
     * proximity alert or notification. requireActivity throws IllegalStateException when detached,
     * which is logged. A host that is not a HomeActivity throws ClassCastException, which is not
     * caught.
     */
    private fun clearIntentExtras() {
        try {
            val activity = requireActivity() as HomeActivity
            val intent = activity.intent
            intent.removeExtra("event")
            intent.removeExtra("consolidation")
            intent.removeExtra("location")
        } catch (e: IllegalStateException) {
            Log.e("HomeFragment", "Fragment $this not attached to an activity.")
        }
    }

    private lateinit var notificationEvents: PushNotificationTracker
    private lateinit var talradorNotificationHandler: TalradorNotificationHandler
    private var isRefreshing = false

    /**
     * Removes the assigned-route polylines from the map and empties the list, so a later clear
     * does not touch them again.
     */
    private fun clearCallbacks() {
        cancelCallbacks.forEach {callback ->
            callback?.remove()
        }
        cancelCallbacks.clear()
    }

    /**
     * Applies the launch intent once setup has run. A locked profile, from the intent or the
     * cached profile, opens the menu, and the buttons get their handlers. A tapped notification is
     * handled and logged, and a data URI is routed. Then bus subscriptions, buttons, the route
     * summary and an area search follow.
     */
    private fun handleIntent(event: Intent) {
        if (event.getBooleanExtra("isLocked", false)) {
            showMenu()
        } else if (profileStore.profile?.isLocked == true) {
            showMenu()
        }

        resetMap()
        mapController?.uiSettings?.setAllGesturesEnabled(false)
        // The stop button hides itself and asks for location with code 40, which centres the map
        // once every permission is granted.
        binding?.stopButton?.setOnClickListener { button ->
            setViewVisibility(binding?.stopButton, collapsedVisibility)
            if (activity != null && isAdded) {
                requestLocationPermissions(requireActivity(), 40)
            }
        }
        // zoomInButton recomputes the home state, and zoomOutButton flips POTO auto-assign.
        binding?.zoomInButton?.setOnClickListener { button -> lifecycleScope.launch { updateHomeState() } }
        binding?.zoomOutButton?.setOnClickListener { button -> toggleAutoAssign() }
        binding?.saveButton?.setOnClickListener(clickListener)

        // A notification tap carries extras, and a missing message_id is logged as "0". Without
        // extras, the presenter is told the map is loading.
        if (event.extras != null) {
            talradorNotificationHandler.handleNotificationTapped(event.extras)

            val id = event.extras?.getString("message_id") ?: "0"
            notificationEvents.logTapped(id)
            event.removeExtra("event")
        } else {
            presenter.setMapLoading(true)
        }

        // Open dialogs are closed first so the target screen is not hidden behind them. Setting
        // data to null keeps a later call from routing the same link again.
        if (event.data != null) {
            closeOpenFragments()
            if (event.data!!.toString().contains("/feature")) {
                openWebViewPath(event.data!!)
            } else {
                handleDeepLink(event.data!!)
            }
            event.data = null
        }

        // These subscriptions use talradorNotificationHandler and notificationEvents, which
        // onViewCreated and onCreate set, so this method must run after both.
        subscribeToEvents()
        showFabs()
        presenter.showRouteSummary()
        searchNearbyGigs(proximityId = 0)
    }

    /**
     * Removes the searched-consolidation polylines and empties the list.
     */
    private fun clearPendingCallbacks() {
        dismissCallbacks.forEach {
            it?.remove()
        }
        dismissCallbacks.clear()
    }

    // Replaces the first cached marker of the selected gig or stack with a fresh one from the presenter.
    private fun syncSelectedMarkerList() {
        // id stays 0 when nothing is selected, when the selection is another marker type or when
        // the presenter returns null, and then nothing is replaced. Only index 0 is replaced. A
        // missing key yields a throwaway empty list, so nothing is added to the cache.
        var marker: TalradorMarker? = null
        var id = 0
        selectedMarker?.let {
            when(it) {
                is GigTalradorMarker -> {
                    val gigMarker = presenter.createGigMarker(it.consolidation)
                    marker = gigMarker
                    id = gigMarker?.consolidation?.id ?: 0
                }

                is StackTalradorMarker -> {
                    val stackMarker = presenter.createStackMarker(it.stack)
                    marker = stackMarker
                    id = stackMarker?.stack?.id ?: 0
                }
            }

            if (id > 0) {
                val gigMarkers = markers[id] ?: ArrayList()
                if (gigMarkers.isNotEmpty() && marker != null) {
                    gigMarkers[0] = marker!!
                }
            }
        }
    }

    /**
     * Map markers whose id is in markerIds, and every ACTIVE marker, always stay. With
     * shouldClearAll every other marker is hidden; otherwise only secondary and end markers are.
     * In the cached map, ActiveTalradorMarker entries always stay, StopTalradorMarker entries always
     * go, and other entries go only with shouldClearAll.
     */
    fun clearMarkers(shouldClearAll: Boolean = false, isSearch: Boolean = true) {
        // markerIds holds the ids to keep, and removedMarkers collects the drawn markers to drop
        // after the loop.
        val markerIds = mutableListOf<Int>()
        val removedMarkers = mutableListOf<Marker>()
        // While searching, markers of the selected gig or stack are kept
        selectedMarker?.let {
            if (isSearch) {
                // A stack keeps its own id plus every consolidation id it groups, so all its pins
                // survive; any other selected type keeps id 0.
                when (it) {
                    is GigTalradorMarker -> markerIds.add(it.consolidation?.id ?: 0)
                    is StackTalradorMarker -> {
                        markerIds.add(it.stack?.id ?: 0)
                        val ids = it.stack?.consolidationIds.orEmpty()
                        markerIds.addAll(ids)
                    }

                    else -> {
                        markerIds.add(0)
                    }
                }
            }
        }

        mapMarkers.forEach { marker ->
            marker?.let {
                // A marker with no markerId never matches the kept ids. Example, with
                // shouldClearAll false and gig 8 selected: a secondary pin titled 3 is hidden and
                // dropped, a start pin titled 3 stays, and every pin titled 8 stays.
                if (!markerIds.contains(it.markerId?.toInt()) && !isActiveMarker(it)) {
                    if (shouldClearAll) {
                        it.hide()
                        removedMarkers.add(it)
                    } else if (isSecondaryMarker(it) || isEndMarker(it)) {
                        it.hide()
                        removedMarkers.add(it)
                    }
                }
            }
        }
        // Removal happens after the loop, because removing from mapMarkers while iterating it would
        // throw ConcurrentModificationException.
        removedMarkers.forEach { mapMarkers.remove(it) }

        val emptyKeys = mutableListOf<Int>()
        val removedGigMarkers = mutableListOf<TalradorMarker>()

        // The inner lambda's parameter shadows the field, so the field is written this.markers
        // below. return@forEach leaves only the inner forEach, skipping that one active entry.
        // Example: {3: [stop, gig]} becomes {3: [gig]} without shouldClearAll; with it, key 3
        // goes.
        markers.forEach { (key, markers) ->
            markers.forEach { marker ->
                when (marker) {
                    is ActiveTalradorMarker -> return@forEach
                    is StopTalradorMarker -> removedGigMarkers.add(marker)
                    else -> if (shouldClearAll) removedGigMarkers.add(marker)
                }
            }

            removedGigMarkers.forEach { markers.remove(it) }
            removedGigMarkers.clear()
            if (markers.isEmpty()) emptyKeys.add(key)
        }

        emptyKeys.forEach { key -> this.markers.remove(key) }
        markerIds.clear()
    }

    /** Centres the map on a consolidation (the gig card in front). */
    internal fun focusConsolidation(consolidation: Consolidation?) {
        // A null consolidation, or one without a location, leaves the camera where it is. The null
        // zoom keeps the current zoom.
        val location = consolidation?.location ?: return
        moveCamera(location.toLatLng(), null, false, 0, false)
    }

    private fun centerOnConsolidation(consolidation: Consolidation) = focusConsolidation(consolidation)

    /** The camera keeps the focused consolidation clear of the gig cards below it. */
    internal fun updateMapCamera() {
        // A bottom padding equal to the pager's height makes the map centre its target above the
        // cards. With no binding the padding is 0.
        mapController?.setPadding(0, 0, 0, binding?.pager?.height ?: 0)
    }

    /** A tack-on offer is settled: its pickup/delivery pins go and the route is loaded again. */
    internal fun refreshStops() {
        // Removes the POTO pins and asks the presenter to reload the route.
        clearGigMarkers()
        presenter.refreshRoute()
    }

    /** The gig cards' retry: a new search of the visible area. */
    internal fun reloadGigs() = searchNearbyGigs(getActive = true, clearGigs = true, proximityId = 0)

    internal fun updateConsolidationMarker(consolidation: Consolidation?) = updateConsolidationMarkers(consolidation)

    private fun updateConsolidationMarkers(consolidation: Consolidation?) {
        // A non-null consolidation first drops the highlighted pin and centres the camera on it.
        consolidation?.let {
            clearSelectedMarker()
            centerOnConsolidation(it)
        }

        // Every marker cached under a consolidation id must be a GigTalradorMarker, or the cast
        // throws. After the loop, selectedMarker holds the last marker in the list. A null
        // consolidation finds no list.
        markers[consolidation?.id]?.filterIsInstance<GigTalradorMarker>()?.forEach { marker ->
            selectedMarker = marker.also {
                // Each cached gig marker's consolidation is updated from the one passed in, so the
                // card data and the marker data agree.
                it.consolidation?.updateConsolidation(consolidation)
            }
        }
    }

    /**
     * Inflates the marker and panel templates unattached (null root), for the presenter's view
     * getters and for addGigMarkers. Without an activity, the cast of null to LayoutInflater
     * throws. potoPickupView and potoDeliveryView must exist before addGigMarkers runs.
     */
    private fun inflateViews() {
        val inflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        headerView = inflater.inflate(R.layout.view_header, null, false)
        contentView = inflater.inflate(R.layout.view_content, null, false)
        bottomSheetView = inflater.inflate(R.layout.view_overlay, null, false)
        emptyStateView = inflater.inflate(R.layout.view_empty_state, null, false)
        activeView = inflater.inflate(R.layout.view_active, null, false)
        activeMarkerView = inflater.inflate(R.layout.view_active, null, false)
        overlayView = inflater.inflate(R.layout.view_active, null, false)
        activeUkView = inflater.inflate(R.layout.view_active_uk, null, false)
        potoPickupView = inflater.inflate(R.layout.view_active, null, false)
        potoDeliveryView = inflater.inflate(R.layout.view_active, null, false)
    }

    /**
     * displayActiveMarkers draws route markers with ACTIVE as their tag.
     */
    private fun isActiveMarker(marker: Marker): Boolean {
        return marker.markerType == TalradorMarker.MarkerType.ACTIVE
    }

    private fun isAvailableStartMarker(marker: Marker): Boolean {
        return marker.markerType == TalradorMarker.MarkerType.AVAILABLE_START
    }

    /**
     * Returns true only when all of these hold: re-prompting is enabled, the route has gig
     * details, it has started but pickup is not done, this device's uuid differs from the
     * profile's, no reverify sheet or face capture is visible, and some gig requires verification.
     * A null route gives false.
     */
    private fun needsDriverVerification(route: DriverRoute?): Boolean {
        if (preferenceStore.isRepromptForSelfieEnabled()) {
            route?.let {
                preferenceStore.getGigDetails(it.gigIds)?.let { details ->
                    if (it.isStarted(details) && !it.hasPickupCompleted(details)) {
                        val isFrontDriver =
                            preferenceStore.uuid == preferenceStore.profile?.uuid
                        if (!isFrontDriver) {
                            // Checking both tags keeps the prompt from stacking when the route is
                            // shown again while the prompt or the capture screen is up.
                            val isBottomSheetShowing =
                                requireActivity().supportFragmentManager.findFragmentByTag("BasicBottomsheetDialog")?.isVisible == true
                            val isFragmentShowing =
                                requireActivity().supportFragmentManager.findFragmentByTag("FaceCaptureFragment")?.isVisible == true

                            if (!isBottomSheetShowing && !isFragmentShowing) {
                                details.forEach {
                                    if (it.isDriverVerificationRequired()) {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    private fun isEndMarker(marker: Marker): Boolean {
        return marker.markerType == TalradorMarker.MarkerType.AVAILABLE_END ||
                marker.markerType == TalradorMarker.MarkerType.PENDING_END
    }

    /**
     * The tag check keeps a second permission dialog from stacking. isRequired is passed inverted
     * as newInstance's second argument. Nothing happens while the fragment is detached.
     */
    internal fun showPermissionDialog(permission: String, isRequired: Boolean = true) {
        if (isAdded) {
            if (requireActivity().supportFragmentManager.findFragmentByTag("PermissionFragment") == null) {
                val fragment = PermissionFragment.newInstance(permission, !isRequired)
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(fragment, "PermissionFragment")
                    .commit()
            }
        }
    }

    /**
     * Collects the activity view model's state only while the view is RESUMED;
     * DetailStateCollector applies each state to this fragment.
     */
    private fun collectFlows() {
        with(viewLifecycleOwner.lifecycleScope) {
            launch {
                activityViewModel.stateFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collect(DetailStateCollector(this@HomeFragment))
            }
        }
    }

    /**
     * Masks uiMode down to its night bits. With no context the answer is false.
     */
    private fun isNightMode(): Boolean {
        return (context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
    }
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * 0 is the value of View.VISIBLE, so passing this to setViewVisibility shows the view.
     */
    internal val selectedIndex: Int = 0

    /**
     * Three collectors on the view lifecycle. Load and chat requests run from CREATED and skip
     * equal consecutive values; order requests run only while RESUMED.
     */
    private fun collectMessageFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            (
                messageViewModel.loadRequestsFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            ).distinctUntilChanged().collect(MessageFlowCollector(this@HomeFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messageViewModel.orderRequestsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect(ButtonVisibilityCollector(this@HomeFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            (
                messageViewModel.chatRequestsFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            ).distinctUntilChanged().collect(FabVisibilityCollector(this@HomeFragment))
        }

    }

    /**
     * A marker is considered a secondary one if its either [TalradorMarker.MarkerType.AVAILABLE_SECONDARY]
     * or [TalradorMarker.MarkerType.PENDING_SECONDARY]
     */

    private fun isSecondaryMarker(marker: Marker): Boolean {
        return marker.markerType == TalradorMarker.MarkerType.AVAILABLE_SECONDARY
                || marker.markerType == TalradorMarker.MarkerType.PENDING_SECONDARY
    }

    /**
     * Banner events are applied only while the view is RESUMED.
     */
    private fun collectNotificationBannerFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            FlowBus.bannerNotificationFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect(BannerFlowCollector(this@HomeFragment))
        }
    }

    /**
     * Looks up the active stop id in the stored route, using an empty id when none is stored; an
     * index of -1 gives null. Example: stops [A, B] with B active give index 1 and a StopDetail
     * for B with its gigs. Missing gig details for the stop's ids throw NullPointerException at
     * the !!.
     */
    private fun getCurrentStopDetail(): StopDetail? {
        val route = preferenceStore.getDriverRoute()
        val stopIndex = route?.getIndexById(preferenceStore.getStopActive() ?: "") ?: -1

        return if (stopIndex != -1) {
            val route = route ?: return null
            val stopType = route.stops[stopIndex].isPickup
            val stopId = route.stops[stopIndex].stopId
            val gigList: List<GigDetail> =
                preferenceStore.getGigDetails(route.stops[stopIndex].gigIds)!!

            StopDetail(stopIndex, stopId, stopType, gigList.toMutableList())
        } else null
    }

    /**
     * Shows the route card and sheet for a route or block whose location checks passed. All of it
     * runs in one coroutine: fade in the card, hide the stop button, reset a non-collapsed map,
     * apply marker visibility, show the zoom-in button, prompt for reverification, bind both
     * views, then open the support sheet once.
     */
    private fun showActiveRouteHasPermission(
        stopDetail: StopDetail?,
        driverRoute: DriverRoute?,
        block: Block?,
        isPoorConnection: Boolean,
    ) {
        lifecycleScope.launch {

            TransitionManager.beginDelayedTransition(binding?.activeRouteCard!!, Fade(Fade.IN))

            binding?.activeRouteCard?.visibility = View.VISIBLE

            binding?.activeRouteCard?.requestLayout()

            binding?.stopButton?.hide()

            binding?.activeRouteCard?.let {
                if (!it.isCollapsed()) {
                    resetMapView()
                }
            }


            setMarkersVisible(availableMarkersVisible())


            // With no current block and no tack-on card showing, the zoom-in button is shown,
            // because selectedIndex holds VISIBLE.
            if (preferenceStore.getCurrentBlock() == null && binding?.potoCard?.visibility != View.VISIBLE)
                setViewVisibility(binding?.zoomInButton, selectedIndex)


            try {
                // The prompt cannot be dismissed. Continuing opens face capture, in auto or manual
                // mode per preferences, with result code 9999 back to this fragment. Cancelling
                // logs the driver out with the reason reverify_identity.
                if (needsDriverVerification(driverRoute)) {
                    performGigEvents.logReverifyIdentityPrompt(
                        lastDeviceId = profileStore.getProfile()?.uuid ?: "",
                        currentDeviceId = preferenceStore.getUuid(),
                    )

                    BasicBottomSheetDialogFragment.newInstance(
                        iconRes = R.drawable.ic_camera,
                        titleRes = R.string.reverification_title_70xh,
                        bodyRes = R.string.reverification_text_70xh,
                        primaryButtonRes = R.string.continue_70xh,
                        secondaryButtonRes = R.string.cancel,
                        secondaryButtonColorRes = 2131100819,
                        isDismissable = false,
                        primaryFunction = {
                            val captureType =
                                if (preferenceStore.getIdvAutocapture()) {
                                    CaptureType.AUTO
                                } else {
                                    CaptureType.MANUAL
                                }

                            FaceCaptureFragment.newInstance(
                                captureType,
                                CaptureMode.START_GIG,
                            ).apply {
                                setTargetFragment(
                                    this@HomeFragment,
                                    9999
                                )
                            }.show(parentFragmentManager, "FaceCaptureFragment")
                        },
                        secondaryFunction = { dialog ->
                            performGigEvents.logLogOutReverifyIdentity()
                            logout("reverify_identity")
                            dialog.dismiss()
                        }
                    ).show(requireActivity().supportFragmentManager, "BasicBottomsheetDialog")
                }

                // The card and the open sheet are bound to the same stop, route and block. A
                // failure in either is caught and logged, so the steps after the try still run.
                binding?.activeRouteCard?.bindStop(
                    stopDetail = stopDetail,
                    route = driverRoute,
                    block = block,
                    presenter = presenter,
                )
                activeRouteFragment?.bindStop(
                    stopDetail = stopDetail,
                    route = driverRoute,
                    block = block,
                    presenter = presenter,
                )

            } catch (e: Exception) {
                Log.e(e.localizedMessage, "HomeFragment")
            }

            // Opens the support sheet once per active stop. isRefreshing is cleared only on this
            // path.
            if (isMapReady()) {
                showSupportFragment()
                isRefreshing = false
            }
            // Ends the card's loading state whatever happened above.
            binding?.activeRouteCard?.updateTransitionState(true, StopTransitionView.Type.HIDE_LOADING, "")
        }
    }

    val routeStore: RouteStore get() = dataStore
    val networkConnectivityRepository: NetworkConnectivityRepository get() = dataRepository
    /**
     * Replaced on every camera idle and by startRefreshTimer; onDestroy cancels it only if it was
     * ever set.
     */
    private lateinit var searchTimer: Timer
    private var expandedVisibility: Int = View.VISIBLE


    /**
     * Appends to the id's list, and a missing or empty list is replaced by a new one. Example:
     * with markers[12] absent the result is [m]; with [a] it becomes [a, m].
     */
    internal fun storeMarker(talradorMarker: TalradorMarker, id: Int) {
        val marker = markers[id]

        if (marker.isNullOrEmpty()) {
            // create new entry
            markers[id] = arrayListOf(talradorMarker)
        } else {
            markers[id]?.add(talradorMarker)
        }
    }

    /**
     * Draws one searched consolidation's route. It is styled as a pending offer when the profile
     * has an offer on it, otherwise as available; isPrimary comes from selectConsolidation. A null
     * consolidation, or no polyline options, draws nothing.
     */
    private fun drawConsolidationRoute(consolidation: Consolidation?, isPrimary: Boolean) {
        if (consolidation == null)
            return

        val routeType: MapUtils.RouteType = if (profileStore.hasPendingOffer(consolidation.id)) {
            MapUtils.RouteType.OFFER_PENDING
        } else {
            MapUtils.RouteType.AVAILABLE
        }

        val routeOptions = MapUtils.routePolylineOptions(requireActivity(), consolidation.route, routeType, isPrimary) ?: return

        if (routeType == MapUtils.RouteType.ASSIGNED) {
            cancelCallbacks.add(mapController?.addPolyline(routeOptions))
        }
        else {
            dismissCallbacks.add(mapController?.addPolyline(routeOptions))
        }
    }

    /**
     * Redraws the assigned route, removing the old line first. A route with at least
     * getLongRouteThreshold() stops gets no line. Example: with a threshold of 30, a 30-stop route
     * draws nothing and a 29-stop route draws its line.
     */
    private fun drawAssignedRoute(isStarted: Boolean) {
        // clear route on map
        clearCallbacks()

        // draw talrador's new full route
        preferenceStore.getDriverRoute()?.let {
            if (it.stops.size >= preferenceStore.getLongRouteThreshold()) return

            val routeOptions = MapUtils.routePolylineOptions(requireActivity(), it.polyline, MapUtils.RouteType.ASSIGNED, isStarted) ?: return

            cancelCallbacks.add(mapController?.addPolyline(routeOptions))
        }
    }

    /**
     * A tap on empty map clears the selection and shows the buttons again. resetMap searches only
     * when the cards were showing.
     */
    private fun mapClickListener(latLng: LatLng) {
        selectedMarker = null
        showFabs()
        resetMap(binding?.pager?.visibility == View.VISIBLE)
    }

    /**
     * Runs on each camera idle. Cancelling and rescheduling the timer debounces searches, so only
     * the last idle within the remote-config delay triggers RefreshTimerTask. The first cancel
     * hits an unset lateinit, whose exception is caught.
     */
    private fun moveEndListener() {
        try {
            searchTimer.cancel()
        } catch (e: Exception) {
            // the timer may not be initialized yet
        }
        searchTimer = Timer()
        searchTimer.schedule(RefreshTimerTask(this), getMapSearchTime())

        val location = Location("")
        location.latitude = locationStore.getPosition()?.latitude ?: 0.0
        location.longitude = locationStore.getPosition()?.longitude ?: 0.0

        val cameraLocation = Location("")
        cameraLocation.latitude = mapController?.cameraPosition?.target?.latitude ?: 0.0
        cameraLocation.longitude = mapController?.cameraPosition?.target?.longitude ?: 0.0

        // Example, with nothing selected: a camera target 1,500 m from the driver's stored
        // position shows the search-area button, and 800 m hides it. A missing stored position
        // counts as 0,0.
        val distance = location.distanceTo(cameraLocation)
        if (selectedMarker == null && distance > 1000.0F) {
            setViewVisibility(binding?.searchAreaButton, expandedVisibility)
        } else {
            setViewVisibility(binding?.searchAreaButton, collapsedVisibility)
        }
    }

    /**
     * Returning true consumes the click, so the map skips its default camera move and info window.
     * Secondary pins select their card, active pins act on the first cached entry for their id,
     * and start pins are selected. A null marker throws at the !!.
     */
    private fun markerClickListener(marker: Marker?): Boolean {
        defaultMarker = marker

        resetMap()
        when {
            isSecondaryMarker(marker!!) -> {
                val markerType = marker.markerType
                if (markerType == TalradorMarker.MarkerType.PENDING_SECONDARY || markerType == TalradorMarker.MarkerType.AVAILABLE_SECONDARY) {
                    gigCardPagerAdapter.selectById(marker.markerId?.toInt() ?: -1)
                }
            }
            isActiveMarker(marker) -> {
                // This id is both the cache key and the stop index passed to switchStop, which
                // indexes route.stops with it. A missing id gives -1, which switchStop ignores.
                val id = marker.markerId?.toInt() ?: -1
                // get marker from stored marker
                val resultMarker = markers[id]?.firstOrNull()

                if (resultMarker is ActiveTalradorMarker) {
                    when (resultMarker.markerType) {
                        ActiveTalradorMarker.MarkerType.AVAILABLE -> switchStop(id)
                        ActiveTalradorMarker.MarkerType.RETURN -> showActiveRouteFromNavigation()
                        else -> {}
                    }
                }
            }
            isAvailableStartMarker(marker) -> {
                selectMarker(marker)
            }
        }
        return true
    }

    /**
     * Puts the gig cards in step with the map selection: a selected gig marker's consolidation
     * becomes the one card and its route is drawn; without one the pager just takes the adapter
     * built for the new selection.
     */
    private fun syncConsolidation(consolidation: Consolidation? = null) {
        // With no consolidation, the adapter held in gigCardPagerAdapter (a new one from
        // onMarkerSelected) is put on the pager. With one, it becomes a single card with a total
        // of 1, and its route is drawn as primary after older lines are cleared.
        if (consolidation == null) {
            binding?.pager?.adapter = gigCardPagerAdapter
            return
        }
        updateGigCards(consolidation, 1)
        selectConsolidation(consolidation, true)
    }

    /** Whether the driver may search the map: not when the profile's settings disable map search. */
    private val searchAllowed: Boolean
        get() = profileStore.profile?.profileSettings?.getDisableMapSearch(preferenceStore) != true

    /** Empties the hidden gig cards before a new search (a fresh, empty adapter); cards on show stay. */
    private fun resetGigCards() {
        // Visible cards stay. Hidden ones are replaced by a fresh, empty adapter, so a search
        // result does not append to old cards.
        if (binding?.pager?.visibility == View.VISIBLE) return
        gigCardPagerAdapter = GigCardPagerAdapter(routeStore, this, preferenceStore)
        binding?.pager?.adapter = gigCardPagerAdapter
    }

    /** Drops the gig cards of the last search and hides the pager. */
    private fun removeGigCards() {
        hideGigCards()
        resetGigCards()
    }

    /** Hides the swipeable gig cards (the pager); their items stay in the adapter. */
    private fun hideGigCards() {
        setViewVisibility(binding?.pager, collapsedVisibility)
    }

    private fun hideSearchAreaButton() {
        setViewVisibility(binding?.searchAreaButton, collapsedVisibility)
    }

    /**
     * Hides the markers and the recenter button, shows the tack-on card and logs the prompt. The
     * first callback takes the driver's answer: the countdown stops, the card shows loading, the
     * view model sends the answer, and a decline hides the card. The second callback declines and
     * animates the card out. Both show the markers again.
     */
    internal fun showTackOnOffer(consolidation: Consolidation, gigDetails: List<GigDetail>, tackOnEstimatedDimensions: EstimatedSize?,
                                tackOnNotification: FcmListenerService.TackOnNotification, secondsRemaining: Int, stops: Int,
                                itemDescriptors: List<String?>?) {
        setMarkersVisible(false)
        binding?.recenterButton?.visibility = View.GONE
        binding?.potoCard?.apply {
            setTransitionState(false, StopTransitionView.Type.HIDE_LOADING, "")
            visibility = View.VISIBLE
            // The trailing true logs the prompt as shown; the answer callbacks log it again with
            // the outcome.
            performGigEvents.logPotosPrompt(tackOnNotification.consolidationId, secondsRemaining, true)
            showConsolidation(consolidation, gigDetails, tackOnEstimatedDimensions, tackOnNotification, secondsRemaining, stops,
                    itemDescriptors?.filterNotNull(),
                    { accepted ->
                        stopTackOnCountdown()
                        setTransitionState(false, StopTransitionView.Type.LOADING, "")
                        activityViewModel.acceptTacon(accepted, tackOnNotification)
                        performGigEvents.logPotosPrompt(tackOnNotification.consolidationId, secondsRemaining, false, accepted)
                        if (!accepted) {
                            visibility = View.GONE
                            onTackOnHidden()
                        }
                        setMarkersVisible(true)
                    },
                    {
                        stopTackOnCountdown()
                        performGigEvents.logPotosPrompt(tackOnNotification.consolidationId, secondsRemaining)
                        activityViewModel.acceptTacon(false, tackOnNotification)
                        animateOut { visibility = View.GONE }
                        setMarkersVisible(true)
                    })
        }
    }

    /** A declined tack-on: the recenter button hidden for the card is back. */
    private fun onTackOnHidden() {
        binding?.recenterButton?.visibility = View.VISIBLE
    }

    /**
     * Stacks banners in the container with only the newest visible; each new one hides the one
     * below. Close makes the one below visible again, logs the seconds shown and removes the top
     * banner. Example: a banner shown 12,400 ms ago logs 12.
     */
    internal fun showEventNotification(event: RxEvent.EventNotificationReceived) {
        binding?.notificationContainer?.let { parentContainer ->
            val notificationView = NotificationCardView(requireContext())
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            notificationView.setTitle(event.title ?: "TEST")
            notificationView.setMessage(event.message ?: "MESSAGE BODY")
            // The count is read before the view is added, so the first banner gets 0.
            notificationView.setNotificationCount(parentContainer.childCount)
            // only the newest banner stays visible
            if (parentContainer.childCount != 0) {
                parentContainer[parentContainer.childCount - 1].visibility = View.INVISIBLE
            }
            notificationView.binding.closeButton.setOnClickListener {
                if (parentContainer.childCount > 1) {
                    parentContainer[parentContainer.childCount - 2].visibility = View.VISIBLE
                }
                val profileId = presenter.profile?.id ?: 0
                val secondsShown = (System.currentTimeMillis() - event.startTime) / 1000.0
                Log.d("send_event", "$secondsShown, ${event.event}")
                performGigEvents.logDismissAppBanner(profileId, secondsShown.toInt(), event.event, "in_app_banner")
                parentContainer.removeViewAt(parentContainer.childCount - 1)
            }
            parentContainer.addView(notificationView, params)
        }
    }

    private fun observeFakeLocation() {
        disposables.add(RxBus.listen(RxEvent.FakeLocationDetected::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { _ ->
            if (!preferenceStore.getAccessToken().isNullOrEmpty()) {
                val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER,
                        AnalyticsManager.Manager.TALRADOR)
                analyticsManager.sendEvent("view_fake_location_prompt", emptyList(), managers)
                RxBus.publish(RxEvent.FakeLocationDetected())
                (activity as HomeActivity).logout("fake_location")
                talradorNotificationManager.buildFakeLocationNotification(requireContext())?.let {
                    talradorNotificationManager.updateFakeLocationNotification(it)
                }
            }
        })
    }

    private fun dismissDialog(dialog: DialogFragment) {
        dialog.dismiss()
    }

    private fun cameraMoveListener() {
        binding?.pager?.visibility
    }

    /**
     * Shows the navigation terms with fixed styling and routes the answer to
     * onNavigatorTermsResponse. The prompt is logged as shown right after the dialog is requested.
     */
    private fun showNavigationTerms() {
        val params = TermsAndConditionsUIParams.builder()
                .setTitleColor(2131099691)
                .setTitleTypeface(Typeface.DEFAULT_BOLD)
                .setTitleTextSize(22)
                .setMainTextColor(2131099691)
                .setMainTextTextSize(11)
                .setButtonsTextSize(13)
                .setAcceptButtonTextColor(2131100821)
                .setCancelButtonTextColor(2131099878)
                .build()
        val title = requireContext().resources.getString(2131953324)
        val companyName = requireContext().resources.getString(2131952025)
        NavigationApi.showTermsAndConditionsDialog(requireActivity(), title, companyName, params,
                NavigationApi.OnTermsResponseListener { accepted -> onNavigatorTermsResponse(accepted) },
                TermsAndConditionsCheckOption.SKIPPED)
        performGigEvents.logNavSdkPrompt(true)
    }

    /**
     * activityViewModels returns the same HomeActivityViewModel instance as activityViewModel for
     * the same activity.
     */
    private val viewModel: HomeActivityViewModel by activityViewModels()
    private lateinit var potoPickupView: View
    private lateinit var potoDeliveryView: View

    /**
     * Draws a pickup pin and a delivery pin for each tack-on gig from the inflated templates and
     * tracks them in gigMarkers for clearGigMarkers. They are not stored in the markers cache, so
     * clearMarkers never removes them. Two gigs draw four pins, and a repeated gig id keeps only
     * its last pair.
     */
    internal fun addGigMarkers(gigDetails: List<GigDetail>) {
        val createActiveMarker = MarkerFactory()
        val markerList = hashMapOf<Int, ArrayList<TalradorMarker>>()
        gigDetails.forEach {
            val gigMarkers = ArrayList<TalradorMarker>()
            gigMarkers.add(
                createActiveMarker.createActiveMarker(
                    LatLng(it.pickupLocation.latitude, it.pickupLocation.longitude),
                    ActiveTalradorMarker.MarkerType.POTO,
                    ActiveTalradorMarker.StopType.POTO_PICKUP,
                    requireContext(),
                    32f,
                    potoPickupView
                )
            )
            gigMarkers.add(
                createActiveMarker.createActiveMarker(
                    LatLng(it.deliveryLocation.latitude, it.deliveryLocation.longitude),
                    ActiveTalradorMarker.MarkerType.POTO,
                    ActiveTalradorMarker.StopType.POTO_DELIVERY,
                    hostContext,
                    32f,
                    potoDeliveryView
                )
            )

            markerList[it.id] = gigMarkers
        }

        markerList.forEach { (_, markers) ->
            markers.forEach { marker ->
                val markerOption = marker.markerOptions.title(
                    marker.location.toString()
                )
                markerOption.icon(
                    marker.getBitmap()
                )
                val mapMarker = mapController?.addMarker(markerOption)
                gigMarkers.add(mapMarker)
            }
        }
    }

    /**
     * An extended button is restyled and shrunk, and the shrink callback then loads and searches.
     * Otherwise, a click within 15 seconds of the last refresh only spins briefly.
     */
    private fun onRefreshClick(view: View) {
        if (binding?.saveButton?.isExtended == true) {
            applyButtonStyling()
            return
        }
        // a refresh within 15 of the last one only fakes the refresh
        if (!DateTime.now().isAfter(lastRefreshTime?.plusSeconds(15)) && lastRefreshTime != null) {
            // The fake spin repeats once, so it ends by itself after about 1150 ms.
            startRefreshAnimation(true)
            return
        }
        // A first refresh, with lastRefreshTime still null, always takes this full path: it spins,
        // then loads gigs with proximityId 0 (zoomed out too far to search, the load ends the spin).
        startRefreshAnimation()
        searchNearbyGigs(proximityId = 0)
    }

    /**
     * The refresh spin has ended: a route refresh still pending from the last search (displayMarkers
     * flags it, a spin repeat while tracking runs it) is run now.
     */
    internal fun triggerRefresh() {
        if (hasPendingRefresh) {
            presenter.refreshRoute()
            hasPendingRefresh = false
        }
    }

    /** The spin ended on the extended (message) button: it takes clicks again and a pending refresh runs. */
    private fun onRefreshAnimationFinished() {
        binding?.saveButton?.isClickable = true
        triggerRefresh()
    }

    /** The route is tracked (and refreshed while the button spins) as long as the driver holds one. */
    private fun isTrackingEnabled(): Boolean = preferenceStore.driverRoute != null

    /**
     * The map has drawn its first frame: it is marked loaded (the flag onViewCreated resets) and
     * the home state (route markers or area search) is set up for it.
     */
    private fun handleMapLoaded() {
        isLoaded = true
        preferenceStore.setMapLoaded(true)
        lifecycleScope.launch { updateHomeState() }
    }

    /**
     * Stores the answer as "true" or "false"; showTermsDialog returns early once either is stored.
     * Only acceptance starts the navigator.
     */
    private fun onNavigatorTermsResponse(areTermsAccepted: Boolean) {
        if (areTermsAccepted) {
            performGigEvents.logNavSdkPrompt(accepted = true)
            preferenceStore.setNavTerms("true")
            navigationRepository.initNavigator()
            return
        }
        performGigEvents.logNavSdkPrompt(accepted = false)
        preferenceStore.setNavTerms("false")
    }

    /**
     * Each subscription is added to disposables so releaseResources can end it. Handlers that
     * touch views observe on the main thread.
     */
    private fun subscribeToEvents() {
        disposables.add(
            RxBus.listen(RxEvent.EventNotificationReceived::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    talradorNotificationHandler.handleNotificationReceivedInForeground(it)
                    notificationEvents.logReceived(it.notificationId, true)
                }
        )

        // This subscription has no observeOn, so it runs on whichever thread publishes the event.
        disposables.add(
            RxBus.listen(RxEvent.DebugOptionsUpdated::class.java)
                .subscribe {
                    try {
                        activeRouteFragment?.refreshRoute()
                    } catch (e: Exception) {
                        // ignore
                    }
                    // toggleImmersiveMode also flips the status-bar flag and returns the matching
                    // style resource.
                    mapController?.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            requireContext(),
                            toggleImmersiveMode()
                        )
                    )
                }
        )
        disposables.add(
            RxBus.listen(RxEvent.FakeLocationDetected::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onFakeLocationDetected(it) }
        )

        disposables.add(
            RxBus.listen(RxEvent.UpdateActiveRoute::class.java) // handle updated routes
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onActiveRouteUpdated(it) }
        )

        disposables.add(
            RxBus.listen(RxEvent.LocationReceived::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onLocationReceived(it) }
        )

        disposables.add(
            RxBus.listen(RxEvent.EtaPermission::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onEtaPermissionChanged(it) }
        )

        disposables.add(
            RxBus.listen(RxEvent.PermissionRequest::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPermissionRequest(it) }
        )
    }

    /**
     * Reached from checkMockLocation on a mock GPS fix. It logs the prompt, logs the driver out
     * with the reason fake_location, then posts the notification unless it cannot be built.
     */
    private fun showFakeLocationPrompt() {
        analyticsManager.sendEvent(
            "view_fake_location_prompt",
            emptyList(),
            arrayListOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )
        (activity as HomeActivity).logout("fake_location")
        val notification = talradorNotificationManager.buildFakeLocationNotification(requireContext()) ?: return
        talradorNotificationManager.updateFakeLocationNotification(notification)
    }

    private fun onActiveRouteFragmentClosed(closed: RxEvent.ActiveRouteFragmentClosed) {
        activeRouteFragment = null
    }

    /** The stop sheet reports its closing over the bus; the fragment then drops its reference. */
    private fun setupStopListeners() {
        disposables.add(RxBus.listen(RxEvent.ActiveRouteFragmentClosed::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { onActiveRouteFragmentClosed(it) })
    }

    /**
     * Runs in a coroutine because availableMarkersVisible suspends. The search button appears only
     * when markers may show and the route card is GONE; errors from show() are swallowed.
     */
    private fun showFabs() {
        lifecycleScope.launch {
            binding?.startButton?.show()
            binding?.stopButton?.show()
            val empty = availableMarkersVisible()
            if (empty && binding?.activeRouteCard?.visibility == View.GONE) {
                try {
                    binding?.saveButton?.show()
                } catch (e: Exception) {
                    // ignore
                }
            }
        }

    }

    /** The potos row shown by checkPotosAvailability fades out again. */
    internal fun hideFabsWithTransition() {
        val viewBinding = binding ?: return
        TransitionManager.beginDelayedTransition(viewBinding.coordinator, Fade(Fade.OUT))
        viewBinding.infoRow.visibility = View.GONE
        viewBinding.linearContainer.visibility = View.GONE
    }

    private fun createFingerprinter(): Fingerprinter {
        return FingerprinterFactory.create(requireContext())
    }

    /**
     * Posted from updateGigCards. It hides the stop and search buttons, clears the whole map and
     * caps the zoom at 15, redraws a selected stack's pin, fades out the info container and slides
     * the cards in.
     */
    private fun animateLayout() {
        setViewVisibility(binding?.stopButton, collapsedVisibility)
        setViewVisibility(binding?.saveButton, collapsedVisibility)
        updateGigSummaryMap(true)
        // the cleared map keeps a selected stack's one pin, under the key a search draws it by
        (selectedMarker as? StackTalradorMarker)?.let { stack ->
            val key = stack.consolidationList.firstOrNull() ?: stack.stack?.id ?: 0
            dropStartPins(key)
            mapMarkers.add(mapController?.addMarker(stack.markerOptions.title("$key"))?.apply { tag = TalradorMarker.MarkerType.AVAILABLE_START })
        }
        val autoTransition = Fade(Fade.OUT)
        binding?.let {
            TransitionManager.go(Scene(it.linearContainer), autoTransition)
            setViewVisibility(it.linearContainer, collapsedVisibility)
            val changeBounds = Slide(Gravity.BOTTOM)
            TransitionManager.go(Scene(it.pager), changeBounds)
            setViewVisibility(it.pager, buttonVisibility)
        }
    }

    /**
     * Request code 100 with FLAG_UPDATE_CURRENT keeps one PendingIntent for the receiver. It is
     * mutable because Location Services adds the geofence event to the intent.
     */
    private fun createGeofencePendingIntent(): PendingIntent {
        val intent = Intent(requireContext(), BlockGeofenceBroadcastReceiver::class.java)
        return PendingIntent.getBroadcast(requireContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    /**
     * A manual start, so ETA tracking runs even when the current stop has not started.
     */
    private fun startDefaultNavigation() {
        startEtaTracking(getCurrentStopDetail(), true)
    }

    private fun onActionButtonClick(view: View) {
        onRefreshClick(view)
    }

    /** The stop a "What's the problem?" sheet on this screen showed for (SupportFragment.updatePath). */
    internal var supportStopId: String? = null

    /**
     * A route load opens that sheet once the map is made, with no sheet on it (one a load before asked for counted) and
     * none shown yet for the stop current.
     */
    private fun isMapReady() = mapController != null && supportStopId != preferenceStore.getStopActive() &&
        childFragmentManager.run { executePendingTransactions(); findFragmentByTag("SupportFragment") == null }

    /**
     * Returns whether the sheet was shown. It needs an active stop in the stored route and stored
     * assigned consolidations. The stop's gig list is built from all the route's gig ids, and
     * missing details throw at the !!.
     */
    private fun showSupportFragment(): Boolean {
        val driverRoute = preferenceStore.driverRoute
        val activeStopIndex = driverRoute?.getIndexById(preferenceStore.getStopActive() ?: "") ?: -1
        return if (activeStopIndex != -1 && driverRoute != null) { // try to show the active stop
            val pickup = driverRoute.stops[activeStopIndex].isPickup
            val stopId = driverRoute.stops[activeStopIndex].stopId

            val gigDetails = preferenceStore.getGigDetails(driverRoute.gigIds)!!
            val stop = StopDetail(activeStopIndex, stopId, pickup, gigDetails.toMutableList())
            val gigs = preferenceStore.assignedConsolidations ?: return false
            SupportFragment.newInstance(
                stop,
                SupportFragment.StartPath.DEFAULT,
                ArrayList(gigs)
            )
                .show(childFragmentManager, "SupportFragment")
            return true
        } else
            false

    }

    /**
     * Zooms to the remote-config minimum search zoom over 250 ms and hides its own button.
     */
    private fun onZoomResetClick(view: View) {
        val cameraUpdate = CameraUpdateFactory.zoomTo(remoteConfig["android_map_min_zoom"].asDouble().toFloat())
        mapController?.animateCamera(cameraUpdate, 250, null)
        binding?.zoomToMinButton?.visibility = View.GONE
    }

    /**
     * Asks only once, since any stored answer, accept or decline, returns early. The listener
     * stores the answer and starts the navigator on acceptance.
     */
    private fun showTermsDialog() {
        if (preferenceStore.getNavTerms() != null)
            return

        val termsAndConditionsUIParams = TermsAndConditionsUIParams.builder()
            .setTitleColor(ContextCompat.getColor(requireContext(), R.color.black))
            .setTitleTypeface(Typeface.DEFAULT_BOLD)
            .setTitleTextSize(22)
            .setMainTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            .setMainTextTextSize(11)
            .setButtonsTextSize(13)
            .setAcceptButtonTextColor(ContextCompat.getColor(requireContext(), R.color.white_text))
            .setCancelButtonTextColor(ContextCompat.getColor(requireContext(), R.color.grey_fill))
            .build()
        val navigatorTermsTitle = requireContext().resources.getString(R.string.navigator_terms_title)

        val navigatorTermsText = requireContext().resources.getString(R.string.navigator_terms_text)
        val listener =
            NavigationApi.OnTermsResponseListener { areTermsAccepted ->
                if (areTermsAccepted) {
                    performGigEvents.logNavSdkPrompt(accepted = true)
                    preferenceStore.setNavTerms("true")
                    navigationRepository.initNavigator()
                } else {
                    performGigEvents.logNavSdkPrompt(accepted = false)
                    preferenceStore.setNavTerms("false")
                }
            }
        NavigationApi.showTermsAndConditionsDialog(
            requireActivity(),
            navigatorTermsTitle,
            navigatorTermsText,
            termsAndConditionsUIParams,
            listener,
            TermsAndConditionsCheckOption.SKIPPED
        )
        performGigEvents.logNavSdkPrompt(true)
    }

    /**
     * Used as a visibility value; 0 equals View.VISIBLE, so the first selection shows the pager.
     */
    private var showPagerOnFirstLongPress = 0

    private var addOnDeclineView: HomeActionView? = null

    private lateinit var emptyView: View

    private var loadingView: View? = null

    private lateinit var fingerprintJS: Fingerprinter

    /**
     * Set once the map has drawn its first frame.
     */
    private var isLoaded = false

    private var polygon: Polygon? = null

    private var lastUpdateTime: DateTime? = null

    private val homeFragmentViewModel: HomeFragmentViewModel by viewModels()

    /**
     * Acts only for a signed-in driver, that is, with a non-empty token. If the notification
     * cannot be built, the early return also skips the logout.
     */
    private fun onFakeLocationDetected(event: RxEvent.FakeLocationDetected) {
        val token = preferenceStore.token

        if (!token.isNullOrEmpty()) {
            val analyticsManagers = arrayListOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )

            analyticsManager.sendEvent("view_fake_location_prompt", emptyList(), analyticsManagers)

            val fakeLocationNotification = talradorNotificationManager.buildFakeLocationNotification(requireContext())
                ?: return

            talradorNotificationManager.updateFakeLocationNotification(fakeLocationNotification)

            (activity as HomeActivity).logout("fake_location")
        }
    }

    /**
     * The floating chat button opens chat or support in a coroutine.
     */
    private fun onViewCreatedClick(view: View) {
        lifecycleScope.launch {
            openChatOrSupport()
        }
    }

    private fun onNavigationStateChanged(termsAccepted: Boolean) {
        if (termsAccepted) {
            performGigEvents.logNavSdkPrompt(accepted = true)
            preferenceStore.setNavTerms("true")
            navigationRepository.initNavigator()
        } else {
            performGigEvents.logNavSdkPrompt(accepted = false)
            preferenceStore.setNavTerms("false")
        }
    }

    /**
     * The navigation repository's gig-selection callback; the gig action runs on the IO
     * dispatcher.
     */
    private fun onGigsSelected(stop: Boolean, gigIds: List<Int>) {
        lifecycleScope.launch(Dispatchers.IO) {
            applyGigAction(stop, gigIds)
        }
    }

    /**
     * Not cancelable, so the only way out is the update button, which opens the store.
     */
    private fun showUpdateDialog() {
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.app_update_title)
            .setMessage(R.string.app_update_message)
            .setPositiveButton(R.string.action_update, ::openPlayStore)
            .setCancelable(false)
            .create()
        dialog.show()
    }

    /**
     * The bus asks either for a full load or for a fetch that is not marked as a refresh.
     */
    private fun onActiveRouteUpdated(event: RxEvent.UpdateActiveRoute) {
        if (event.load) {
            presenter.loadDriverRoute()
        } else {
            presenter.getDriverRoute(isRefreshing = false)
        }
    }

    /**
     * Opens the clicked pin's cards. The first selection shows the pager, and a fresh adapter is
     * installed. A gig with a complete summary becomes the card; otherwise the presenter gets its
     * id. A stack whose summaries are all complete opens its cards, preselecting consolidationId
     * when it is positive; otherwise the presenter highlights or removes the stack.
     */
    private fun onMarkerSelected(marker: Marker, consolidationId: Int = 0) {
        if (isFirstLoad) {
            binding?.pager?.visibility = showPagerOnFirstLongPress
            isFirstLoad = false
        }
        gigCardPagerAdapter = GigCardPagerAdapter(routeStore, this, preferenceStore)
        syncConsolidation()

        markers[marker.markerId?.toInt()]?.forEach { talradorMarker: TalradorMarker ->
            when (talradorMarker) {

                is GigTalradorMarker -> {
                    val consolidation = talradorMarker.consolidation
                    if (consolidation != null && consolidation.hasRequiredSummaryInfo()) {
                        syncConsolidation(talradorMarker.consolidation)
                    } else {
                        presenter.selectedStop = talradorMarker.consolidation?.id
                    }
                }

                is StackTalradorMarker -> {
                    // An empty stack starts as false. Example: {1: complete, 2: missing summary}
                    // ends false, so the presenter path runs.
                    var hasAllSummary = talradorMarker.consolidations.isNotEmpty()
                    talradorMarker.consolidations.forEach { hasAllSummary = hasAllSummary and it.value.hasRequiredSummaryInfo() }

                    if (consolidationId > 0) {
                        if (hasAllSummary) {
                            updateMapStack(talradorMarker, consolidationId)
                        } else {
                            presenter.highlightStack(talradorMarker, consolidationId)
                        }
                    } else {
                        if (hasAllSummary) {
                            updateMapStack(talradorMarker)
                        } else {
                            presenter.removeStackMarker(talradorMarker)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tries the store app's market URI and falls back to the store's web page when no app handles
     * it. Nothing runs without a context.
     */
    private fun openPlayStore(dialog: DialogInterface, which: Int) {
        context?.let {
            val packageName = "com.example.driver.app"
            try {
                startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$packageName".toUri()
                    )
                )
            }
        }
    }

    /**
     * Shows the verification result with a close button; its answer returns with request code 400.
     */
    private fun showFacialVerification() {
        val isTrustedDriver = profileStore.profile?.isTrustedDriver ?: false
        val dialog = FacialVerificationResultFragment.newInstance(
            false,
            ArrayList(),
            showClose = true,
            isTrustedDriver = isTrustedDriver
        )
        dialog.setTargetFragment(this, 400)
        dialog.show(parentFragmentManager, "FacialVerification")
    }

    private fun onLocationReceived(event: RxEvent.LocationReceived) {
        locationUpdateReceived()
    }

    /**
     * Flattens the gig details of every stop; a null list runs with no gigs.
     */
    private fun showPostPickupCancelAlert(gigDetails: List<StopDetail>?) {
        lifecycleScope.launch {
            runPostPickupCancelAlerts(gigDetails.orEmpty().flatMap { it.gigDetails })
        }
    }

    /**
     * Only a completed inquiry shows the result; cancelled or failed inquiries do nothing here.
     */
    private fun onInquiryResult(result: InquiryResponse) {
        if (result is InquiryResponse.Complete) {
            FacialVerificationResultFragment.newInstance(
                false,
                ArrayList(),
                showClose = true
            ).show(parentFragmentManager, "FacialVerification")
        }
    }

    /**
     * Shows the add-on declined banner for ten seconds; tapping it opens the pickup feedback sheet.
     */
    private fun showPotoDeclinedView() {
        binding?.coordinator?.removeView(addOnDeclineView)
        // Removing the old banner and cancelling its job first leaves one banner and one timer at
        // most.
        job?.cancel()
        job = null
        job = lifecycleScope.launch {
            try {
                addOnDeclineView = HomeActionView(requireContext()).apply {
                    layoutParams = CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.TOP
                        anchorId = 2131361908
                        anchorGravity = Gravity.TOP
                    }
                    elevation = 18f
                    setPadding(
                        ViewUtils.dpToPx(requireContext(), 16f),
                        0,
                        ViewUtils.dpToPx(requireContext(), 16f),
                        0
                    )
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // Without a stored route, the tap does nothing.
                        val route = preferenceStore.driverRoute ?: return@setOnClickListener
                        val consolidationIds = route.consolidationIds
                        PotoFeedbackBottomSheetFragment.newInstance(
                            ArrayList(consolidationIds),
                            "pickup",
                            profileStore.profile?.id ?: 0
                        ).show(requireActivity().supportFragmentManager, "PotoFeedbackBottomSheetFragment")
                        this@HomeFragment.binding?.coordinator?.removeView(addOnDeclineView)
                        job?.cancel()
                        job = null
                    }
                }
                binding?.coordinator?.addView(addOnDeclineView)
                // After 10,000 ms the banner is removed. A tap cancels the job first; the
                // cancelled delay then throws CancellationException, which is caught and logged.
                delay(10000L)
                binding?.coordinator?.removeView(addOnDeclineView)
            } catch (e: CancellationException) {
                Log.e("AddOnDecline", "Cancellation Exception")
            }
        }
    }

    private fun onEtaPermissionChanged(event: RxEvent.EtaPermission) {
        checkEtaPermission()
    }

    /** With the sharing consent given, the navigation terms are asked for where not yet accepted. */
    private fun checkEtaPermission() = initializeNavigationSdk()

    /**
     * The stop sheet's pickup/complete button: with the route's location permissions the stop is
     * completed (or, for [RxEvent.PermissionRequest.addPhoto], a delivery photo is added); without
     * them they are asked for.
     */
    private fun onPermissionRequest(event: RxEvent.PermissionRequest) {
        val routeView = activeRouteFragment?.activeRouteView ?: return
        if (!hasLocationPermissions()) {
            requestLocationPermissions(requireActivity(), 42)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            if (event.addPhoto) routeView.addDeliveryPhoto() else routeView.completeButtonPermissionCheck()
        }
    }

    /**
     * Request code 42 adds background location only once fine location is granted, because Android
     * grants background location only after foreground location. Every other case asks for fine
     * location alone.
     */
    private fun locationPermissions(isActiveRoute: Boolean): Array<String> {
        if (isActiveRoute && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
            return arrayOf(
                "android.permission.ACCESS_BACKGROUND_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        }
        return arrayOf(
            "android.permission.ACCESS_FINE_LOCATION"
        )
    }

    /**
     * Removes the POTO pins and empties the list.
     */
    private fun clearGigMarkers() {
        gigMarkers.forEach { talradorMarker ->
            talradorMarker?.remove()
        }

        gigMarkers.clear()
    }

    /**
     * Ends the search spin: clearAnimation fires the listener's onAnimationEnd. The button takes
     * clicks again and gets its resting tints. A detached fragment throws at the context cast.
     */
    internal fun resetActionButton() {
        binding?.saveButton?.isClickable = true
        binding?.saveButton?.backgroundTintList =
            ContextCompat.getColorStateList(context as Context, 2131101158)
        binding?.saveButton?.iconTint =
            ContextCompat.getColorStateList(context as Context, 2131100819)
        binding?.saveButton?.clearAnimation()
    }

    /** Whether the available markers should be visible on the map. */
    internal suspend fun availableMarkersVisible(): Boolean = withContext(Dispatchers.Main) {
        // Runs on the main thread because it reads view state. The rules apply in order: no
        // profile or disabled search hides the markers, a started block hides them, a visible
        // tack-on card hides them, and no route shows them. An unfinished route shows them only
        // after the location check, and a finished route shows them.
        if (profileStore.profile == null) return@withContext false
        if (profileStore.profile?.profileSettings?.getDisableMapSearch(preferenceStore) == true) return@withContext false
        val currentBlock = preferenceStore.currentBlock

        return@withContext when {
            currentBlock?.hasStarted() == true -> false
            binding?.potoCard?.visibility == View.VISIBLE -> false
            else -> {
                val route = preferenceStore.driverRoute
                when {
                    route == null -> true
                    // An unfinished route shows the markers only when the location was checked
                    !route.isFinished(preferenceStore.getGigDetails(route.gigIds)) -> isLocationChecked
                    else -> true
                }
            }
        }
    }

    /**
     * A linear scan of the drawn markers for a matching markerId; null when none matches.
     */
    private fun findMarkerById(markerId: Int): Marker? {
        // Find the marker in the list by its numeric ID
        for (marker in mapMarkers) {
            if (marker?.markerId?.toInt() == markerId) {
                return marker
            }
        }
        return null
    }

    /**
     * Closes the known dialogs before a deep link opens, but a locked profile keeps them all. Each
     * cast assumes its tag holds that dialog type.
     */
    private fun closeOpenFragments() {
        if (profileStore.profile?.isLocked == true) return

        requireActivity().supportFragmentManager.findFragmentByTag("MenuFragment")?.let { fragment ->
            (fragment as MenuFragment).dismiss()
        }
        requireActivity().supportFragmentManager.findFragmentByTag("WebViewFragment")?.let { fragment ->
            (fragment as WebViewFragment).dismiss()
        }
        requireActivity().supportFragmentManager.findFragmentByTag("AppSettingsFragment")?.let { fragment ->
            (fragment as AppSettingsFragment).dismiss()
        }
        requireActivity().supportFragmentManager.findFragmentByTag("GetHelpFragment")?.let { fragment ->
            (fragment as GetHelpFragment).dismiss()
        }
        requireActivity().supportFragmentManager.findFragmentByTag("ConsDetailDialog")?.let { fragment ->
            (fragment as ConsolidationDetailDialog).dismiss()
        }
        requireActivity().supportFragmentManager.findFragmentByTag("OrderVerifyDialog")?.let { fragment ->
            (fragment as OrderVerifyDialog).dismiss()
        }
    }

    /**
     * Refresh active route UI elements
     */
    private fun refreshActiveRouteViews() {
        binding?.activeRouteCard?.updateStartButtonState()

        try {
            activeRouteFragment?.refreshViews()
        } catch (e: Exception) {
            Log.e("HomeFragment", e.localizedMessage ?: "Error Setting Fragment Views" )
        }
    }

    /**
     * Sets or clears the light status bar flag to match the current night/day theme.
     *
     * @return The resource ID for the current theme, or 0 when there is no window
     */
    private fun toggleImmersiveMode(): Int {
        val decorView = activity?.window?.decorView?.systemUiVisibility

        return if (decorView != null) {
            if (isNightMode()) {
                // Night mode: clear the light status bar flag
                activity?.window?.decorView?.systemUiVisibility = (decorView and
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                2131886164
            } else {
                // Day mode: set the light status bar flag
                activity?.window?.decorView?.systemUiVisibility = (decorView or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                2131886163
            }
        } else 0
    }

    private fun clearPendingState() {}

    /**
     * Requests the location permissions that are not granted yet.
     * If a rationale should be shown for one of them, shows the explanation dialog instead.
     * If all are granted and the request code is 40, locates the user.
     *
     * Does not request permissions if the fragment is not added to an activity
     */
    /** A location-settings answer (codes 40-42) comes back: the permissions for that case are asked again. */
    internal fun showRoutesForCode(context: Context, requestCode: Int) = requestLocationPermissions(context, requestCode)

    /** Search mode (no route markers to show): the search-this-area button is offered. */
    internal fun setSearchMode(searching: Boolean) =
        setViewVisibility(binding?.searchAreaButton, if (searching) expandedVisibility else collapsedVisibility)

    /** The offer screen is closed: the selected gig's or stack's cached marker is renewed from the presenter. */
    internal fun dispatchConsolidationsAndStacks() = syncSelectedMarkerList()

    /**
     * Request codes: 40 comes from the stop button and centres the map when every permission is
     * granted, 41 comes from onViewCreated, and 42 comes from the stop sheet and also asks for
     * background. The first missing permission that needs a rationale shows the explanation dialog
     * instead of any request. Example: fine location missing with no rationale gives one request
     * for fine.
     */
    private fun requestLocationPermissions(context: Context, requestCode: Int) {
        if (!isAdded) {
            return
        }

        // Check which permissions need to be requested
        val permissions = locationPermissions(
            isActiveRoute = requestCode == 42
        )
        val filesNeeded = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Should we show an explanation?
                if (shouldShowRequestPermissionRationale(permission)) {
                    showPermissionDialog(
                        if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION) "PermissionFragment.Request.Location.Background"
                        else "PermissionFragment.Location"
                    )
                    return
                }
                filesNeeded.add(permission)
            }
        }

        // Request the permission(s) we don't have yet
        if (filesNeeded.size > 0) {
            try {
                // requestPermissions throws IllegalStateException when the fragment has no host,
                // and the request is then dropped.
                requestPermissions(filesNeeded.toTypedArray(), requestCode)
            } catch (e: IllegalStateException) {
                return
            }
            return
        }
        // Reached only when no permission was missing.
        if (requestCode == 40) {
            locateMe()
        }
    }

    private fun showLocationDisabledDialog() {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(R.string.location_permission_disabled_title)
            builder.setMessage(R.string.location_permission_disabled_message)
            builder.setPositiveButton(R.string.label_ok, null)
            val dialog = builder.create()
            dialog.show()
    }

    /**
     * Decides how to show a route. With a poor connection, or with checkLocation false, and a stop
     * with its route or a block, the route shows at once. Otherwise location settings are checked.
     * On success, code 43 shows the route only with fine and background permission, and otherwise
     * logs and asks for background; other codes ask for permissions. A resolvable failure opens
     * the system dialog.
     */
    internal fun ensureLocationSettings(
        context: Context, requestCode: Int, stopDetail: StopDetail? = null,
        driverRoute: DriverRoute? = null, block: Block? = null, isPoorConnection: Boolean = false,
        checkLocation: Boolean = true) {
        // A poor connection also sets up the map search button and skips the settings check.
        if (isPoorConnection && ((stopDetail != null && driverRoute != null) || block != null)) {
            showActiveRouteHasPermission(stopDetail, driverRoute, block, isPoorConnection)
            setupMapSearchButton()
            return
        }
        if (!checkLocation && ((stopDetail != null && driverRoute != null) || block != null)) {
            showActiveRouteHasPermission(stopDetail, driverRoute, block, isPoorConnection)
            return
        }

        // Check all settings for location
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create())
            .setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
                // All location settings are satisfied.
                if (requestCode == 43) {
                    if (hasLocationPermissions() &&
                        ((stopDetail != null && driverRoute != null) || block != null)) {
                        showActiveRouteHasPermission(stopDetail, driverRoute, block, isPoorConnection)
                    }

                    else{
                        performGigEvents.logLocationSettingsTurnedOff()
                        showPermissionDialog("PermissionFragment.Location.Background", false)
                    }

                }
                else requestLocationPermissions(context, requestCode)
             }
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException){
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // The dialog's result returns to onActivityResult with the same request code.
                    // Errors from starting the dialog are swallowed, and failures that cannot be
                    // resolved lead to nothing.
                    startIntentSenderForResult(exception.resolution.intentSender, requestCode, null,
                        0, 0, 0, null)

                } catch (e: IntentSender.SendIntentException) {
                    // Ignore the error.
                } catch (e: ClassCastException) {
                    // Ignore the error.
                }
                catch (e: IllegalStateException) {
                    // Ignore the error.
                    return@addOnFailureListener
                }
            }
        }

    }

    /**
     * Spins the search button about its centre; the listener handles the start, each repeat and
     * the end.
     */
    private fun startRefreshAnimation(isFalseRefresh: Boolean = false) {
        // Create rotate animation for map refresh button
        val animation = RotateAnimation(0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f)

        // Configure animation properties
        animation.duration = 575L
        animation.repeatMode = -1

        // Set repeat count:
        // - Single repeat (1) for a false refresh or when there is a current block
        // - Infinite (-1) otherwise
        animation.repeatCount = if (isFalseRefresh || preferenceStore.currentBlock != null) {
            // With one repeat the spin plays twice, 2 × 575 ms = 1150 ms, and then ends on its
            // own. With INFINITE it never ends by itself, so the listener below sees an end only
            // once the animation is cleared (resetActionButton, on the search's answer or failure,
            // or at once when zoomed out too far to search).
            1
        } else {
            Animation.INFINITE
        }

        animation.interpolator = AccelerateDecelerateInterpolator()

        animation.setAnimationListener(refreshAnimationListener)

        // Start animation on refresh button
        binding?.saveButton?.startAnimation(animation)
    }

    /**
     * The inquiry id must be non-null, since the !! throws otherwise; showAuthenticityResult only
     * calls this with a non-empty id. A blank session token is left out.
     */
    private fun launchInquiry(response: AuthenticityVerificationResponse) {
        val inquiry = Inquiry.fromInquiry(response.inquiryId!!)
            .apply { response.sessionToken?.takeIf { it.isNotBlank() }
                ?.let { sessionToken(it) } }
            .build()
        inquiryLauncher.launch(inquiry)
    }

    /**
     * Needs fine or coarse permission. A mock last GPS fix logs the driver out through
     * showFakeLocationPrompt, unless preferences already flag a fake location. With no last fix,
     * nothing happens.
     */
    private fun checkMockLocation() {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if ((ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
            || (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)) {
                val lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (lastLocation?.isMock == true && !preferenceStore.fakeLocation){
                    showFakeLocationPrompt()
            }
        }
    }

    /**
     * Sets the visibility of a view; floating action buttons are hidden or shown
     * through their own methods instead.
     */
    internal fun setViewVisibility(view: View?, visibility: Int) {
        // For a floating button, any other value, such as View.INVISIBLE, does nothing; plain
        // views take the value as given.
        when (view) {
            is FloatingActionButton -> {
                if (visibility == collapsedVisibility) {
                    view.hide()
                } else if (visibility == buttonVisibility) {
                    view.show()
                }
            }
            is ExtendedFloatingActionButton -> {
                if (visibility == collapsedVisibility) {
                    view.hide()
                } else if (visibility == buttonVisibility) {
                    view.show()
                }
            }
            else -> view?.visibility = visibility
        }
    }

    /**
     * True only with both fine and background location; the variable named coarsePermissions holds
     * the fine result. A detached fragment gives false. Example: fine granted and background
     * denied gives false, so the code 43 path of ensureLocationSettings asks for background.
     */
    private fun hasLocationPermissions(): Boolean {
        try {
            requireContext()
        } catch (e: IllegalStateException) {
            return false
        }
        val coarsePermissions =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        val backgroundPermissions =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        return ((coarsePermissions == PackageManager.PERMISSION_GRANTED) && backgroundPermissions == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Builds the extended search button's two-line label: the uppercased title and a newline, then
     * the content. Each part gets its own text appearance, with the bundled font over its whole
     * length.
     */
    private fun buildPermissionMessage(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        val welcome = SpannableString((getString(R.string.permission_message_1_title)).uppercase(Locale.getDefault()) + "\n")
        val message1 = SpannableString(getString(R.string.permission_message_1_content))
        val typeface = Typeface.createFromAsset(activity?.assets, "font/figtree_medium_font.otf")
        welcome.setSpan(TextAppearanceSpan(context, R.style.TextAppearance_Talrador_Permission_Title), 0, welcome.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        welcome.setSpan(CustomTypefaceSpan(typeface!!), 0, welcome.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        message1.setSpan(TextAppearanceSpan(context, R.style.TextAppearance_Talrador_Permission_Title_Content), 0, message1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message1.setSpan(CustomTypefaceSpan(typeface), 0, message1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append(welcome)
        spannableStringBuilder.append(message1)

        return spannableStringBuilder
    }

    /**
     * GoogleMap.clear removes every marker, polyline and polygon, while mapMarkers and the
     * polyline lists keep their references. The zoom cap of 15 is set only for a gig summary;
     * false leaves any earlier cap in place.
     */
    private fun updateGigSummaryMap(isGigSummary: Boolean) {
        mapController?.clear()

        if (isGigSummary) {
            mapController?.setMaxZoomPreference(15f)
        }
    }

    // region Fields

    // ── Views ──

    private lateinit var stackView: View
    private lateinit var activeViewActive: View

    private var markerMap: HashMap<Any, Any>? = null

    // endregion

    // region Pickup Sheet

    private fun onPickupSheetHidden(dialog: DialogFragment) {
        preferenceStore.potoFtui = true
        preferenceStore.potoFtuiEnabled = true
        preferenceStore.potoEnabled = true
        setPotosTrue()
        checkPotosAvailability()
        showPotosToggle()
        dialog.dismiss()
    }

    /**
     * Wired as the intro sheet's primary action: it marks the intro as seen and turns POTOs off,
     * showing the offline state.
     */
    private fun onPickupSheetCollapsed(dialog: DialogFragment) {
        preferenceStore.potoFtui = true
        preferenceStore.potoFtuiEnabled = false
        preferenceStore.potoEnabled = false
        showOfflineState()
        checkPotosAvailability()
        showPotosToggle()
        dialog.dismiss()
    }

    // endregion

    private fun buildHeaderText(): SpannableStringBuilder {

        val builder = SpannableStringBuilder()

        val line1 = SpannableString(getString(R.string.title_my_block).uppercase(Locale.getDefault()) + "\n")
        val line2 = SpannableString(getString(R.string.subtitle_block_emoji))

        val typeFace = Typeface.createFromAsset(
            activity?.assets,
            "font/figtree_medium_font.otf"
        )
        val largeSpan = TextAppearanceSpan(
            context,
            R.style.TextAppearanceS20W700
        )

        line1.setSpan(largeSpan, 0, line1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        line1.setSpan(CustomTypefaceSpan(typeFace!!), 0, line1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val smallSpan = TextAppearanceSpan(
            context,
            R.style.TextAppearanceS14W500
        )

        line2.setSpan(smallSpan, 0, line2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        line2.setSpan(CustomTypefaceSpan(typeFace), 0, line2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append(line1)
        builder.append(line2)

        return builder
    }
    /**
     * Both the card and its address open a new stop sheet; the card's click is debounced.
     */
    private fun setupActiveRouteCard() {
        ViewUtils.setDebouncedClick(binding?.activeRouteCard) {
            showActiveRouteFromNavigation()
        }
        binding?.activeRouteCard?.setAddressRegularOnClick { showActiveRouteFromAddress() }
    }

    // Removes the last banner if it is a start-gig reminder
    private fun removeReminderBanner() {

        // The last child must be a NotificationCardView with text, or the cast or the !! throws.
        // Only banners with those two titles are removed.
        binding?.frame?.let { parent ->
            if (parent.childCount >= 1) {
                val index = parent.childCount - 1
                val child = parent[index] as NotificationCardView
                val title = child.binding.secondText.text!!
                if (title.contains("Reminder to Start Gig") ||
                    title.contains("Start Gig Immediately")) {
                    parent.removeViewAt(index)
                }
            }
        }
    }

    /**
     * Drops the selection. A coroutine shows the cards, shows the search button when markers may
     * show (unless called from the active route) and expands a visible route card. Then the
     * searched routes and the highlighted pin go, marker visibility is recomputed and the whole
     * map is cleared.
     */
    fun clearSelectedGigs(fromActive: Boolean) {
        lifecycleScope.launch {
            setSelectedMarker(null)

            setViewVisibility(binding?.pager,
                buttonVisibility)

            if (!fromActive) {
                val gigsSuccess = availableMarkersVisible()
                if (gigsSuccess) {
                    setViewVisibility(binding?.saveButton, buttonVisibility)
                }
            }
            if (binding?.activeRouteCard?.visibility == View.VISIBLE) {
                setCardsCollapsed(false)
            }
        }

        clearPendingCallbacks()
        clearSelectedMarker()
        refreshMap()
        updateGigSummaryMap(isGigSummary = false)
    }

    /** The map's markers follow the current visibility rules again. */
    private fun refreshMap() {
        lifecycleScope.launch { setMarkersVisible(availableMarkersVisible()) }
    }

    /**
     * Deletes the app's cache directory and everything in it, including the directory itself.
     */
    fun clearCache() {
        context?.cacheDir?.apply {
            deleteRecursively()
        }
    }

    /**
     * Removes only the block zone polygon. drawBlockZone calls it first, so at most one zone is
     * drawn.
     */
    fun stopTimer() {
        blockZone?.remove()
    }

    /**
     * Fades the info panel out over 500 ms and hides its overlay.
     */
    fun hideInfoLayout() {
        val transition: androidx.transition.Transition = Fade()
        transition.setDuration(500L)
        if (binding?.infoLayout != null) {
            TransitionManager.go(Scene(binding?.infoLayout!!), transition)
            binding?.infoLayout?.visibility = View.GONE
            binding?.infoOverlay?.visibility = View.GONE
        }
    }

    /**
     * Dials the given number; an empty or null number does nothing.
     */
    override fun showBlockName(number: String?) {
        if (!number.isNullOrEmpty()) {
            ContactLauncher.dialPhone(activity, number)
        }
    }

    /**
     * Wires the map: taps, marker clicks, the day or night style, the first-frame callback and
     * camera idle. A proximity-alert launch restores its gig, and then the map centres on the
     * driver. The activity must be a HomeActivity, or the cast throws.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapController = googleMap
        mapController?.setOnMapClickListener(mapClickListener)
        mapController?.setOnMarkerClickListener(cameraIdleListener)
        mapController?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                toggleImmersiveMode()
            )
        )
        mapController?.setOnMapLoadedCallback {
            handleMapLoaded()
        }
        mapController?.setOnCameraIdleListener {
            moveEndListener()
        }
        // Despite its name, this starts the navigator or asks for its terms.
        showOfflineBanner()

        val intent = (activity as HomeActivity).intent

        if (intent?.extras?.getString("event") == "proximity_alert") {
            restoreFromBundle((activity as HomeActivity).intent.extras)
        }
        locateMe()
    }

    /**
     * Animates to the target over 250 ms, and a null zoom keeps the current zoom. A missing map or
     * target does nothing.
     */
    private fun moveCamera(
        latLng: LatLng?,
        zoom: Float?,
        updateMarkers: Boolean,
        proximityId: Int,
        getActive: Boolean
    ) {
        mapController ?: return
        latLng ?: return
        val update: com.google.android.gms.maps.CameraUpdate = if (zoom != null) {
            CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        } else {
            CameraUpdateFactory.newLatLng(latLng)
        }
        mapController?.animateCamera(update, 250, null)
    }

    override fun showRouteEmpty() {
        activeRouteFragment?.showRouteEmpty()
    }

    /**
     * Enables the location dot without its button and moves to the presenter's location at zoom
     * 11; the search-area button is hidden 200 ms later. Missing permission throws
     * SecurityException, which is caught.
     */
    @SuppressLint("MissingPermission")
    override fun locateMe(updateMarkers: Boolean, getActive: Boolean) {
        mapController ?: return
        try {
            mapController?.isMyLocationEnabled = true
            mapController?.uiSettings?.isMyLocationButtonEnabled = false
            moveCamera(
                presenter.currentLocation,
                11f,
                updateMarkers,
                0,
                getActive
            )
            binding?.stopButton?.postDelayed({
                hideSearchAreaButton()
            }, 200L)
        } catch (e: SecurityException) {
            showStatusMessage("PermissionFragment.Location")
        }
    }

    /**
     * Points navigation at the current stop before the view model records the pickup.
     */
    override fun pickupComplete() {
        lifecycleScope.launch {
            val stop = getCurrentStopDetail()
            navigationRepository.reset()
            navigationRepository.setStop(stop)
            homeViewModel.pickupComplete(stop)
        }
    }

    /**
     * clearPolylines also makes the route primary. updateMapStack passes true only for a stack's
     * first consolidation, so older lines go once and the rest are added as secondary.
     */
    fun selectConsolidation(consolidation: Consolidation, clearPolylines: Boolean) {
        if (clearPolylines) {
            clearPendingCallbacks()
        }
        drawConsolidationRoute(consolidation, clearPolylines)
    }

    override fun dismissDialogs() {
        this.activeRouteFragment?.dismissDialogs()
    }

    /**
     * Collapses the view from its measured width; setPotosTrue uses it to shrink the footer.
     */
    fun View.animateWidthChange(duration: Long) {
        CollapseAnimation(this, measuredWidth).apply {
            this.duration = duration
            this@animateWidthChange.startAnimation(this)
        }
    }

    val locateButton: View
        @JvmName("locateButtonView") get() = stackView

    /**
     * Hides the POTO toggle and footer, then shows them again only when override is true or all of
     * these hold: a profile, a route with stops, a polyline that is not empty (null passes), no
     * started block and POTOs available. The toggle then shows the stored on or off state.
     */
    override fun showPotosToggle(override: Boolean) {
        binding?.zoomOutButton?.visibility = View.GONE
        binding?.footerLayout?.visibility = View.GONE
        if (!override) {
            val profile = profileStore.getProfile() ?: return
            val driverRoute = preferenceStore.getDriverRoute() ?: return
            if (driverRoute.stops.isEmpty()) return
            if (driverRoute.polyline != null && driverRoute.polyline?.length == 0) return
            val currentBlock = preferenceStore.getCurrentBlock()
            if (currentBlock != null && currentBlock.hasStarted()) return
            if (!profile.potosAvailable) return
        }
        Log.e("Potos Toggle", "Show Toggle")
        binding?.zoomOutButton?.visibility = View.VISIBLE
        binding?.footerLayout?.visibility = View.VISIBLE
        if (preferenceStore.isPotoEnabled()) {
            setPotosTrue()
        } else {
            showOfflineState()
        }
    }

    /**
     * Sets the bottom margins of the route card and the pager for the collapsed
     * or expanded card and passes [shouldCollapse] on to the route card.
     */
    fun setCardsCollapsed(shouldCollapse: Boolean) {
        // Collapsed margins are -13 dp for the card and 26 dp for the pager; expanded margins are
        // 16 dp and 10 dp. A null binding makes the casts throw.
        val cardsLp =
            binding?.activeRouteCard?.layoutParams as ViewGroup.MarginLayoutParams
        val sheetLp = binding?.pager?.layoutParams as ViewGroup.MarginLayoutParams
        if (shouldCollapse) {
            cardsLp.bottomMargin = ViewUtils.dpToPx(requireContext(), -13f)
            sheetLp.bottomMargin = ViewUtils.dpToPx(requireContext(), 26f)
        } else {
            cardsLp.bottomMargin = ViewUtils.dpToPx(requireContext(), 16f)
            sheetLp.bottomMargin = ViewUtils.dpToPx(requireContext(), 10f)
        }
        binding?.activeRouteCard?.layoutParams = cardsLp
        binding?.pager?.layoutParams = sheetLp
        binding?.activeRouteCard?.setCollapsed(shouldCollapse)
    }

    // region ==================== Active Route Card Helpers ====================

    private fun showActiveRouteFromNavigation() {
        activeRouteFragment = null
        ActiveRouteFragment().also { activeRouteFragment = it }
            .show(parentFragmentManager, "ActiveRouteFragment")
        refreshActiveRoute()
    }

    private fun showActiveRouteFromAddress() {
        activeRouteFragment = null
        ActiveRouteFragment().also { activeRouteFragment = it }
            .show(parentFragmentManager, "ActiveRouteFragment")
        refreshActiveRoute()
    }
  private lateinit var stopView: View
  private lateinit var activeViewInactive: View
  private var refreshTimer: Timer? = null

  fun getActiveViewInactive(): View {
    return activeViewInactive
  }

  /**
   * Does nothing when detached or offline. Shrinking with fabListener starts the load and search
   * in onShrunken.
   */
  fun applyButtonStyling() {
    if (context == null || !networkConnectivityRepository.refreshConnected()) return
    val viewBinding = binding
    val button = viewBinding?.saveButton
    if (button != null) {
      button.icon = ContextCompat.getDrawable(context as Context, R.drawable.ic_menu)
    }
    if (button != null) {
      button.setIconTint(ContextCompat.getColorStateList(context as Context, R.color.black))
    }
    if (button != null) {
      button.setBackgroundTintList(ContextCompat.getColorStateList(context as Context
        , R.color.white))
    }
    if (button != null) {
      button.shrink(fabListener)
    }
  }

  /**
   * Returns true when the driver may not bid, a profile photo is required or the scorecard is at
   * alert. Otherwise it returns true only for a license expiring today with enforcement 2, or
   * incomplete vehicle info with license enforcement 2. hideNavigationPrompt treats true as not
   * valid. Example: bidding allowed, license expiring today and enforcement 2 give true.
   */
  fun isDriverProfileValid(): Boolean {
    val driverProfile = profileStore.profile
    val profilePhotoUpdatesEnforce = driverProfile?.showProfilePhotoWarnings(
      preferenceStore.profilePhotoVerifiedEnforce
    )
    val scoreCard = profileStore.scorecard
    if (canBidOnGigs &&
      profilePhotoUpdatesEnforce != ProfileLite.ProfilePhotoEnforcement.REQUIRED &&
      (scoreCard == null || !scoreCard.isAlertScore())
    ) {
      val licenseExpiration = driverProfile?.driversLicense?.expiration
      return (DateUtils2.isDateStringToday(licenseExpiration) &&
        preferenceStore.profileEnforceUnexpiredLicenseRequirement == 2)
        || (preferenceStore.vehicle?.hasRequiredInfo() == false && preferenceStore.licenseRequirementEnforce == 2)
    }
    return true
  }

  /**
   * && binds tighter than ||, so a warning scorecard alone is enough. Otherwise it needs bidding
   * allowed and a profile with incomplete vehicle info, consumer reports neither passed nor
   * unstarted, or a suggested photo. License level 1 warns when expiry is today or tomorrow, and
   * level 2 only when it is tomorrow.
   */
  fun hasDriverWarnings(): Boolean {
    val driverProfile = profileStore.profile
    val profilePhotoUpdatesEnforce = driverProfile?.showProfilePhotoWarnings(
      preferenceStore.profilePhotoVerifiedEnforce
    )
    val scoreCard = profileStore.scorecard
    val warningScoreCard = scoreCard != null && scoreCard.isWarningScore()
    if (canBidOnGigs &&
      (driverProfile != null && (driverProfile.hasIncompleteVehicleInfo() ||
        !driverProfile.hasPassedOrUnstartedConsumerReports() ||
        profilePhotoUpdatesEnforce == ProfileLite.ProfilePhotoEnforcement.SUGGESTED)) ||
      warningScoreCard
    ) {
      return true
    }

    val licenseExpiration = driverProfile?.driversLicense?.expiration
    if ((DateUtils2.isDateStringToday(licenseExpiration) ||
        DateUtils2.isTomorrowString(licenseExpiration))) {
      when (preferenceStore.profileEnforceUnexpiredLicenseRequirement) {
        1 -> return true
        2 -> if (!DateUtils2.isDateStringToday(licenseExpiration)) return true
      }
    }
    // Incomplete vehicle info warns only at license enforcement level 1.
    return preferenceStore.vehicle?.hasRequiredInfo() == false && preferenceStore.licenseRequirementEnforce == 1
  }

  /**
   * Hides the header layout that holds the access-key hint.
   */
  override fun hideLocateButton() {
    val viewBinding = binding
    if (viewBinding != null) {
      viewBinding.headerLayout?.visibility = View.GONE
    }
  }

  /**
   * The first call shows the header hint, wires it to the access-key sheet and records it as seen.
   * Later calls only rewire the hint while it is still visible. Example: after the first call, a
   * hidden header makes every later call return.
   */
  fun showArrivalDialog(
    hasArrived: Boolean,
    gigIds: ArrayList<Int>,
    consolidationIds: ArrayList<Int>,
  ) {
    if (preferenceStore.accessKeyFtue) {
      // Once the first-time hint was shown, only refresh it while it is still visible.
      val viewBinding = binding ?: return
      if (viewBinding.headerLayout?.visibility != View.VISIBLE) {
        return
      }
    }
    val viewBinding = binding
    if (viewBinding != null) {
      viewBinding.headerLayout?.visibility = View.VISIBLE
    }
    val cancelButton = viewBinding?.cancelButton
    ViewUtils.setDebouncedClick(cancelButton) {
      showAccessKeyBottomsheet(
        hasArrived,
        gigIds,
        consolidationIds,
        this
      )
    }
    preferenceStore.accessKeyFtue = true
  }

  /** The access-key sheet the route card's first-time hint opens. */
  fun showAccessKeySheet(hasArrived: Boolean, gigIds: ArrayList<Int>, consolidationIds: ArrayList<Int>) =
    showAccessKeyBottomsheet(hasArrived, gigIds, consolidationIds, this)

  /**
   * Shown in the host's child fragment manager.
   */
  private fun showAccessKeyBottomsheet(hasArrived: Boolean, gigIds: ArrayList<Int>, consolidationIds: ArrayList<Int>, host: Fragment) {
    AccessKeyBottomsheet.newInstance(hasArrived, gigIds, consolidationIds)
      .show(host.childFragmentManager, "AccessKeyBottomsheet")
  }

  override fun getStopListView(): View {
    return stopView
  }

  override fun getHostContext(): Context? {
    return context
  }

  /**
   * Shows one web page at a time, so an existing one blocks a new one. The page enum and the
   * optional URL go in as arguments.
   */
  fun openWebPage(page: WebViewFragment.Page?, url: String? = null) {
    val fm = requireActivity().supportFragmentManager
    val webFrag = fm.findFragmentByTag("WebViewFragment")
    if (webFrag != null) {
      // Already on web viewing stack
      return
    }
    val arguments = Bundle()
    val f = WebViewFragment()
    arguments.putSerializable("page", page)
    arguments.putString("url", url)
    f.setArguments(arguments)
    f.show(fm, "WebViewFragment")
  }

  /**
   * Sets the verification lock flag, starts the inquiry only when there is an inquiry id, and
   * always shows the result screen.
   */
  override fun showAuthenticityResult(response: AuthenticityVerificationResponse) {
    preferenceStore.idvLock = true
    if (!response.inquiryId.isNullOrEmpty()) {
      launchInquiry(response)
    }
    showFacialVerification()
  }

  /**
   * Clears navigation and the sheet's route, drops the highlighted pin, renews the selected marker
   * from the presenter and redraws with an empty stack map.
   */
  fun resetMapView() {
    clearMap()

    clearSelectedMarker()
    syncSelectedMarkerList()
    updateStackMarkers(HashMap<Int, ArrayList<TalradorMarker>>(), false)
  }

  /**
   * HomeFragmentUpdateMap is invoked with the coroutine scope to apply the consolidation to the
   * map.
   */
  override fun updateMap(consolidation: Consolidation?) {
    lifecycleScope.launch {
      HomeFragmentUpdateMap(consolidation, this@HomeFragment)(this)
    }
  }

  fun dismissOrderVerifyDialog() {
    val dialog =
      requireActivity().supportFragmentManager.findFragmentByTag("OrderVerifyDialog")
        as OrderVerifyDialog?
    dialog?.dismiss()
  }

  /**
   * Needs an open sheet; without assigned consolidations the sheet keeps what it had.
   */
  fun refreshActiveRoute() {
    val driverStops = preferenceStore.assignedConsolidations
    val psb = activeRouteFragment ?: return
    if (driverStops != null) psb.setConsolidations(driverStops)
  }

  /**
   * Posts the start-block notification only for an unstarted block within its start time while the
   * stored location is near pickup.
   */
  fun checkStartBlockNotification() {
    val block = preferenceStore.currentBlock
    val driverLocation = preferenceStore.location
    if (block != null && !block.hasStarted() && block.isWithinStartBlockTime() && block.isNearPickup(
        driverLocation
      )
    ) {
      val notification = talradorNotificationManager.buildStartBlockNotification(requireContext())
      if (notification != null) talradorNotificationManager.updateStartBlockNotification(notification)
    }
  }

  /**
   * Showing with a route shows the zoom-in button, and hiding hides the search button unless it is
   * extended. Every drawn marker that is not ACTIVE follows showMarker.
   */
  fun setMarkersVisible(showMarker: Boolean) {
    val viewBinding = binding

    if (showMarker && preferenceStore.driverRoute != null) {
      if (viewBinding != null) {
        viewBinding.zoomInButton?.visibility = View.VISIBLE
      }
    }
    if (!showMarker && viewBinding != null) {
      if (viewBinding.saveButton?.isExtended == false) {
        viewBinding.saveButton?.hide()
      }
    }


    // Active markers always stay visible.
    for (marker in mapMarkers) {
      if (marker?.markerType != TalradorMarker.MarkerType.ACTIVE) marker?.let {
        it.setVisible(
          showMarker
        )
      }
    }
  }

  /**
   * Returns unless the stop has started or the start is manual. A manual start shows the starting
   * transition. Navigation is pointed at the stop only when the stored terms answer is "true",
   * with null read as "false".
   */
  override fun startEtaTracking(stopDetail: StopDetail?, manuallyStarted: Boolean) {
    if ((stopDetail == null || !stopDetail.hasStarted()) && !manuallyStarted) {
      return
    }
    if (manuallyStarted) showStopTransition(StopTransitionView.Type.SHOW_STARTING)
    lifecycleScope.launch(Dispatchers.Main) {
      if ((preferenceStore.navTerms ?: "false") == "true") {
        navigationRepository.reset()
        navigationRepository.setStop(stopDetail)
      }
    }
  }

  /**
   * Falls back to the last clicked marker, and with neither nothing happens. It clears route
   * state, drops a highlighted pin at the marker, collapses a visible route card and opens the
   * marker's cards.
   */
  fun selectMarker(marker: Marker?) {
    var marker = marker
    marker = marker ?: defaultMarker ?: return
    clearMap()

    addConsolidationMarker(null, marker.position)

    val viewBinding = binding
    if (viewBinding != null && viewBinding.activeRouteCard?.visibility == View.VISIBLE) {
      setCardsCollapsed(true)
    }

    onMarkerSelected(marker)
  }

  /** The device fingerprint asked for in showStatusMessage: stored as the device's uuid. */
  private fun onStopSelected(fragment: HomeFragment, fingerprint: String) {
    fragment.preferenceStore.uuid = fingerprint
  }

  /**
   * Draws the block's zone as a stroked, filled polygon, replacing any older zone. A block without
   * a zone only removes the old one.
   */
  fun drawBlockZone(block: Block) {
    stopTimer()
    if (block.zone != null) {
      val polyOptions = PolygonOptions()
        .addAll(block.zoneLatLngs())
        .strokeColor(
          ContextCompat.getColor(
            requireContext(),
            R.color.marker_circle_color
          )
        )
        .fillColor(
          ContextCompat.getColor(
            requireContext(),
            R.color.marker_circle_fill_color
          )
        )
        .strokeJointType(2).strokeWidth(5f)
      blockZone = mapController?.addPolygon(polyOptions)
    }
  }

  /**
   * The screen's setup, run from onResume with a valid token. A token inside DateUtils2's window
   * logs out with token_expired, and a missing uuid asks for a fingerprint. Then come the token
   * refresh, the presenter's route reset calls, handleIntent, analytics identities, buttons and
   * remote config. The activity must have an intent, or the !! throws.
   */
  override fun showStatusMessage(accessTokenValidUntil: String) {
    if (DateUtils2.isWithinWindow(accessTokenValidUntil)) {
      (activity as HomeActivity).apply {
        logout("token_expired")
      }
      return
    }
    if (preferenceStore.uuid.isEmpty()) {
      val fragment = this
      // The fingerprint arrives asynchronously through the callback, after the rest of the setup
      // has run.
      fingerprinter.getFingerprint(Fingerprinter.Version.V_5) {
        onStopSelected(fragment, it)
      }
    }
    tokenManager.startRefreshToken()
    val host = activity
    val intent = host?.intent!!

    presenter.onMapReady()
    presenter.resetRoute()
    presenter.clearRoute()
    presenter.notifyRouteChanged()
    presenter.resetRouteState()
    presenter.onRouteFinished()
    handleIntent(intent)
    clearPendingState()
    val driverId = preferenceStore.profileId
    // A profile id of 0 skips identity setup. The messaging user is changed only when it differs,
    // so a repeated setup keeps the same user.
    if (driverId != 0) {
      AppsFlyerLib.getInstance().setCustomerIdAndLogSession(driverId.toString(), requireContext())

      analyticsManager.setUserId(driverId.toString())
      val bInstance = Braze.getInstance(requireActivity().applicationContext)
      if (bInstance.currentUser?.userId != driverId.toString()) {
        bInstance.changeUser(driverId.toString())
      }
      FirebaseCrashlytics.getInstance().setUserId(driverId.toString())
    }
    showFabs()
    (activity as? HomeActivity)?.loadRemoteConfig()
    reserved()
  }

  /**
   * Resets the chat button's background and opens messaging in the activity's fragment manager.
   */
  fun openMessaging() {
    val vb = binding
    vb?.movableButton?.showDefaultBackground()
    val messagingFragment: DialogFragment = MessagingFragment()
    val fm = requireActivity().supportFragmentManager
    messagingFragment.show(fm, "MessagingFragment")
  }

  /**
   * Acts only with no selection and an idle adapter. When clearPending closes the cards, the map
   * is reset and, with searchMap, searched again. The info container hides and the route card
   * slides.
   */
  override fun resetMap(searchMap: Boolean) {
    if (selectedMarker == null && gigCardPagerAdapter.isIdle) {
      if (gigCardPagerAdapter.clearPending(binding?.pager)) {
        resetMapView()
        if (searchMap) searchNearbyGigs(false)
      }
      val transition = Slide(Gravity.BOTTOM)
      val viewBinding = binding
      if (viewBinding != null) {
        viewBinding.linearContainer?.visibility = View.GONE
      }
      if (viewBinding?.activeRouteCard != null) {
        TransitionManager.go(
          Scene(
            viewBinding.activeRouteCard!!
          ), transition
        )
      }
    }
  }

  /**
   * Hides the presenter's progress and disposes every bus subscription; onStop and onDestroy call
   * it.
   */
  fun releaseResources() {
    presenter.hideProgress()
    disposables.dispose()
  }

  /**
   * Passes the id, the consolidation and the bid flag; the answer returns with
   * REQUEST_CONSOLIDATION_DETAIL.
   */
  fun showConsolidationDetail(consolidationId: Int, consolidation: Consolidation?) {
    val bundle = Bundle()
    bundle.putInt("consolidationId", consolidationId)
    bundle.putSerializable("consolidation", consolidation)
    bundle.putBoolean("canBidOnGigs", canBidOnGigs)
    val dialog = ConsolidationDetailDialog()
    dialog.setArguments(bundle)
    dialog.setTargetFragment(this, REQUEST_CONSOLIDATION_DETAIL)
    dialog.show(requireActivity().supportFragmentManager, "ConsDetailDialog")
  }

  /**
   * Starts the navigator when its terms are accepted; otherwise asks for them, at most once.
   */
  override fun showOfflineBanner() {
    if (NavigationApi.areTermsAccepted(requireActivity().application)) {
      navigationRepository.initNavigator()
    } else {
      showTermsDialog()
    }
  }
    private lateinit var secondaryStopView: View

    /**
     * A current block within its time keeps the screen: active markers and the route line go, and
     * the block is refreshed. Otherwise the route view closes: the sheet is dismissed, the card
     * slides out, zoom-in hides, the location check resets, markers show, and stale active markers
     * and the route line are removed.
     */
    override fun hideOfflineBanner() {
        val block = preferenceStore.currentBlock
        if (block != null && block.isWithinBlockTime()) {
            removeStaleMarkers()
            clearCallbacks()
            presenter.refreshBlock()
            return
        }
        try {
            activeRouteFragment?.dismiss()
        } catch (ex: Exception) {
            // Closing the route fragment may fail when it is already gone
        }

        if (binding?.activeRouteCard != null)
        {
            TransitionManager.beginDelayedTransition(binding?.activeRouteCard!!, Slide(Gravity.BOTTOM))
        }
        binding?.activeRouteCard?.visibility = View.GONE
        if (activeRouteFragment?.isAdded == true && activeRouteFragment?.isVisible == true) {
            activeRouteFragment?.dismiss()
        }
        setViewVisibility(binding?.zoomInButton, collapsedVisibility)
        isLocationChecked = false
        setMarkersVisible(true)
        showFabs()
        removeStaleMarkers()
        clearCallbacks()
    }

    /**
     * The open sheet animates every type. The card shows only the listed loading, error and
     * starting types, and only while it is visible.
     */
    override fun showStopTransition(type: StopTransitionView.Type, errorCode: String?) {
        if (type == StopTransitionView.Type.DELIVERY) {
            Log.e(TAG, "Show Stop Transition: $type")
        }
        if (activeRouteFragment?.isAdded == true) {
            lifecycleScope.launch {
                getActiveRouteFragment()?.animateStopTransition(false, type, errorCode)
            }
        }
        if (type === StopTransitionView.Type.LOADING
            || type === StopTransitionView.Type.HIDE_LOADING
            || type === StopTransitionView.Type.REFRESHING
            || type === StopTransitionView.Type.ERROR
            || type === StopTransitionView.Type.POOR_CONNECTION
            || type === StopTransitionView.Type.SHOW_STARTING
        ) {
            try {
                if (binding?.activeRouteCard?.visibility == View.VISIBLE) {
                    lifecycleScope.launch {
                        binding?.activeRouteCard?.updateTransitionState(true, type, errorCode)
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, "error showing card transition")
            }
        }
    }

    override fun getEtaView(): View {
        return secondaryStopView
    }

    /**
     * Adds the unavailable feedback only when attached, then closes the sheet's dialogs and shows
     * the empty route.
     */
    fun showGigUnavailableDialog() {
        if (isAdded) {
            val feedbackDialog = FeedbackDialog
                .create(FeedbackDialog.Type.GIG_UNAVAILABLE)

            childFragmentManager.beginTransaction()
                .add(feedbackDialog, "FeedbackDialog")
                .commit()
        }
        hideRouteOverview()
        showRouteEmpty()
    }

    /**
     * Logs the gig's completion with its payout.
     */
    override fun updateProgress(id: Int, payout: Int) {
        performGigEvents.logGigComplete(id, payout)
    }

    /**
     * Applies only to a profile with POTOs available, no started block, and a route with stops and
     * a non-empty polyline. The first time, it shows the POTO intro sheet. Later, if the intro
     * left potoFtuiEnabled false, it shows the toggle and the info row.
     */
    override fun showRouteComplete() {
        val potosViewed = preferenceStore.potoFtui
        val canSetPotos = preferenceStore.potoFtuiEnabled
        val profile = profileStore.profile

        if (profile != null) {
            val route = preferenceStore.driverRoute
            if (route != null && route.stops.isNotEmpty()) {
                val polylineLength = route.polyline?.length
                if (polylineLength != null && polylineLength == 0) {
                    return
                }

                val block = preferenceStore.currentBlock
                if ((block == null || !block.hasStarted()) && profile.potosAvailable) {
                    if (!potosViewed) {

                        BasicBottomSheetDialogFragment.newInstance(
                            titleRes = 2131952496,
                            titleColorRes = 2131099691,
                            bodyRes = 2131953739,
                            bodyGravity = Gravity.START,
                            primaryButtonRes = 2131953738,
                            secondaryButtonRes = 2131953007,
                            secondaryButtonColorRes = 2131100819,
                            secondaryFunction = { onPickupSheetHidden(it) },
                            primaryFunction = { onPickupSheetCollapsed(it) },
                        ).show(childFragmentManager, "BasicBottomsheetDialog")
                    } else if (!canSetPotos) {
                        showPotosToggle()
                        checkPotosAvailability()
                    }
                }
            }
        }
    }

    fun getActiveRouteFragment(): ActiveRouteFragment? {
        return activeRouteFragment
    }

    /**
     * clearGigs empties the cards first. Below the remote-config minimum zoom there is no search:
     * the block button may extend and the spin ends. Otherwise, when markers may show, an extended
     * block button lists gigs instead. Else old hidden cards are reset and the presenter searches
     * the visible bounds, unless the profile disables search. Example: with minimum 10, zoom 9.5
     * skips and zoom 12 searches.
     */
    override fun searchNearbyGigs(
        getActive: Boolean,
        clearGigs: Boolean,
        proximityId: Int
    ) {
        if (clearGigs) removeGigCards()
        lifecycleScope.launch {
            if (mapController == null) return@launch
            val minimumZoom = remoteConfig["android_map_min_zoom"].asDouble().toFloat()
            if (mapController?.cameraPosition?.zoom!! < minimumZoom) {
                // Zoomed out too far to search
                if (binding?.zoomInButton?.visibility == View.VISIBLE) {
                    // With the zoom-in button on screen, the block button extends only when map
                    // search is allowed.
                    if (searchAllowed) refreshActionButtons()
                } else refreshActionButtons()
                // no search: its spin ends here as on a search's answer
                resetActionButton()
                return@launch
            }

            setViewVisibility(binding?.zoomInMessage, collapsedVisibility)
            // the block button extended below the minimum zoom would turn this search into showGigsList
            binding?.confirmButton?.shrink()
            val viewRect = mapController?.projection?.visibleRegion?.latLngBounds ?: return@launch
            val viewportLoaded = availableMarkersVisible()
            if (!viewportLoaded) return@launch

            if (binding?.confirmButton?.isShown == true && binding?.confirmButton?.isExtended == true)
                showGigsList()
            else{
                // a selected stack's cards stay: hidden till their first frame (animateLayout), they are on show
                if (selectedMarker == null) resetGigCards()
                val profile = profileStore.profile
                if (profile != null) {
                    val profileSettings = profile.profileSettings
                    if (profileSettings == null || !profileSettings.getDisableMapSearch(
                            preferenceStore
                        )
                    ) {
                        presenter.searchGigs(viewRect, getActive, proximityId)
                    }
                } else presenter.searchGigs(viewRect, getActive, proximityId)
            }


        }
    }

    override fun displayForceUpdateDialog() {

        lifecycleScope.launch {
            showUpdateDialog()
        }

    }

    override fun showLoading() {
        activeRouteFragment?.showLoading()
    }

    /**
     * Puts the card adapter into its LOADING error state.
     */
    override fun hideLoading() {
        gigCardPagerAdapter.showError(GigCardPagerAdapter.ErrorState.LOADING)
    }

    override fun enableMyLocation() {
        activeRouteFragment?.enableMyLocation()
    }

    /**
     * Points navigation at the current stop, then updates the open sheet or shows the route, and
     * removes a start-gig reminder banner.
     */
    override fun disableMyLocation() {
        val route: DriverRoute? = preferenceStore.driverRoute
        val block: Block? = preferenceStore.currentBlock
        val currentStop = getCurrentStopDetail()

        navigationRepository.reset()
        navigationRepository.setCurrentStop(currentStop)

        if (activeRouteFragment != null && activeRouteFragment!!.isAdded) {
            activeRouteFragment?.updateRoute(currentStop, route, block, presenter)
        } else {
            showActiveRoute(currentStop, route, block)
        }
        removeReminderBanner()
    }

    fun getTalradorMarker(): TalradorMarker? {
        return selectedMarker
    }

    fun showMenu() = showMenu(null)

    /** Opens the menu on one of its pages (MenuFragment reads "MenuFragment.Destination"). */
    private fun openMenuDestination(destination: String) = showMenu(destination)

    /**
     * Shows one menu at a time. The destination goes in under MenuFragment.Destination, and
     * results return with request code 11. A detached fragment's IllegalStateException is logged.
     */
    override fun showMenu(destination: String?) {
        val fragmentManager = requireActivity().supportFragmentManager
        var f = fragmentManager.findFragmentByTag("MenuFragment") as MenuFragment?
        if (f != null) return
        presenter.onMenuRequested()
        f = MenuFragment()
        val args = Bundle()
        args.putString("MenuFragment.Destination", destination)
        f.arguments = args
        f.setTargetFragment(this, 11)
        try {
            f.show(requireActivity().supportFragmentManager, "MenuFragment")
        } catch (ignored: IllegalStateException) {
            Log.e(TAG, "Fragment " + this + " not attached to an activity.")
        }
    }

    /**
     * Both values are needed; the view model then loads the tack-on detail.
     */
    override suspend fun handleIncomingMessage(
        gigId: String?,
        tackOnNotification: FcmListenerService.TackOnNotification?
    ) {
        if (gigId != null && tackOnNotification != null) activityViewModel.getPotoDetail(gigId, tackOnNotification, preferenceStore)
    }

    override fun pickupAttempted(isPickup: Boolean) {

        activeRouteFragment?.pickupAttempted(isPickup)
    }

    override fun showRouteOverview(){
        navigationRepository.reset()
    }

    /**
     * Expands the view to 150 dp; showOfflineState uses it on the footer.
     */
    fun View.animateInView(duration: Long) {
        val height: Int = ViewUtils.dpToPx(context, 150f)

        val expandAnimation: Animation = ExpandAnimation(this, height)
        expandAnimation.setDuration(duration)
        startAnimation(expandAnimation)
    }

    val locationStore: MapPosition get() = localDataSource


    /**
     * Reads a proximity alert's consolidation id (0 when missing; a non-Int value throws) and its
     * location. It hides the container, closes the sender and detail dialogs, moves to zoom 11 and
     * asks the presenter for that gig's summary. With no location, the camera stays.
     */
    fun restoreFromBundle(inState: Bundle?) {
        val consolidationId = (inState?.get("consolidation") ?: 0) as Int
        val location = inState?.get("location") as BasicLocation?
        binding?.linearContainer?.visibility = View.GONE
        (childFragmentManager.findFragmentByTag("SenderInfoDialog") as SenderInfoDialog?)?.dismiss()
        (requireActivity().supportFragmentManager
            .findFragmentByTag("ConsDetailDialog") as ConsolidationDetailDialog?)?.dismiss()
        moveCamera(location?.toLatLng(), 11.0f, true, consolidationId, false)
        presenter.getGigSummary(consolidationId)
    }


    /**
     * Traced as home_showActiveRoute. With neither stop nor block the card hides. Otherwise
     * location settings are checked with code 43 (addNewLocation becomes checkLocation), the
     * extras are cleared and the view model is updated. A block without stops gets its zone drawn;
     * otherwise the zone is removed.
     */
    override fun showActiveRoute(
        stop: StopDetail?,
        route: DriverRoute?,
        block: Block?,
        isPoorConnection: Boolean,
        addNewLocation: Boolean
    ) {
        val trace = Firebase.performance.newTrace("home_showActiveRoute")
        trace.start()
        showPotosToggle()

        if (stop == null && block == null) {
            binding?.activeRouteCard?.visibility = View.GONE
            trace.stop()
            return
        }
        if (activity != null && isAdded) {
            ensureLocationSettings(
                requireActivity(),
                43,
                stop,
                route,
                block,
                isPoorConnection,
                addNewLocation
            )

        }

        clearIntentExtras()
        homeViewModel.showActiveRouteView(stop, route, block)
        if (block != null) {
            if (route == null || route.stops.isEmpty()) {
                drawBlockZone(block)
            } else {
                stopTimer()
            }
        }
        trace.stop()

    }

    /**
     * Redraws the route's markers. Old active markers go first; then each marker is cached, drawn
     * with its key as title and tagged ACTIVE, so marker clicks and clearMarkers recognise it.
     */
    override fun displayActiveMarkers(
        markers: HashMap<Int, ArrayList<TalradorMarker>>,
        isTimeLimitExceeded: Boolean
    ) {
        removeStaleMarkers()
        for ((key, value) in markers) {
            for (marker in value) {
                storeMarker(marker, key)
                val mapMarker = mapController?.addMarker(
                    marker.markerOptions.title(key.toString())
                )
                mapMarker?.tag = TalradorMarker.MarkerType.ACTIVE
                this.mapMarkers.add(mapMarker)
            }
        }

        refreshActiveRouteViews()
    }

    /**
     * Draws stop markers and tags each as end or secondary and as available or pending;
     * clearMarkers always drops these cached stop entries. Example: an END marker of AVAILABLE
     * type becomes AVAILABLE_END, and a non-END pending one becomes PENDING_SECONDARY.
     */
    fun displayStopMarkers(markers: HashMap<Int, ArrayList<TalradorMarker>>) {
        for ((key, value) in markers) {
            for (marker in value) {
                storeMarker(marker, key)
                val mapMarker = mapController?.addMarker(
                    marker.markerOptions.title(key.toString())
                )
                // Every marker passed here must be a StopTalradorMarker; any other TalradorMarker
                // subtype makes this cast throw ClassCastException.
                val stopMaker = marker as StopTalradorMarker
                if (stopMaker.markerType == StopTalradorMarker.MarkerType.END) {
                    if (stopMaker.consolidationType == StopTalradorMarker.ConsolidationType.AVAILABLE) {
                        mapMarker?.tag = TalradorMarker.MarkerType.AVAILABLE_END
                    } else {
                        mapMarker?.tag = TalradorMarker.MarkerType.PENDING_END
                    }
                } else {
                    if (stopMaker.consolidationType == StopTalradorMarker.ConsolidationType.AVAILABLE) {
                        mapMarker?.tag = TalradorMarker.MarkerType.AVAILABLE_SECONDARY
                    } else {
                        mapMarker?.tag = TalradorMarker.MarkerType.PENDING_SECONDARY
                    }
                }
                this.mapMarkers.add(mapMarker)
            }
        }
    }

    /**
     * Collects the consolidations and stacks behind the current map markers and hands them to the presenter
     */
    fun submitMarkedConsolidations() {
        val consolidations = ArrayList<Consolidation>()
        val stacks = ArrayList<Stack>()
        for ((_, value) in markers) {
            for (marker in value) {
                if (marker is GigTalradorMarker && marker.consolidation != null) {
                    consolidations.add(marker.consolidation as Consolidation)
                }
                if (marker is StackTalradorMarker && marker.stack != null) {
                    stacks.add(marker.stack as Stack)
                }
            }
        }
        presenter.updateConsolidations(consolidations, stacks)
    }


    /**
     * Starts active tracking from a posted main-thread task and refreshes the ongoing
     * notification. A failure is logged together with the route's gig ids.
     */
    override fun centerOnRoute() {
        try {
            // startTrackingService runs later on the main thread; a fragment detached by then starts nothing.
            Handler(Looper.getMainLooper()).post {
                startTrackingService(this)
            }

            talradorNotificationManager.updateOngoingNotification(requireActivity())
        } catch (se: Exception) {
            se.localizedMessage?.let {
                Log.d(TAG, it)
            }
            val route = preferenceStore.getDriverRoute()
            performGigEvents.logTrackingServiceStartError(
                route?.gigIds.toString(),
                se.localizedMessage ?: ""
            )
        }
    }


    /**
     * Hands over to the suspending overload, which takes its arguments in the other order.
     */
    override fun displayMarkers(
        markers: HashMap<Int, ArrayList<TalradorMarker>>,
        isTimeLimitExceeded: Boolean
    ) {
        lifecycleScope.launch {
            displayMarkers(isTimeLimitExceeded, markers)
        }
    }


    /**
     * If there is any current marker, remove it from the map view
     */
    fun clearSelectedMarker() {
        activeMarker?:return
        activeMarker?.remove()
        activeMarker = null

    }

    override fun showSupportTransition(type: SupportTransitionView.Type, errorCode: String?) {
        activeRouteFragment?.showSupportTransition(type, errorCode)
    }

    /**
     * Opens an SMS to the number with empty text; a null or empty number does nothing.
     */
    override fun showSupportMessage(supportType: String?) {
        supportType?.let {
            if (it.isNotEmpty()) {
                ContactLauncher.sendSms(activity, it, "")
            }
        }
    }

    /**
     * Ends the route view, shows the buttons and counts a completed route. From 5 completed routes
     * on, the rating dialog shows when no next date is stored or the date has passed. Example: 5
     * routes with the date set to yesterday shows it.
     */
    override fun showGigsList() {
        hideOfflineBanner()
        resetState()
        if (preferenceStore.getRoutesCompleted() >= 5) {
            val ratingDialogShowNext = preferenceStore.getRatingDialogShowNext()
            if ((ratingDialogShowNext != null && ratingDialogShowNext.isBeforeNow)
                || preferenceStore.getRatingDialogShowNext() == null) {
                val ratingDialog = RatingDialog.create(preferenceStore)
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .add(ratingDialog, "RatingDialog")
                    .commit()
            }
        }
    }

    fun onViewReady(){
    }

    override fun showStopNote(stackStop: StopDetail?, number: String) {
        binding?.activeRouteCard?.showContact(stackStop, number)
    }

    /**
     * Shows the empty-note sheet, whose button only dismisses it.
     */
    override fun hideStopNote() {
        var dialogFragment = BasicBottomSheetDialogFragment.newInstance(
            R.drawable.ic_alert_transparent,
            2131099691,
            R.string.incoming_call_is_empty_note_title,
            bodyRes = R.string.incoming_call_is_empty_note_subtitle,
            primaryButtonRes = R.string.btn_call,
            primaryFunction = { it.dismiss() }
        )
        dialogFragment.show(requireActivity().supportFragmentManager, "BasicBottomsheetDialog")
    }

    /**
     * Clears the current route status bar UI and sets the state of the map
     * back to the default state.
     */
    fun resetState() {
        showFabs()
        // This is the count that showGigsList reads for the rating prompt.
        preferenceStore.incrementRoutesCompleted()
    }

    /**
     * Shows the POTOS info row when the driver has a route with stops, no started block
     * and POTOS is available
     */
    fun checkPotosAvailability() {
        val profile = profileStore.getProfile()
        if (profile != null) {
            val driverRoute = preferenceStore.getDriverRoute()
            if (driverRoute != null && driverRoute.stops.isNotEmpty()) {
                val polyline = driverRoute.polyline
                if (polyline != null && polyline.isEmpty()) {
                    return
                }
                val currentBlock = preferenceStore.getCurrentBlock()
                if ((currentBlock == null || !currentBlock.hasStarted()) && profile.potosAvailable) {
                    val poTOSEnabled = preferenceStore.getPotoEnabled()
                    // While POTOs are on, the title uses the potos_off string, otherwise potos_on.
                    // After 15 seconds the timer hides the row again.
                    binding?.linearContainer?.visibility = View.VISIBLE
                    binding?.infoRow?.visibility = View.VISIBLE
                    binding?.infoTitle?.text =
                        if (poTOSEnabled) getString(R.string.potos_off)
                        else getString(R.string.potos_on)
                    Observable.timer(15L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { tick: Long? -> onTimerTick(this@HomeFragment, tick!!) },
                            { error: Throwable -> error.printStackTrace() }
                        )
                }
            }
        }
    }

    /**
     * Styles and shows the map search button unless map search is disabled
     * or the current block has started
     */
    fun setupMapSearchButton() {
        val profile = profileStore.getProfile()
        if (profile != null) {
            val profileSettings = profile.profileSettings
            if (profileSettings != null && profileSettings.getDisableMapSearch(preferenceStore)) {
                return
            }
        }
        val currentBlock = preferenceStore.getCurrentBlock()
        if (currentBlock != null && currentBlock.hasStarted()) {
            return
        }

        // The label comes from buildPermissionMessage. Extending with fabListener leaves the
        // button extended, and onRefreshClick answers a click on an extended button by restyling
        // it.
        if (context != null) {
            applyButtonStyling()
            setViewVisibility(binding?.saveButton, buttonVisibility)
            binding?.saveButton?.backgroundTintList = ContextCompat.getColorStateList(context!!, R.color.white)
            binding?.saveButton?.iconTint = ContextCompat.getColorStateList(context!!, R.color.colorAccent)
            binding?.saveButton?.icon = ContextCompat.getDrawable(context!!, R.drawable.ic_my_location)
            binding?.saveButton?.text = buildPermissionMessage()

            binding?.saveButton?.extend(fabListener)
        }
    }

    /**
     * Passes the result on as (resultCode, requestCode, data), an order that differs from this
     * method's parameters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        lifecycleScope.launch {
            handleActivityResult(resultCode, requestCode, data)
        }
    }

    override fun showNavigationPrompt(){
        navigationRepository.reset()
        homeViewModel.resetNavigation()
    }
    /**
     * Initialises Maps, the fused location client, remote config and the notification tracker.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView?.onCreate(savedInstanceState)
        if(activity != null) {
            MapsInitializer.initialize(requireActivity())
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        remoteConfig = Firebase.remoteConfig
        notificationEvents = PushNotificationTracker(analyticsManager)
    }

    /**
     * Used as a Timer delay, so the remote value is read in milliseconds.
     */
    fun getMapSearchTime(): Long{
        return remoteConfig["android_map_search_time"].asLong()
    }

    /**
     * super inflates the binding. The adapter, an empty sheet, the marker templates and the flow
     * collectors are set up before the map is requested; onMapReady runs later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  super.onCreateView(inflater, container, savedInstanceState)
        gigCardPagerAdapter = GigCardPagerAdapter(routeStore, this@HomeFragment, preferenceStore)
        activeRouteFragment = ActiveRouteFragment()
        mapView = binding?.mapView
        inflateViews()
        collectFlows()
        collectMessageFlow()
        collectNotificationBannerFlow()
        mapView?.getMapAsync(this)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.onActivityCreated()
    }

    /**
     * MapView needs the host's lifecycle forwarded to it; the presenter pauses first.
     */
    override fun onPause() {
        presenter.pause()
        super.onPause()
        mapView?.onPause()
    }


    /**
     * Cleans up the sheet, stops the ETA timer and closes navigation before the view goes.
     */
    override fun onDestroyView() {
        activeRouteFragment?.cleanUp()
        etaTimer?.cancel()
        navigationRepository.close()
        super.onDestroyView()
    }

    /**
     * Ends subscriptions and timers, destroys the map view, turns off the location dot and clears
     * the map. A SecurityException or NullPointerException here is logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
        timer?.cancel()
        if (::searchTimer.isInitialized) searchTimer.cancel()
        try {
            mapView?.onDestroy()
            mapController?.isMyLocationEnabled = false
            mapController?.clear()
        } catch (e: SecurityException) {
            Log.e(TAG, "Error while attempting setMyLocationEnabled, ignoring exception", e)
        } catch (e: NullPointerException) {
            Log.e(TAG, "Error while attempting MapView.onDestroy(), ignoring exception", e)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * Only code 40 is handled: any denial shows the explanation dialog, and all grants centre the
     * map. An empty result, as when the request is cancelled, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 40 && grantResults.isNotEmpty()) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    showPermissionDialog("PermissionFragment.Location")
                    return
                }
            }
            locateMe()
        }
    }

    /** The driver's preferences (injected as navigationHandler). */
    val preferenceStore: DriverPreferences get() = navigationHandler

    private var performGigsAnalytics: PerformGigAnalytics? = null

    /** The session's profile cache (injected as localCache). */
    val profileStore: DriverDataCache get() = localCache

    private var routeFragment: ActiveRouteFragment? = null
    private var offlinePopup: View? = null

    private var galleryPopup: View? = null

    private var galleryPopupView: View? = null
    private var cache: EstimatedTimeArrivalRepository? = null

    private var pendingClearCache = false
    private var isDialogShowing = false

    /**
     * Asks for fine location with code 41 and places the top buttons below the status bar. It
     * wires clicks, builds the notification handler and navigation repository that handleIntent
     * and ETA collection need, and collects route events while STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView?.onCreate(savedInstanceState)
        if (activity != null && isAdded) {
            requestLocationPermissions(requireActivity(), 41)
        }

        // Position FAB buttons based on status bar height
        var layoutParams = binding?.startButton?.layoutParams as ViewGroup.MarginLayoutParams
        // Margins are in pixels, so a status bar height of 63 puts the button at 111; the footer
        // adds 55 instead.
        layoutParams.topMargin = getStatusBarHeight() + 48
        binding?.startButton?.setLayoutParams(layoutParams)
        ViewUtils.setDebouncedClick(binding?.startButton) { presenter.resetRouteState() }
        layoutParams = binding?.zoomOutButton?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = getStatusBarHeight() + 48
        binding?.zoomOutButton?.setLayoutParams(layoutParams)
        //footer
        layoutParams = binding?.footerLayout?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = getStatusBarHeight() + 55
        binding?.footerLayout?.setLayoutParams(layoutParams)

        //back icon
        layoutParams = binding?.backIcon?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = getStatusBarHeight() + 48
        binding?.backIcon?.setLayoutParams(layoutParams)
        //share icon
        layoutParams = binding?.shareIcon?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = getStatusBarHeight() + 48
        binding?.shareIcon?.setLayoutParams(layoutParams)

        binding?.fabButton?.setOnClickListener { v: View -> this.showMenu() }
        binding?.zoomToMinButton?.setOnClickListener { v: View -> this.onZoomResetClick(v) }
        binding?.movableButton?.setOnClickListener { v: View -> this.onViewCreatedClick(v) }

        performGigsAnalytics = PerformGigAnalytics(analyticsManager)
        talradorNotificationHandler = TalradorNotificationHandler(this, routeStore)
        setupActiveRouteCard()
        // Marks the map as not loaded until handleMapLoaded runs.
        preferenceStore.setMapLoaded(false)
        setupStopListeners()
        navigationRepository = EstimatedTimeArrivalRepository(requireActivity().application, requireActivity(), preferenceStore, this, talradorNotificationManager) { selected, gigIds ->
            onGigsSelected(selected, gigIds.filterNotNull())
        }
        setupEtaNavigationListener()

        viewLifecycleOwner.lifecycleScope.launch {
            this@HomeFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { homeViewModel.routeEvents.collect(RouteEventCollector(this@HomeFragment)) }
                observeGigs()
            }
        }
    }

    fun setSelectedMarker(marker: TalradorMarker?) {
        selectedMarker = marker
    }

    /**
     * Stores the offline state, shows the offline icon and orange text, and expands the footer
     * over 500 ms.
     */
    fun showOfflineState() {
        this.preferenceStore.setOnline(false)
        binding?.zoomOutButton?.setImageResource(R.drawable.ic_offline_sign)
        binding?.infoValue?.text = getString(R.string.route_offline_text)
        binding?.infoValue?.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
        binding?.footerLayout?.animateInView(500L)
        binding?.footerLayout?.visibility = View.VISIBLE
    }

    override fun getRouteFragment(): ActiveRouteFragment? {
        return activeRouteFragment
    }

    fun dismissActiveRouteFragment() {
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag("ActiveRouteFragment")
        (fragment as? ActiveRouteFragment)?.dismiss()
    }

    /**
     * Closes an open menu for an unlocked profile. The stack becomes the selection: old cards go
     * and one card per consolidation is added. The first route is primary and clears older lines,
     * the presenter gets the consolidations, and a positive id preselects its card. Example: three
     * consolidations call updateGigCards three times, each with a total of 3.
     */
    override fun updateMapStack(stack: StackTalradorMarker?, selectedConsolidation: Int) {
        val block = profileStore.getProfile()
        if (block != null && !block.isLocked) {
            val menuFragment = requireActivity().supportFragmentManager.findFragmentByTag(
                "MenuFragment"
            ) as MenuFragment?
            if (menuFragment != null) {
                menuFragment.dismiss()
            }
        }
        if (stack != null) {
            selectedMarker = stack
            removeGigCards()

            var isFirst = true

            for (consolidation in stack.consolidations.values) {
                updateGigCards(consolidation, stack.consolidations.size)
                selectConsolidation(consolidation, isFirst)
                if (isFirst) {
                    isFirst = false
                }
            }
            presenter.updateConsolidations(stack.consolidations)

            if (selectedConsolidation > 0) {
                gigCardPagerAdapter.selectById(selectedConsolidation)
            }
        }
    }

    override fun showEmptyRoute() {
        binding?.activeRouteCard?.showEmptyCard()
    }

    override fun hideEmptyRoute() {
        activeRouteFragment?.refreshViews()
    }

    /**
     * Does nothing when profile edits are disabled. Warnings show the share icon, and an invalid
     * profile shows both icons. The registration blocker opens when certifications exist without
     * "basic_driver", or when the profile is pending. Example: certifications ["x"] on a profile
     * that is not pending open it; null certifications return.
     */
    override fun hideNavigationPrompt() {
        val block = profileStore.getProfile()
        if (block != null) {
            val profileSettings = block.profileSettings
            if (profileSettings != null && profileSettings.getDisableProfileEdit(preferenceStore)) {
                return
            }
        }
        val readBlock = profileStore.getProfile()

        val isWarningVisible = hasDriverWarnings()

        if (isWarningVisible) {
            binding?.shareIcon?.visibility = View.VISIBLE
        }
        val isNotValid: Boolean = isDriverProfileValid()
        if (isNotValid) {
            binding?.shareIcon?.visibility = View.VISIBLE
            binding?.backIcon?.visibility = View.VISIBLE
        }
        // Drivers without the basic certification, or still pending, are sent to registration
        val certifications = readBlock?.certifications
        if ((certifications == null || certifications.contains("basic_driver")) &&
            (readBlock == null || !readBlock.isPending)
        ) {
            return
        }
        openWebPage(WebViewFragment.Page.DRIVER_REGISTRATION_BLOCKER)
    }

    /** Adds a consolidation marker to the map at the specified location  */
    fun addConsolidationMarker(consolidation: Consolidation?, latLng: LatLng?) {
        clearSelectedMarker()
        if (consolidation != null || latLng != null) {
            val marker: TalradorMarker =
                presenter.createConsolidationMarker(consolidation, latLng) ?: return
            // A null consolidation titles the pin "null"; with neither argument, only the old pin
            // goes.
            this.activeMarker =
                this.mapController?.addMarker(marker.markerOptions.title(consolidation?.id.toString()))
        }
    }

    /**
     * Clears the route flags and the zone, ends the sheet's route when asked, resets the presenter
     * and closes the looking-for-next sheet. Errors there are swallowed, and the completion sheet
     * always shows.
     */
    override fun blockCompleted(isRouteCompleted: Boolean) {
        preferenceStore.setRouteActive(false)
        preferenceStore.setActiveRoute(null)
        stopTimer()
        try {
            if (isRouteCompleted) {
                activeRouteFragment?.routeComplete(false)
            }

            presenter.resetRouteState()
            //Close "we are looking for the next destination" screen
            val basicBottomSheetDialogFragment =
                requireActivity().supportFragmentManager.findFragmentByTag("BasicBottomsheetDialog.LOOKING_FOR_NEXT") as BasicBottomSheetDialogFragment?
            if (basicBottomSheetDialogFragment != null) {
                basicBottomSheetDialogFragment.dismiss()
            }
        } catch (e: Exception) {
        }

        val dialog =
            BasicBottomSheetDialogFragment.newInstance(
                iconRes = 2131886088,
                titleRes = 2131952086,
                bodyRes = 2131952087,
                primaryButtonRes = 2131952532,
                primaryFunction = { it.dismiss() },
                loopCount = BasicBottomSheetDialogFragment.Companion.LoopCount.SINGLE
            )
        dialog.show(
            childFragmentManager,
            "BasicBottomsheetDialog"
        )
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
        // Bus subscriptions end when the fragment stops.
        releaseResources()
    }

    /**
     * The presenter is attached before super.onResume. A rooted device logs out. Otherwise a
     * present, unexpired token runs showStatusMessage, and anything else asks the presenter for a
     * token. The sheet-closed subscription resets the route-card flags.
     */
    override fun onResume() {
        val presenter = presenter
        presenter.attachView(this)
        presenter.onActivityResumed()
        super.onResume()
        if (mapView != null) {
            mapView?.onResume()
        }
        checkMockLocation()
        if (RootDetector.isDeviceRooted()) {
            (activity as HomeActivity).logout("device_rooted")
        } else {
            val accessToken = preferenceStore.getAccessToken()
            val accessTokenValidUntil = preferenceStore.getAccessTokenValidUntil()
            if (!accessToken.isNullOrEmpty() && !accessTokenValidUntil.isNullOrEmpty() &&
                !DateUtils.isTokenExpired(accessTokenValidUntil)
            ) {
                showStatusMessage(accessTokenValidUntil)
            } else {
                presenter.getAccessToken()
            }

            val subscription = RxBus.listen(RxEvent.ActiveRouteFragmentClosed::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { _ ->
                    routeStore.setStartRouteCard(false)
                    routeStore.setActiveRouteCard(true)
                }
            disposables.add(subscription)
            (activity as? HomeActivity)?.showMenu()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    private lateinit var markerView: View
    private var mapScreenController: GoogleMap? = null
    val talradorNotificationManager: TalradorNotificationManager get() = notificationManager

    /**
     * Turns POTOs on and shows it. After 5 seconds the footer shrinks only if the text still reads
     * on. Example: if POTOs are switched off within those 5 seconds, the footer stays.
     */
    fun setPotosTrue() {
        preferenceStore.potoEnabled  = true
        binding?.zoomOutButton?.setImageResource(R.drawable.ic_potos_on)
        binding?.infoValue?.text = getString(R.string.on)
        binding?.infoValue?.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_selector)
        )
        lifecycleScope.launch {
            delay(5000)
            if (binding?.infoValue?.text == getString(R.string.on)) {
                binding?.footerLayout?.let {
                    it.animateWidthChange(duration = 500)
                }
            }
        }
    }

    /**
     * Extends the confirm button with the block header; searchNearbyGigs reads its extended state
     * to list gigs instead of searching.
     */
    fun refreshActionButtons() {
        if (context != null) {
            setViewVisibility(binding?.confirmButton, buttonVisibility)
            binding?.run {
                confirmButton.backgroundTintList = ContextCompat.getColorStateList(context as Context, R.color.primary_base)
                confirmButton.iconTint = ContextCompat.getColorStateList(context as Context, R.color.navigation)
                confirmButton.icon = ContextCompat.getDrawable(context as Context, R.drawable.ic_navigation)
                confirmButton.text = buildHeaderText()
                confirmButton.extend()
            }
        }
    }

    /**
     * Resets navigation to the current stop and clears the sheet's route.
     */
    override fun clearMap() {
        val resetStop = getCurrentStopDetail()
        navigationRepository.reset()
        navigationRepository.setStop(resetStop)
        activeRouteFragment?.clearRoute()
    }

    override fun logout(method: String?) {
        (activity as HomeActivity).logout(method)
    }

    override fun showSettings() {
        showPermissionDialog("PermissionFragment.Eta")
    }

    /**
     * Completes the block when asked. Otherwise it shows the route-complete transition, with or
     * without continue driving. The cache is cleared either way.
     */
    override fun setMyLocationEnabled(blockCompleted: Boolean, continueDrving: Boolean) {
        navigationRepository.reset()

        if (blockCompleted) {
            blockCompleted(true)
            clearCache()
            return
        }

        if (continueDrving) {
            showStopTransition(StopTransitionView.Type.ROUTE_COMPLETE_CONTINUE_DRIVING)
        } else {
            showStopTransition(StopTransitionView.Type.ROUTE_COMPLETE)
        }
        clearCache()
    }

    /**
     * A one-shot after seconds × 1000 ms, so 30 gives 30,000 ms. For a completed block, the block
     * ends only when the route has no stops; otherwise the views refresh and the start
     * notification is checked.
     */
    override fun setCameraZoom(seconds: Int, isBlockCompleted: Boolean) {
        if (etaTimer == null) {
            // the timer is stored before scheduling so a concurrent run can clear it
            Timer().also { etaTimer = it }.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        if (isBlockCompleted) {
                            val route = preferenceStore.driverRoute?.stops
                            if (route != null && route.size != 0) {
                                return@runOnUiThread
                            }
                            presenter.endBlock(preferenceStore.currentBlock)
                            blockCompleted()
                        } else {
                            refreshActiveRouteViews()
                            checkStartBlockNotification()
                        }
                    }
                    etaTimer = null
                }
            }, (seconds * 1000).toLong())
        }
    }

    override fun getMenuView(): View? = markerView

    /**
     * Makes the stop at index the active stop, and -1 does nothing. It builds the StopDetail,
     * stores the stop id, points navigation at it, shows it in the sheet and asks the presenter
     * for the map-loading and no-route state. Out-of-range indexes are logged, and the call is
     * traced as home_switchStops.
     */
    open fun switchStop(index: Int) {

        val trace = Firebase.performance.newTrace("home_switchStops")
        trace.start()

        if (index == -1) {
            trace.stop()
            return
        }
        try {
            val route = preferenceStore.driverRoute!!
            val stopId = route.stops[index].stopId
            val isPickup = route.stops[index].isPickup
            val gigId = route.stops[index].stopId
            val gigIds = route.stops[index].gigIds
            val gigDetails = preferenceStore.getGigDetails(gigIds)!!

            val selectedStopDetail = StopDetail(
                index = index,
                stopId = gigId,
                isPickup = isPickup,
                gigDetails = gigDetails.toMutableList()
            )

            preferenceStore.setStopActive(stopId)
            navigationRepository.reset()
            navigationRepository.setStop(selectedStopDetail)

            try {
                activeRouteFragment?.showStop(selectedStopDetail)
            } catch (e: Exception) {
            }

            try {
                presenter.showMapLoading()
                presenter.showNoRoute()
            } catch (ex: IndexOutOfBoundsException) {
                Log.e("HomeFragment", ex.localizedMessage ?: "IndexOutOfBoundsException")
            }
        } catch (e: IndexOutOfBoundsException) {
            Log.e("HomeFragment", e.localizedMessage ?: "IndexOutOfBoundsException")
        }

        trace.stop()
    }

    override fun showRouteSettings() {
        navigationRepository.reset()

        activeRouteFragment?.showStop()
    }

    /**
     * Flips POTO auto-assign, logs the user's toggle and sends the new value as a string. Example:
     * on becomes off and sends "false".
     */
    open fun toggleAutoAssign() {
        val status = preferenceStore.potoEnabled

        when (status) {
            true -> {
                showOfflineState()
                performGigEvents.logPotosToggle("user", true, false)
            }
            false -> {
                setPotosTrue()
                performGigEvents.logPotosToggle("user", true, true)
            }
        }

        presenter.openNavigation("auto_assign_consolidations","${!status}")
    }

    /**
     * Shows the device-time permission dialog as not required.
     */
    override fun hideRouteSettings() {
        showPermissionDialog("PermissionFragment.Device.Time", false)
    }

    /**
     * Rebinds the card and the sheet; failures are logged.
     */
    fun refreshRouteCard() {
        try {
            binding?.activeRouteCard?.bindStop()
            activeRouteFragment?.showStop()
        } catch (ex: Exception) {
            Log.e("HomeFragment", ex.localizedMessage ?: "error")
        }
    }

    override fun showTitle(name: String) {
        activeRouteFragment?.updateTitle(name)
    }

    /**
     * Centres the map without marker updates and hides secondary and end pins without keeping the
     * selection. It then asks the presenter for the stack's end markers.
     */
    fun consolidateMarkers(
        consolidations: HashMap<Int, Consolidation>,
        primaryId: Int
    ) {
        locateMe(updateMarkers = false)
        /**
         * create end stacks and update map with marker
         * */
            clearMarkers(isSearch = false)
            presenter.createStackEndMarkers(consolidations, primaryId)
    }

    override fun hideMenuPanel() {
        setupMapSearchButton()
        onShown()
        clearIntentExtras()
    }

    /**
     * Finds the proximity alert's target. Stop entries are skipped and stacks are collected, and a
     * non-stack entry keyed by proximityId is selected. Otherwise each stack's consolidationList
     * is searched, and a match selects the stack's pin with that id. No match shows the
     * unavailable dialog. Example: proximityId 55 in stack 9's list [54, 55] selects pin 9 with
     * card 55.
     */
    override fun setMapPadding(proximityId: Int) {

        val stackMarkers = HashMap<Int, TalradorMarker>()
        clearIntentExtras()

        for (i in markers) {
            for (j in i.value) {

                if (j is StopTalradorMarker) continue

                if (j is StackTalradorMarker) {
                    stackMarkers[i.key] = j
                } else if (i.key == proximityId) {
                    val marker = findMarkerById(i.key)

                    if (marker != null) {
                        onMarkerSelected(marker)
                    }

                    // Returns once the key matches, even when no drawn marker was found.
                    return
                }
            }
        }

        for (stack in stackMarkers) {
            val marker = stack.value as StackTalradorMarker
            val consolidationList = marker.consolidationList

            for (consolidationId in consolidationList) {
                if (consolidationId == proximityId) {

                    val stackMarkerId = stack.key
                    val selectedGigMarker = findMarkerById(stackMarkerId)
                    if (selectedGigMarker != null) {
                        onMarkerSelected(selectedGigMarker, consolidationId)
                    }

                    return
                }
            }
        }
        showGigUnavailableDialog()
    }

    /**
     * Returns true when the cards are gone or the binding check fails. Otherwise, with an idle
     * adapter whose pending cards close, the selection is dropped, the map is reset and the area
     * is searched again; it then returns false.
     */
    fun isGigCardHidden(): Boolean {
        try {
            binding?.let { binding ->
            if (binding.pager.visibility == View.GONE) return true
            }
        }catch (e: Exception){
            return true
        }
        if (gigCardPagerAdapter.isIdle) {
            val closed = gigCardPagerAdapter.clearPending(binding?.pager)
            if (closed) {
                selectedMarker = null
                showFabs()
                hideGigCards()
                clearSelectedMarker()
                syncSelectedMarkerList()
                updateStackMarkers(HashMap<Int, ArrayList<TalradorMarker>>(), false)
                searchNearbyGigs(false, proximityId = 0)
            }
        }
        return false
    }


    // ---- view members the presenter calls (HomeContract.View, HomeView, BaseView) ----

    override val mySecondaryStopView: View get() = secondaryStopView
    override val myStopView: View get() = stopView
    override val myActiveViewInactive: View get() = activeViewInactive
    override val myActiveViewActive: View get() = activeViewActive
    override val myStackView: View get() = stackView
    override val myMarkerView: View get() = markerView
    override val myActiveRouteView: ActiveRouteFragment? get() = activeRouteFragment

    override fun getBottomSheet(): View? = binding?.pager
    override fun getLocateButton(): View? = locateButton
    override fun getMapView(): View? = binding?.mapView
    override fun getMyContext(): Context? = context
    override fun getMapSearchDelay(): Long = getMapSearchTime()

    /** The menu button shows its jewel while the profile has something to fix. */
    override fun shouldShowMenuJewel(profile: ProfileLite?) {
        binding?.movableButton?.isActivated = profile?.isLocked == true
    }

    /** A proximity-alert push: the map searches the alert's area. */
    override fun findProximityAlert(proximityId: Int) = searchNearbyGigs(getActive = true, clearGigs = true, proximityId = proximityId)

    override fun showBlockZone(block: Block) = drawBlockZone(block)

    override fun hideBlockZone() = stopTimer()

    /** Watches the block's zone so the driver is reminded on arrival (BlockGeofenceBroadcastReceiver). */
    @SuppressLint("MissingPermission")
    override fun addBlockGeofence(block: Block) {
        val zone = block.zone ?: return
        val latitude = zone.latitude ?: return
        val longitude = zone.longitude ?: return
        // The block id names the geofence, and its radius is deliveryRadius in metres. It never
        // expires and fires on entry, with an initial trigger when the device is already inside.
        val geofence = com.google.android.gms.location.Geofence.Builder()
            .setRequestId(block.blockId.toString())
            .setCircularRegion(latitude, longitude, preferenceStore.deliveryRadius.toFloat())
            .setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE)
            .setTransitionTypes(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER)
            .build()
        val request = com.google.android.gms.location.GeofencingRequest.Builder()
            .setInitialTrigger(com.google.android.gms.location.GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(geofence)
            .build()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getGeofencingClient(requireActivity()).addGeofences(request, geofencePendingIntent)
        }
    }

    /**
     * Shows the terms only while they are not accepted.
     */
    override fun initializeNavigationSdk() {
        if (!NavigationApi.areTermsAccepted(requireActivity().application)) showNavigationTerms()
    }

    override fun switchStops(index: Int) {
        activeRouteFragment?.refreshCurrentStop()
    }

    override fun signatureAdded(name: String) {
        activeRouteFragment?.onSignatureCaptured(name)
    }

    override fun showRefreshErrorState() = displayToast(R.string.error)

    override fun showLookingForNextGigs() {
        // Reloads the route as an override refresh.
        presenter.loadDriverRoute(override = true, isRefreshing = true)
    }

    /**
     * Ends the sheet's route and, when asked, the block as well.
     */
    override fun routeComplete(blockCompleted: Boolean, continueDriving: Boolean) {
        activeRouteFragment?.routeComplete(continueDriving)
        if (blockCompleted) blockCompleted(true)
    }

    override fun clearAppCache() = clearCache()

    // The map's setup with a renewed token: its body stands under HomeView's name showStatusMessage.
    override fun loadStartingData(accessTokenValidUntil: String) = showStatusMessage(accessTokenValidUntil)

    override fun showInstantPay(payoutResponse: PayoutResponse) {
        profileStore.setPayout(payoutResponse)
    }

    override fun showReturnError() = displayToast(R.string.error)

    override fun showCancellationError() = displayToast(R.string.error)

    /**
     * Clears every non-active marker without keeping the selection, then searches with the cards
     * cleared.
     */
    override fun consolidationComplete() {
        clearMarkers(shouldClearAll = true, isSearch = false)
        searchNearbyGigs(getActive = true, clearGigs = true, proximityId = 0)
    }

    override fun sendAllRoutesCompletedEvent() {
        preferenceStore.currentBlock?.let { performGigEvents.logBlockCompleted(it.blockId) }
    }

    override fun smsUser(number: String?) {
        if (!number.isNullOrEmpty()) ContactLauncher.sendSms(activity, number, "")
    }

    override fun dialUser(number: String?) {
        if (!number.isNullOrEmpty()) ContactLauncher.dialPhone(activity, number)
    }

    override fun showIDVSecondaryState(response: AuthenticityVerificationResponse) = showAuthenticityResult(response)

    /**
     * Refreshes the cards, then searches again with the cards cleared.
     */
    override fun cancelOfferSuccess() {
        gigCardPagerAdapter.notifyDataSetChanged()
        searchNearbyGigs(getActive = true, clearGigs = true, proximityId = 0)
    }

    override fun locationUpdateReceived() {
        // Only the first fix centres the map.
        if (isFirstLoad) {
            isFirstLoad = false
            locateMe()
        }
        // The route card checks its stop's approach from the new fix; the open stop sheet is redrawn only when its stop changes.
        runCatching { binding?.activeRouteCard?.checkGeofenceArrival() }
    }

    override fun showFoundGigOnBlock() = presenter.loadDriverRoute(override = true, isRefreshing = true)

    override fun showGigCardErrorState() = displayToast(R.string.error)

    /** Counts down the block: at the end the presenter is asked whether to keep driving. */
    override fun startBlockTimer(seconds: Int, isEndOfBlock: Boolean) {
        // Replaces any running countdown. The delay is seconds × 1000 ms, so 90 gives 90,000 ms.
        // The task runs on the UI thread, and only while an activity is attached.
        timer?.cancel()
        timer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread { if (isEndOfBlock) presenter.showContinueDriving() else presenter.loadAssignedBlocks() }
                }
            }, seconds * 1000L)
        }
    }

    override fun showContinueBlock(endTime: String) {
        com.talrador.drive.android.app.views.ContinueBlockBottomSheet.newInstance(endTime).show(childFragmentManager, "ContinueBlockBottomSheet")
    }

    /**
     * Sets the app-wide night mode, which applies to existing activities by recreating them.
     */
    override fun updateDarkMode(mode: Int) {
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * Dismisses the dialog under the tag, if there is one.
     */
    override fun nextScreen(tag: String) {
        (requireActivity().supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
    }

    override fun chatSupport() {
        lifecycleScope.launch { openChatOrSupport() }
    }

    override fun showCommittedCapacityCheckInAtLocation() {
        activeRouteFragment?.refreshViews()
    }

    /**
     * Schedules one RefreshTimerTask after the remote search delay.
     */
    override fun startRefreshTimer() {
        searchTimer = Timer()
        searchTimer.schedule(RefreshTimerTask(this), getMapSearchTime())
    }

    override fun sendCompleteGigEvents(id: Int, payout: Int) = updateProgress(id, payout)

    override fun arriveAtPickup() {
        // The pickup state and the stop sheet take the stop as stored now, with its arrival.
        getCurrentStopDetail()?.let { stop ->
            homeViewModel.updateRouteDetails(stop, preferenceStore.getDriverRoute(), preferenceStore.currentBlock)
            activeRouteFragment?.showStop(stop)
        }
        homeViewModel.arriveAtPickup()
    }

    override fun startPickup() {
        refreshRouteCard()
    }

    override fun arriveAtDelivery() {
        activeRouteFragment?.refreshCurrentStop()
    }

    /**
     * Notifies the sheet, then reloads the route as an override refresh.
     */
    override fun deliveryComplete() {
        activeRouteFragment?.onStopActionCompleted()
        presenter.loadDriverRoute(override = true, isRefreshing = true)
    }

    override fun startActiveTracking() {
        startTrackingService(this)
    }

    /**
     * Stops active tracking and starts the location service in route-learning mode.
     */
    override fun startPassiveTracking() {
        requireActivity().stopService(Intent(requireContext(), ActiveTrackingService::class.java))
        requireActivity().startService(LocationService.newIntent(requireContext(), LocationService.ACTION_START_ROUTE_LEARNING_TRACKING))
    }

    override fun startEtaTracking(stopDetail: StopDetail?) = startEtaTracking(stopDetail, false)

    override fun resetActiveRoute() {
        activeRouteFragment?.clearRoute()
    }

    override fun showContactDialog(stopDetail: StopDetail?, number: String) = showStopNote(stopDetail, number)

    override fun searchFailed() = displayToast(R.string.error)

    override fun displayEndMarkers(markers: HashMap<Int, ArrayList<TalradorMarker>>) = displayStopMarkers(markers)

    // The device-time prompt's body stands under HomeView's name hideRouteSettings.
    override fun showDeviceTimeIncorrect() = hideRouteSettings()

    override fun showAssignedConsolidations() = presenter.getAssignedConsolidations()

    /**
     * Shows a long toast; nothing happens without a context.
     */
    override fun displayToast(messageRes: Int) {
        context?.let { android.widget.Toast.makeText(it, messageRes, android.widget.Toast.LENGTH_LONG).show() }
    }

    override fun displayToast(message: String) {
        context?.let { android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_LONG).show() }
    }

    override fun labelSetComplete() {
        activeRouteFragment?.onStopActionCompleted()
    }

    override fun isOffline(): Boolean = !networkConnectivityRepository.refreshConnected()

    override fun showPoorConnectionDialog() = showStopTransition(StopTransitionView.Type.POOR_CONNECTION, null)

    override fun showProgressDialog() = showPleaseWaitDialog("")

    override fun hideProgressDialog() = dismissPleaseWaitDialog()

    override fun hidePleaseWaitDialog() = dismissPleaseWaitDialog()

    /**
     * The tag keeps at most one submitting dialog on screen.
     */
    override fun showSubmittingDialog() {
        if (childFragmentManager.findFragmentByTag("SubmittingDialog") == null) {
            com.talrador.drive.android.app.views.SubmittingDialog().show(childFragmentManager, "SubmittingDialog")
        }
    }

    override fun hideSubmittingDialog() {
        (childFragmentManager.findFragmentByTag("SubmittingDialog") as? DialogFragment)?.dismiss()
    }

    override fun showUpdatingDialog() = showPleaseWaitDialog(getString(R.string.drive_photo_scan_updating_data))

    override fun hideUpdatingDialog() = dismissPleaseWaitDialog()

    /**
     * Keeps the selection's markers, because isSearch defaults to true, and closes the pending
     * cards.
     */
    override fun clearGigSearch() {
        clearMarkers(shouldClearAll = true)
        gigCardPagerAdapter.clearPending(binding?.pager)
    }

    /**
     * as? checks only the HashMap type, because generics are erased; wrong element types fail
     * later with ClassCastException.
     */
    override fun drawStackEndMarkers(markers: HashMap<*, *>?) {
        @Suppress("UNCHECKED_CAST")
        (markers as? HashMap<Int, ArrayList<TalradorMarker>>)?.let { displayStopMarkers(it) }
    }

    override fun hideRouteOverview() {
        activeRouteFragment?.dismissDialogs()
    }

    override fun resetCamera() = locateMe()

    override fun showConsolidationDetails(consolidation: Consolidation) = syncConsolidation(consolidation)

    /**
     * searchMode is passed into displayMarkers' isTimeLimitExceeded slot.
     */
    override fun showStackMarkers(consolidations: HashMap<*, *>?, searchMode: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (consolidations as? HashMap<Int, ArrayList<TalradorMarker>>)?.let { displayMarkers(it, searchMode) }
    }

    override fun hideBlockPanel() {
        binding?.infoLayout?.visibility = View.GONE
    }

    /**
     * showFirstMarker is inverted into that slot, so the false from resetMapView arrives as true.
     */
    override fun updateStackMarkers(stacks: HashMap<*, *>?, showFirstMarker: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (stacks as? HashMap<Int, ArrayList<TalradorMarker>>)?.let { displayMarkers(it, !showFirstMarker) }
    }
}
