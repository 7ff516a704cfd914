package com.talrador.drive.android.app.home

import app.analytics.events.PushNotificationTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.model.ActiveTalradorMarker
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigTalradorMarker
import com.talrador.drive.android.app.data.model.StackTalradorMarker
import com.talrador.drive.android.app.data.model.StopTalradorMarker
import com.talrador.drive.android.app.data.notification.TalradorNotificationHandler
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.permission.PermissionFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.map.GoogleMap
import app.map.OnMapReadyCallback
import mapshapes.MapMarker
import mapshapes.Polygon
import mapshapes.Polyline
import org.joda.time.DateTime

@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment: HiltHomeFragmentBase(), ActiveMapView, OnMapReadyCallback {
    lateinit var dataRepository: NetworkConnectivityRepository

    private var selectedMarker: TalradorMarker? = null
    private var activeView: View? = null
    private var activeView2: View? = null
    private var headerView: View? = null
    private var activeMarkerView: View? = null
    private var contentView: View? = null
    private var overlayView: View? = null
    private var bottomSheetView: View? = null
    private var emptyStateView: View? = null

    private lateinit var notificationEvents: PushNotificationTracker
    private lateinit var talradorNotificationHandler: TalradorNotificationHandler

    private var hasPendingRefresh = false
    private var isLocationChecked = false
    private var lastRefreshTime: DateTime? = null
    private var cancelCallbacks = ArrayList<Polyline?>()
    private var dismissCallbacks = ArrayList<Polyline?>()
    private var job: Job? = null
    private var markers = HashMap<Int, ArrayList<TalradorMarker>>()
    private var markers2 = ArrayList<MapMarker?>()
    private var isRefreshing = false
    private val collapsedVisibility: Int
    private var mapController: GoogleMap? = null
    private var blockZone: Polygon? = null
    private val clickListener: View.OnClickListener

    private fun clearCallbacks() {
        cancelCallbacks.forEach {callback ->
            callback?.remove()
        }
        cancelCallbacks.clear()
    }

    private fun handleIntent(event: Intent) {
        // The menu is shown when either the intent extra or the stored profile marks the account
        // as locked.
        if (event.getBooleanExtra("isLocked", false)) {
            showMenu()
        } else if (profileStore.profile?.isLocked == true) {
            showMenu()
        }

        resetMap()
        mapController?.uiSettings?.setAllGesturesEnabled(false)
        binding()?.stopButton?.setOnClickListener { button ->
            setViewVisibility(binding()?.stopButton, collapsedVisibility)
            // requireActivity throws once the fragment is detached, so the click may arrive too
            // late to act.
            if (activity != null && isAdded) {
                showActiveRoute(requireActivity(), 40)
            }
        }
        binding()?.zoomInButton?.setOnClickListener { button -> lifecycleScope.launch { setupHome() } }
        binding()?.zoomOutButton?.setOnClickListener { button -> toggleAutoAssign() }
        binding()?.saveButton?.setOnClickListener(clickListener)

        if (event.extras != null) {
            talradorNotificationHandler.handleNotificationTapped(event.extras)

            // "0" is logged when the notification carries no message_id.
            val id = event.extras?.getString("message_id") ?: "0"
            notificationEvents.logTapped(id)
            event.removeExtra("event")
        } else {
            presenter.setMapLoading(true)
        }

        if (event.data != null) {
            closeOpenFragments()
            if (event.data!!.toString().contains("/feature")) {
                event.data!!.openWebViewPath()
            } else {
                event.data!!.handleDeepLink()
            }
            // Clearing the data stops the same deep link from being handled again if this intent
            // is processed a second time.
            event.data = null
        }

        subscribeToEvents()
        showFabs()
        presenter.showRouteSummary()
        searchNearbyGigs(delay = 0)
    }

    private fun clearPendingCallbacks() {
        dismissCallbacks.forEach {
            it?.remove()
        }
        dismissCallbacks.clear()
    }

    // Replaces the first cached marker of the selected gig or stack with a fresh one from the presenter.
    private fun syncSelectedMarkerList() {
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

            // An id of 0 means the presenter returned no marker or no id, so the cache is left
            // untouched.
            if (id > 0) {
                // The fallback list is never stored, so an id missing from the cache changes
                // nothing. Only the first entry of an existing list is replaced.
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
        val markerIds = mutableListOf<Int>()
        val removedMarkers = mutableListOf<MapMarker>()
        // While searching, markers of the selected gig or stack are kept
        selectedMarker?.let {
            if (isSearch) {
                when (it) {
                    is GigTalradorMarker -> markerIds.add(it.consolidation?.id ?: 0)
                    is StackTalradorMarker -> {
                        markerIds.add(it.stack?.id ?: 0)
                        val ids = it.stack?.consolidationIds.orEmpty()
                        markerIds.addAll(ids)
                    }

                    else -> {
                        // A selected marker of any other type keeps markers whose id is 0. A
                        // marker with a null markerId never matches an id, so it can still be
                        // removed.
                        markerIds.add(0)
                    }
                }
            }
        }

        markers2.forEach { marker ->
            marker?.let {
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
        // Removal happens after the loop, because removing from markers2 while iterating it would
        // throw ConcurrentModificationException.
        removedMarkers.forEach { markers2.remove(it) }

        val emptyKeys = mutableListOf<Int>()
        val removedGigMarkers = mutableListOf<TalradorMarker>()

        // The lambda parameter shadows the markers field, so this block edits each cached list in
        // place. The field itself is only touched later through this.markers.
        markers.forEach { (key, markers) ->
            markers.forEach { marker ->
                when (marker) {
                    is ActiveTalradorMarker -> return@forEach
                    is StopTalradorMarker -> removedGigMarkers.add(marker)
                    else -> if (shouldClearAll) removedGigMarkers.add(marker)
                }
            }

            // removedGigMarkers is shared across keys, so it is cleared after each list to avoid
            // removing one key's markers from the next.
            removedGigMarkers.forEach { markers.remove(it) }
            removedGigMarkers.clear()
            if (markers.isEmpty()) emptyKeys.add(key)
        }

        // Empty keys are dropped after the loop, because removing entries from a HashMap during
        // forEach would throw.
        emptyKeys.forEach { key -> this.markers.remove(key) }
        markerIds.clear()
    }

    private fun updateConsolidationMarkers(consolidation: Consolidation?) {
        consolidation?.let {
            clearSelectedMarker()
            centerOnConsolidation(it)
        }

        // Every marker cached under a consolidation id must be a GigTalradorMarker, or the cast
        // throws. After the loop, selectedMarker holds the last marker in the list. A null
        // consolidation finds no list.
        markers[consolidation?.id]?.forEach { marker ->
            selectedMarker = (marker as GigTalradorMarker).also {
                it.consolidation?.updateConsolidation(consolidation)
            }
        }
    }

    private fun inflateViews() {
        val inflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // With a null root, the layout_* attributes on each layout's root view are ignored until
        // the view is added to a parent.
        headerView = inflater.inflate(R.layout.view_header, null, false)
        contentView = inflater.inflate(R.layout.view_content, null, false)
        bottomSheetView = inflater.inflate(R.layout.view_overlay, null, false)
        emptyStateView = inflater.inflate(R.layout.view_empty_state, null, false)
        activeView = inflater.inflate(R.layout.view_active, null, false)
        activeMarkerView = inflater.inflate(R.layout.view_active, null, false)
        overlayView = inflater.inflate(R.layout.view_active, null, false)
        activeView2 = inflater.inflate(R.layout.view_active_uk, null, false)
    }

    private fun isActiveMarker(marker: MapMarker): Boolean {
        return marker.markerType == TalradorMarker.MarkerType.ACTIVE
    }

    private fun isAvailableStartMarker(marker: MapMarker): Boolean {
        return marker.markerType == TalradorMarker.MarkerType.AVAILABLE_START
    }

    /**
     * Returns true only when reprompting is enabled, the route is started with pickup not
     * completed, the two uuids differ, neither tagged dialog is visible, and some gig detail
     * requires verification.
     */
    private fun needsDriverVerification(route: DriverRoute?): Boolean {
        if (preferenceStore.isRepromptForSelfieEnabled()) {
            route?.let {
                preferenceStore.getGigDetails(it.gigIds)?.let { details ->
                    if (it.isStarted(details) && !it.hasPickupCompleted(details)) {
                        val isFrontDriver =
                            preferenceStore.uuid == preferenceStore.profile?.uuid
                        if (!isFrontDriver) {
                            val isBottomSheetShowing =
                                requireActivity().supportFragmentManager.findFragmentByTag("BasicBottomsheetDialog")?.isVisible == true
                            val isFragmentShowing =
                                requireActivity().supportFragmentManager.findFragmentByTag("FaceCaptureFragment")?.isVisible == true

                            if (!isBottomSheetShowing && !isFragmentShowing) {
                                details.forEach {
                                    if (it.isDriverVerificationRequired) {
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

    private fun isEndMarker(marker: MapMarker): Boolean {
        return marker.markerType == TalradorMarker.MarkerType.AVAILABLE_END ||
                marker.markerType == TalradorMarker.MarkerType.PENDING_END
    }

    private fun showPermissionDialog(permission: String, isRequired: Boolean = true) {
        if (isAdded) {
            // The tag lookup keeps at most one PermissionFragment added at a time.
            if (requireActivity().supportFragmentManager.findFragmentByTag("PermissionFragment") == null) {
                val fragment = PermissionFragment.create(permission, isRequired)
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(fragment, "PermissionFragment")
                    .commit()
            }
        }
    }

    private fun collectFlows() {
        with(viewLifecycleOwner.lifecycleScope) {
            launch {
                // Collection stops whenever the view drops below RESUMED and restarts on resume.
                // The scope is cancelled when the view is destroyed.
                activityViewModel.stateFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collect(HomeStateCollector(this@HomeFragment))
            }
        }
    }

    private fun isNightMode(): Boolean {
        // Returns false when the fragment has no context.
        return (context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
    }

    companion object
}
