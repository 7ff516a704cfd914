package com.talrador.drive.android.app.home

import app.analytics.events.PerformGigAnalytics
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import com.google.firebase.remoteconfig.a_2
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.StackTalradorMarker
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.StopTalradorMarker
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager
import com.talrador.drive.android.app.data.repositories.EstimatedTimeArrivalRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.token.TokenManager
import com.talrador.drive.android.app.views.StopTransitionView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import maps.MapScreenController
import maps.MapScreenListener

@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment : HiltHomeFragmentBase(), ActiveMapView, MapScreenListener {

    private lateinit var markerView: View
    private var markers = HashMap<Int, ArrayList<TalradorMarker>>()

    private var activeView2: View? = null
    private var overlayView: View? = null
    private var activeRouteFragment: ActiveRouteFragment? = null
    private var remoteConfig: a_2? = null
    private var mapScreenController: MapScreenController? = null
    private var buttonVisibility: Int = 0
    private var etaTimer: Timer? = null

    @Inject lateinit var talradorRoomRepository: TalradorRoomRepository
    @Inject lateinit var routeStore: RouteStore
    @Inject lateinit var talradorNotificationManager: TalradorNotificationManager
    @Inject lateinit var dataRepository: NetworkConnectivityRepository
    @Inject lateinit var tokenManager: TokenManager

    private lateinit var navigationRepository: EstimatedTimeArrivalRepository
    private lateinit var performGigEvents: PerformGigAnalytics

    private var selectedMarker: TalradorMarker? = null

    fun setPotosTrue() {
        preferenceStore.potoEnabled  = true
        binding2?.zoomOutButton?.setImageResource(R.drawable.ic_potos_on)
        binding2?.infoValue?.text = getString(R.string.on)
        binding2?.infoValue?.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_selector)
        )
        lifecycleScope.launch {
            // Waits 5 s, then animates the footer only if the label still reads "on", so a toggle
            // made in the meantime is left alone.
            delay(5000)
            if (binding2?.infoValue?.text == getString(R.string.on)) {
                binding2?.footerLayout?.let {
                    it.animateWidthChange(duration = 500)
                }
            }
        }
    }

    fun refreshActionButtons() {
        // Checked first because the casts below assume a non-null context.
        if (context != null) {
            setViewVisibility(binding2?.confirmButton, buttonVisibility)
            binding2?.run {
                confirmButton.backgroundTintList = ContextCompat.getColorStateList(context as Context, R.color.primary_base)
                confirmButton.iconTint = ContextCompat.getColorStateList(context as Context, R.color.navigation)
                confirmButton.icon = ContextCompat.getDrawable(context as Context, R.drawable.ic_navigation)
                confirmButton.text = buildHeaderText()
                confirmButton.G()
            }
        }
    }

    override fun clearMap() {
        // Read before reset() so the same stop can be set on the cleared repository.
        val resetStop = currentStopDetail
        navigationRepository.reset()
        navigationRepository.setStop(stopDetail = resetStop)
        activeRouteFragment?.clearRoute()
    }

    override fun logout(method: String) {
        (activity as HomeActivity).logout(method)
    }

    override fun showSettings() {
        showPermissionDialog("PermissionFragment.Eta")
    }

    override fun setMyLocationEnabled(blockCompleted: Boolean, continueDrving: Boolean) {
        navigationRepository.reset()

        // A completed block skips the stop transition; both paths clear the cache.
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
     * Schedules at most one pending run: while etaTimer is set, further calls are ignored. The
     * delay is seconds * 1000 ms, so 30 gives 30000 ms.
     */
    override fun setCameraZoom(seconds: Int, isBlockCompleted: Boolean) {
        if (etaTimer == null) {
            // the timer is stored before scheduling so a concurrent run can clear it
            Timer().also { etaTimer = it }.schedule(object : TimerTask() {
                override fun run() {
                    // The UI work runs only if the fragment still has an activity; etaTimer is
                    // cleared on the timer thread either way, possibly before this block runs.
                    activity?.runOnUiThread {
                        if (isBlockCompleted) {
                            val route = preferenceStore.driverRoute?.stops
                            // The block is ended only when the route has no stops left or no route
                            // is stored; any remaining stop cancels it.
                            if (route != null && route.size != 0) {
                                return@runOnUiThread
                            }
                            presenter.endBlock(preferenceStore.currentBlock)
                            blockCompleted()
                        } else {
                            refreshFragment()
                            checkStartBlockNotification()
                        }
                    }
                    etaTimer = null
                }
            }, (seconds * 1000).toLong())
        }
    }

    override fun getMenuView(): View? = markerView

    open fun switchStop(index: Int) {

        val trace = Firebase.performance.newTrace("home_switchStops")
        trace.start()

        // -1 means no stop is selected; the trace is stopped before returning.
        if (index == -1) {
            trace.stop()
            return
        }
        // Only IndexOutOfBoundsException is caught here; a null route or null gig details throws
        // past trace.stop().
        try {
            val route = preferenceStore.driverRoute!!
            val stopId = route.stops[index].stopId
            val isPickup = route.stops[index].isPickup
            val gigId = route.stops[index].stopId
            val gigIds = route.stops[index].gigIds
            val gigDetails = preferenceStore.getGigDetails(gigIds)!!

            // The stop id comes from the route stop itself, so it matches the id passed to
            // setStopActive.
            val selectedStopDetail = StopDetail(
                stopIndex = index,
                stopId = gigId,
                isPickup = isPickup,
                gigsInStop = gigDetails
            )

            preferenceStore.setStopActive(stopId)
            navigationRepository.reset()
            navigationRepository.setStop(selectedStopDetail)

            // A failure in the route card is swallowed so the loading and no-route calls below
            // still run.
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

    open fun toggleAutoAssign() {
        val status = preferenceStore.potoEnabled

        // The third analytics argument and the string sent to openNavigation are both the new
        // state, the inverse of status.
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

    override fun hideRouteSettings() {
        showPermissionDialog("PermissionFragment.Device.Time", false)
    }

    fun refreshRouteCard() {
        try {
            binding2?.routeCard?.refreshStopStateDefaults()
            activeRouteFragment?.showStop()
        } catch (ex: Exception) {
            Log.e("HomeFragment", ex.localizedMessage ?: "error")
        }
    }

    override fun showTitle(name: String) {
        activeRouteFragment?.updateTitle(name)
    }

    fun consolidateMarkers(
        consolidations: HashMap<Int, ArrayList<TalradorMarker>>,
        primaryId: Int
    ) {
        // Repositions without animation before the stack end markers are built.
        locateMe(animate = false)
        /**
         * create end stacks and update map with marker
         * */
            presenter.createStackEndMarkers(consolidations, primaryId)
    }

    override fun hideMenuPanel() {
        setupMapSearchButton()
        onShown()
        clearIntentExtras()
    }

    override fun setMapPadding(proximityId: Int) {

        val stackMarkers = HashMap<Int, TalradorMarker>()
        clearIntentExtras()

        // A plain marker keyed by proximityId is selected at once and wins over any stack that
        // lists the same id; stop markers are never matched.
        for (i in markers) {
            for (j in i.value) {

                if (j is StopTalradorMarker) continue

                if (j is StackTalradorMarker) {
                    // Only one stack is kept per key, so a later stack under the same key replaces
                    // an earlier one.
                    stackMarkers[i.key] = j
                } else if (i.key == proximityId) {
                    val marker = findMarkerById(i.key)

                    if (marker != null) {
                        onMarkerSelected(marker)
                    }

                    return
                }
            }
        }

        // Falls back to the stack whose consolidation list contains proximityId, selecting it with
        // that consolidation.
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
        // Reached only when no marker or stack matches proximityId.
        showGigUnavailableDialog()
    }

    fun isGigCardHidden(): Boolean {
        // A hidden pager, or any error reading the binding, counts as hidden; a null binding falls
        // through to the adapter check.
        try {
            binding2?.let { binding ->
            if (binding.pager.visibility == View.GONE) return true
            }
        }catch (e: Exception){
            return true
        }
        // When pending cards close, selection, markers and nearby search are reset, but the method
        // still returns false.
        if (gigCardPagerAdapter.isIdle()) {
            val closed = gigCardPagerAdapter.clearPending(binding2?.pager)
            if (closed) {
                selectedMarker = null
                showFabs()
                hideGigCards()
                clearSelectedMarker()
                syncSelectedMarkerList()
                updateStackMarkers(HashMap(), false)
                searchNearbyGigs(false, page = 0)
            }
        }
        return false
    }

    companion object
}
