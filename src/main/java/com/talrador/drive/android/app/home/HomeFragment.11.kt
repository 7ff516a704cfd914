package com.talrador.drive.android.app.home

import A9.g_2
import C9.a_2
import app.analytics.events.PerformGigAnalytics
import app.analytics.events.PushNotificationTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import app.map.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import app.map.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigTalradorMarker
import com.talrador.drive.android.app.data.model.Stack
import com.talrador.drive.android.app.data.model.StackTalradorMarker
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.StopTalradorMarker
import com.talrador.drive.android.app.data.repositories.EstimatedTimeArrivalRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.views.BasicBottomSheetDialogFragment
import com.talrador.drive.android.app.views.ConsolidationDetailDialog
import com.talrador.drive.android.app.views.RatingDialog
import com.talrador.drive.android.app.views.SenderInfoDialog
import com.talrador.drive.android.app.views.SupportTransitionView
import com.talrador.drive.android.app.views.adapters.GigCardPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHomeBinding
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment : HiltHomeFragmentBase<FragmentHomeBinding>(), ActiveMapView, OnMapReadyCallback {

    @Inject
    lateinit var locationStore: MapPosition

    @Inject
    lateinit var dataRepository: NetworkConnectivityRepository

    private var activeRouteFragment: ActiveRouteFragment? = null
    private var headerView: View? = null
    private var activeView2: View? = null
    private var overlayView: View? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var analyticsHelper: PushNotificationTracker? = null
    private lateinit var performGigEvents: PerformGigAnalytics
    private lateinit var navigationRepository: EstimatedTimeArrivalRepository

    private var mapView: MapView? = null
    private var mapController: GoogleMap? = null
    /**
     * 0 is the same value as View.VISIBLE.
     */
    private var buttonVisibility = 0
    private var blockZone: Polygon? = null
    private var etaTimer: Timer? = null
    private var activeMarker: Marker? = null

    /**
     * Markers currently on the map, grouped by id
     */
    private var markers = HashMap<Int, ArrayList<TalradorMarker>>()
    /**
     * Holds the handles returned by addMarker; entries are null when the map controller is not
     * ready yet.
     */
    private var markers2 = ArrayList<Marker?>()
    private val fabListener = object : ExtendedFloatingActionButton.OnChangedCallback() {}

    companion object {
        const val TAG = "HomeFragment"
    }


    fun restoreFromBundle(inState: Bundle?) {
        // The id defaults to 0 when the bundle is null or has no "consolidation" entry; a stored
        // value that is not an Int makes the cast throw.
        val consolidationId = (inState?.get("consolidation") ?: 0) as Int
        val location = inState?.get("location") as BasicLocation?
        binding?.linearContainer?.visibility = View.GONE
        (childFragmentManager.findFragmentByTag("SenderInfoDialog") as SenderInfoDialog?)?.dismiss()
        (requireActivity().supportFragmentManager
            .findFragmentByTag("ConsDetailDialog") as ConsolidationDetailDialog?)?.dismiss()
        // The map is focused at zoom 11 before the consolidation is shown; a missing location
        // passes a null position.
        focusMap(location?.toLatLng(), 11.0f, true, consolidationId)
        showConsolidation(consolidationId)
    }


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

        // With neither a stop nor a block there is nothing to show; the trace is stopped before
        // returning so it is not left open.
        if (stop == null && block == null) {
            binding?.routeCard?.visibility = View.GONE
            trace.stop()
            return
        }
        // ensureLocationSettings needs an attached activity, so it is skipped when the fragment is
        // not added. 43 is the request code it uses.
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
        homeViewModel.updateActiveRoute(stop, route, block)
        if (block != null) {
            // A block with no route, or a route without stops, is drawn as a zone; otherwise the
            // timer is stopped.
            if (route == null || route.stops.isEmpty()) {
                drawBlockZone(block)
            } else {
                stopTimer()
            }
        }
        trace.stop()

    }

    override fun displayActiveMarkers(
        markers: HashMap<Int, ArrayList<TalradorMarker>>,
        isTimeLimitExceeded: Boolean
    ) {
        // Markers from the previous call are removed first so repeated updates do not stack
        // duplicates on the map.
        removeStaleMarkers()
        for ((key, value) in markers) {
            for (marker in value) {
                bindMarker(marker, key)
                // The group key is stored as the marker title so a tapped marker can be traced
                // back to its group.
                val mapMarker = mapController?.addMarker(
                    marker.markerOptions.title(key.toString())
                )
                mapMarker?.tag = TalradorMarker.MarkerType.ACTIVE
                this.markers2.add(mapMarker)
            }
        }

        updateStartedState(isTimeLimitExceeded)
    }

    override fun displayStopMarkers(markers: HashMap<Int, ArrayList<TalradorMarker>>) {
        for ((key, value) in markers) {
            for (marker in value) {
                bindMarker(marker, key)
                val mapMarker = mapController?.addMarker(
                    marker.markerOptions.title(key.toString())
                )
                // Every marker passed here must be a StopTalradorMarker; any other TalradorMarker
                // subtype makes this cast throw ClassCastException.
                val stopMaker = marker as StopTalradorMarker
                // The tag is picked from two flags: END with AVAILABLE gives AVAILABLE_END, END
                // with anything else gives PENDING_END, and non-END stops give AVAILABLE_SECONDARY
                // or PENDING_SECONDARY the same way.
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
                this.markers2.add(mapMarker)
            }
        }
    }

    /**
     * Collects the consolidations and stacks behind the current map markers and hands them to the presenter
     */
    fun submitMarkedConsolidations() {
        // Reads the markers field rather than any parameter. Markers without a consolidation or
        // stack are skipped, and an empty field sends two empty lists to the presenter.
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
        getPresenter().updateConsolidations(consolidations, stacks)
    }


    override fun centerOnRoute() {
        try {
            // startTrackingService runs later on the main thread, so an exception it throws is not
            // caught by this try block.
            Handler(Looper.getMainLooper()).post {
                startTrackingService()
            }

            // requireActivity throws IllegalStateException when the fragment is detached; the
            // catch below logs it rather than letting it crash.
            talradorNotificationManager.updateOngoingNotification(requireActivity())
        } catch (se: Exception) {
            se.localizedMessage?.let {
                Log.d(TAG, it)
            }
            val route = preferenceStore.getDriverRoute()
            // If no route is stored, the gig id argument becomes the text "null", and a missing
            // message is logged as an empty string.
            performGigEvents.logTrackingServiceStartError(
                route?.gigIds.toString(),
                se.localizedMessage ?: ""
            )
        }
    }


    override fun displayMarkers(
        markers: HashMap<Int, ArrayList<TalradorMarker>>,
        isTimeLimitExceeded: Boolean
    ) {
        lifecycleScope.launch {
        }
    }


    /**
     * If there is any current marker, remove it from the map view
     */
    fun clearSelectedMarker() {
        // Returns early when no marker is selected.
        activeMarker?:return
        activeMarker?.remove()
        activeMarker = null

    }

    override fun showSupportTransition(type: SupportTransitionView.Type, errorCode: String?) {
        activeRouteFragment?.showSupportTransition(type, errorCode)
    }

    override fun showSupportMessage(supportType: String?) {
        supportType?.let {
            // An empty support value sends nothing; the SMS body is always empty.
            if (it.isNotEmpty()) {
                ContactLauncher.sendSms(activity, it, "")
            }
        }
    }

    override fun showGigsList() {
        hideOfflineBanner()
        resetState()
        // resetState has already incremented the completed count before this check, so the rating
        // prompt can first appear on the call that brings the count to 5.
        if (preferenceStore.getRoutesCompleted() >= 5) {
            val ratingDialogShowNext = preferenceStore.getRatingDialogShowNext()
            // The dialog shows when no next-show value is stored, or when the stored value's p()
            // returns true.
            if ((ratingDialogShowNext != null && ratingDialogShowNext.p())
                || preferenceStore.getRatingDialogShowNext() == null) {
                val ratingDialog = RatingDialog.newInstance(preferenceStore)
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .add(ratingDialog, "RatingDialog")
                    .commit()
            }
        }
    }

    override fun onViewReady(){
    }

    override fun showStopNote(stackStop: StopDetail?, number: String) {
        binding?.routeCard?.showContact(stackStop, number)
    }

    override fun hideStopNote() {
        // The primary button only dismisses the sheet.
        var dialogFragment = BasicBottomSheetDialogFragment.newInstance(
            R.drawable.ic_alert_transparent,
            2131099691,
            R.string.incoming_call_is_empty_note_title,
            subtitleId = R.string.incoming_call_is_empty_note_subtitle,
            primaryId = R.string.btn_call,
            onPrimaryAction = { it.dismiss() }
        )
        dialogFragment.show(requireActivity().supportFragmentManager, "BasicBottomsheetDialog")
    }

    /**
     * Clears the current route status bar UI and sets the state of the map
     * back to the default state.
     */
    override fun resetState() {
        showFabs()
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
                // A non-null but empty polyline stops here without showing the row; a null
                // polyline continues.
                if (polyline != null && polyline.isEmpty()) {
                    return
                }
                val currentBlock = preferenceStore.getCurrentBlock()
                if ((currentBlock == null || !currentBlock.hasStarted()) && profile.potosAvailable) {
                    val poTOSEnabled = preferenceStore.getPotoEnabled()
                    binding?.linearContainer?.visibility = View.VISIBLE
                    binding?.infoRow?.visibility = View.VISIBLE
                    binding?.infoTitle?.text =
                        if (poTOSEnabled) getString(R.string.potos_off)
                        else getString(R.string.potos_on)
                    // Each value the first callback receives goes to onTimerTick, and a null value
                    // makes the !! throw; errors only print a stack trace.
                    g_2.B(15L, TimeUnit.SECONDS)
                        .E(a_2.a())
                        .M(
                            { aLong: Long? -> onTimerTick(this@HomeFragment, aLong!!) },
                            { obj: Throwable -> obj.printStackTrace() }
                        )
                }
            }
        }
    }

    /**
     * Styles and shows the map search button unless map search is disabled
     * or the current block has started
     */
    override fun setupMapSearchButton() {
        val profile = profileStore.getProfile()
        if (profile != null) {
            val profileSettings = profile.profileSettings
            // A null profile or null settings never disables map search; only an explicit setting
            // does.
            if (profileSettings != null && profileSettings.getDisableMapSearch(preferenceStore)) {
                return
            }
        }
        val currentBlock = preferenceStore.getCurrentBlock()
        if (currentBlock != null && currentBlock.hasStarted()) {
            return
        }

        // The later non-null assertions on context depend on this check.
        if (context != null) {
            updateButtonStyle()
            setViewVisibility(binding?.saveButton, buttonVisibility)
            binding?.saveButton?.backgroundTintList = ContextCompat.getColorStateList(context!!, R.color.white)
            binding?.saveButton?.iconTint = ContextCompat.getColorStateList(context!!, R.color.colorAccent)
            binding?.saveButton?.icon = ContextCompat.getDrawable(context!!, R.drawable.ic_my_location)
            binding?.saveButton?.text = buildPermissionMessage()

            binding?.saveButton?.H(fabListener)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        lifecycleScope.launch {
        }
    }

    override fun showNavigationPrompt(){
        navigationRepository.reset()
        homeViewModel.resetNavigation()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView?.onCreate(savedInstanceState)
        if(activity != null) {
            MapsInitializer.initialize(requireActivity())
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        remoteConfig = Firebase.remoteConfig
        analyticsHelper = PushNotificationTracker(getAnalyticsManager())
    }

    override fun getMapSearchTime(): Long{
        // The value comes from the remote config key "android_map_search_time".
        return remoteConfig["android_map_search_time"].asLong()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super.onCreateView runs first so binding exists before the map view is read from it.
        val view =  super.onCreateView(inflater, container, savedInstanceState)
        gigCardPagerAdapter = GigCardPagerAdapter(routeStorage, this@HomeFragment, preferenceStore)
        activeRouteFragment = ActiveRouteFragment()
        mapView = binding?.mapView
        inflateViews()
        collectFlows()
        collectViewModelFlows()
        collectBannerNotifications()
        // Map loading is requested last, after views and flow collectors are in place.
        mapView?.getMapAsync(this)
        return view
    }

    override fun onPause() {
        // The presenter is paused before the fragment and map view are paused.
        getPresenter().pause()
        super.onPause()
        mapView?.onPause()
    }


    override fun onDestroyView() {
        // The route fragment, ETA timer and navigation repository are released before the view is
        // torn down.
        activeRouteFragment?.cleanUp()
        etaTimer?.cancel()
        navigationRepository.close()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
        // SecurityException from disabling the location layer and NullPointerException from
        // MapView.onDestroy are logged and swallowed so destruction always finishes.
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

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 40 is handled. An empty result array is ignored, any denial leads back
        // to the permission flow, and locateMe runs only when every result is granted.
        if (requestCode == 40 && grantResults.isNotEmpty()) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    ensurePermission("PermissionFragment.Location")
                    return
                }
            }
            locateMe()
        }
    }

}
