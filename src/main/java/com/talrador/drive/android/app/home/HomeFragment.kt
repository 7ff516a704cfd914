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
import kotlinx.coroutines.w0_2
import mapmodel.MapMarker
import mapmodel.MapPolygon
import maps.MapController
import maps.MapReadyListener
import mapsupport.MapSupport
import org.joda.time.DateTime

@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment @Inject constructor() : HiltHomeFragmentBase(HomeFragmentInflater::inflateHomeBinding),
    ActiveMapView, MapReadyListener {

    @Inject
    lateinit var presenter: HomeContract
    @Inject
    lateinit var navigationHandler: DriverPreferences
    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository
    @Inject
    lateinit var dataStore: RouteStore
    @Inject
    lateinit var localDataSource: MapPosition
    @Inject
    lateinit var localCache: DriverDataCache
    @Inject
    lateinit var notificationManager: TalradorNotificationManager
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var dataRepository: NetworkConnectivityRepository
    @Inject
    lateinit var tokenManager: TokenManager
    @Inject
    lateinit var gigCardPagerAdapter: GigCardPagerAdapter

    private val activityViewModel: HomeActivityViewModel by activityViewModels()
    private val homeViewModel: HomeFragmentViewModel by viewModels()
    private var mapController: MapController? = null
    private var performGigEvents: PerformGigAnalytics? = null
    private var notificationHandler: TalradorNotificationHandler? = null
    private var selectedMarker: TalradorMarker? = null
    private var mapView: MapView? = null
    private var potoDeclinedView: HomeActionView? = null
    private val messageViewModel: MessageAndBarcodeViewModel by activityViewModels()
    private val fingerprinter: Fingerprinter by lazy { createFingerprinter() }
    private var activeRouteFragment: ActiveRouteFragment? = null

    private var remoteConfig: com.google.firebase.remoteconfig.a_2? = null
    private var analyticsHelper: PushNotificationTracker? = null
    private lateinit var navigationRepository: EstimatedTimeArrivalRepository
    private var timer: Timer? = null
    private var mapSupport: MapSupport? = null
    private var defaultMarker: MapMarker? = null
    private var headerView: View? = null
    private var contentView: View? = null
    private var bottomSheetView: View? = null
    private var emptyStateView: View? = null
    private var activeView: View? = null
    private var activeView2: View? = null
    private var activeMarkerView: View? = null
    private var overlayView: View? = null
    private var job: w0_2? = null
    private var hasLoadedDriver: Boolean = false
    private var hasPendingRefresh: Boolean = false
    /**
     * Lists of markers grouped by an Int key; removeStaleMarkers removes keys whose list has
     * become empty.
     */
    private var markers: HashMap<Int, ArrayList<TalradorMarker>> = HashMap()
    private var markers2: ArrayList<MapMarker?> = ArrayList()
    private var gigMarkers: ArrayList<Any> = ArrayList()
    private var dismissCallbacks: ArrayList<Any> = ArrayList()
    private var cancelCallbacks: ArrayList<Any> = ArrayList()
    private var blockZone: MapPolygon? = null
    private var etaTimer: Timer? = null
    private var isFirstLoad: Boolean = true
    private var activeMarker: MapMarker? = null
    private var lastRefreshTime: DateTime? = null

    private var canBidOnGigs: Boolean = true
    private var isLocationChecked: Boolean = false
    private var buttonVisibility = View.VISIBLE
    private val collapsedVisibility = View.GONE

    /**
     * Built on first use and reused after that, so every caller gets the same PendingIntent.
     */
    private val geofencePendingIntent: PendingIntent by lazy { createGeofencePendingIntent() }

    private val clickListener: View.OnClickListener = View.OnClickListener { onActionButtonClick(it) }

    private val refreshAnimationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
                if (binding?.saveButton?.K() == true) {
                    onRefreshAnimationFinished()
                } else {
                    // This branch runs in lifecycleScope, so it is cancelled if the fragment is
                    // destroyed first.
                    lifecycleScope.launch {
                        onAnimationEndRefresh()
                    }
                }
        }

        // Refreshes on each repeat only while tracking is enabled; clearing hasPendingRefresh
        // afterwards records that the refresh has run.
        override fun onAnimationRepeat(animation: Animation?) {
            if (isTrackingEnabled()) {
                triggerRefresh()
                hasPendingRefresh = false
            }
        }

        override fun onAnimationStart(animation: Animation?) {
            // The context is null once the fragment is detached, so the tint is skipped then.
            // Clicks are turned off either way until the animation ends.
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
     * Activity result launchers must be registered while the fragment is being created, which is
     * why this is a property initializer and not set up later.
     */
    private val inquiryLauncher = registerForActivityResult(Inquiry.Contract()) { response ->
        onInquiryResponse(response)
    }

    /**
     * Always reloads the driver route first. A null lastRefreshTime always takes the search
     * branch, so the first tap searches instead of showing the wait message.
     */
    private val fabListener: ExtendedFloatingActionButton.l_2 = object : ExtendedFloatingActionButton.l_2() {
        override fun d(extendedFAB: ExtendedFloatingActionButton) {
            super.d(extendedFAB)
            this@HomeFragment.presenter.loadDriverRoute()
            val time = DateTime.now()
            if (!time.k(lastRefreshTime?.p0(15)) && lastRefreshTime != null) {
                this@HomeFragment.showGigSearchWait(true)
            } else {
                // Searches with a proximityId of 0 and then marks the block as completed, in that
                // order.
                this@HomeFragment.searchNearbyGigs(proximityId = 0)
                this@HomeFragment.blockCompleted()
            }
        }
    }

    private val mapClickListener = MapController.MapClickListener { onMapClick(it) }
    private val cameraIdleListener = MapController.MarkerClickListener { onMarkerClick(it) }

    companion object

    /**
     * Drops active markers from both marker collections, then runs a new nearby-gig search so the
     * map is filled again.
     */
    private fun removeStaleMarkers() {
        val toRemove = mutableListOf<MapMarker>()
        for (marker in markers2) {
            if (marker != null && isActiveMarker(marker)) {
                marker.remove()
                toRemove.add(marker)
            }
        }

        toRemove.forEach { markers2.remove(it) }

        val emptyDates = mutableListOf<Int>()
        val stopsToDelete = mutableListOf<TalradorMarker>()

        // Removals are collected first and applied after each loop, because changing a HashMap or
        // list while iterating over it throws ConcurrentModificationException.
        for ((key, items) in markers) {
            for (task in items) {
                if (task is ActiveTalradorMarker) {
                    stopsToDelete.add(task)
                }
            }
            for (task in stopsToDelete) {
                items.remove(task)
            }
            // Cleared for each key so a marker found under one key is never removed again from the
            // next key's list.
            stopsToDelete.clear()
            // A key whose list ends up empty is removed, so after this method no key in markers
            // maps to an empty list.
            if (items.size == 0) {
                emptyDates.add(key)
            }
        }

        emptyDates.forEach { markers.remove(it) }

        searchNearbyGigs(false, proximityId = 0)
    }

    private fun handleDeepLink(uri: Uri) {
        // Strip the known path prefixes to get the destination path
        val segment = uri.path?.replace("/destination", "")?.replace("/drive", "")
            ?.replace("/webview", "") ?: ""

        // Any path not listed below opens the generic web page, with the segment appended to its
        // address.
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
            DeepLinkDestination.UPDATES -> openMenuDestination("MenuFragment.Updates")
            DeepLinkDestination.SEND_FEEDBACK -> ContactLauncher.sendFeedbackEmail(activity)
            DeepLinkDestination.PROMOS -> openWebPage(WebViewFragment.Page.PROMOS)
            DeepLinkDestination.INSTANT_PAY -> showMenu()
            DeepLinkDestination.FIND_BLOCKS -> openWebPage(WebViewFragment.Page.FIND_BLOCKS)
            DeepLinkDestination.MY_SCHEDULE -> openWebPage(WebViewFragment.Page.MY_SCHEDULE)
            DeepLinkDestination.FIND_ZONES -> openWebPage(WebViewFragment.Page.FIND_ZONES)
            // Reloads the route only when help is not blocked; otherwise the link is ignored.
            DeepLinkDestination.HELP -> if (!isHelpBlocked()) {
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
            // Listed on purpose so this destination does nothing instead of reaching the generic
            // web page.
            DeepLinkDestination.BROWSE_GIGS -> {}
            else -> openWebPage(WebViewFragment.Page.GENERIC, "https://drive.courier.example/webview" + segment + "?token=")
        }
    }

    private fun reserved() {
    }

    private fun openWebViewPath(uri: Uri) {
        // Kotlin turns a null path into the text "null", which is what gets stored then.
        navigationHandler.setWebFeatureBucket(uri.path.toString())
    }

    private fun setupEtaNavigationListener() {
        lifecycleScope.launch {
            // collect suspends until lifecycleScope is cancelled, so events keep arriving for the
            // life of the fragment.
            navigationRepository.getEtaEvents().collect(EtaCollector(this@HomeFragment))
        }
    }

    fun updateGigCards(consolidation: Consolidation?, totalResults: Int) {
        gigCardPagerAdapter.let { s ->
            s.setConsolidation(consolidation?.let { ConsolidationItem(it) }, totalResults)
            // Setting the adapter to null before assigning it again makes the pager throw away its
            // current pages and build them again from the new data.
            binding?.pager?.adapter = null
            binding?.pager?.adapter = s
            // post() defers the callback until after the pending layout pass, so the cards have
            // been measured when it runs.
            binding?.mapView?.post(this::onGigCardsLaidOut)
        }
    }

    private fun clearIntentExtras() {
        // requireActivity() throws IllegalStateException when the fragment is detached; in that
        // case the extras are left alone and the problem is only logged.
        try {
            val activity = requireActivity() as HomeActivity
            val intent = activity.intent
            // Removes these three extras from the host activity's intent so that anything reading
            // that intent later no longer finds them.
            intent.removeExtra("event")
            intent.removeExtra("consolidation")
            intent.removeExtra("location")
        } catch (e: IllegalStateException) {
            Log.e("HomeFragment", "Fragment $this not attached to an activity.")
        }
    }
}
