package com.talrador.drive.android.app.home

import A4.h_2
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.firebase.remoteconfig.get
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.repositories.EstimatedTimeArrivalRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.menu.MenuFragment
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.service.FcmListenerService
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.BasicBottomSheetDialogFragment
import com.talrador.drive.android.app.views.FeedbackDialog
import com.talrador.drive.android.app.views.StopTransitionView
import com.talrador.drive.android.app.views.adapters.GigCardPagerAdapter
import components.AboutDialogComponent
import dagger.hilt.android.AndroidEntryPoint
import databinding.MapScreenBinding
import app.analytics.events.PerformGigAnalytics
import app.analytics.events.PushNotificationTracker
import java.util.HashMap
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.map.d_2

@SuppressLint("UseSparseArrays")
@AndroidEntryPoint
class HomeFragment : BaseFragment(), ActiveMapView, d_2 {

    companion object {
        private const val TAG = "HomeFragment"
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dataRepository: NetworkConnectivityRepository

    private var blockZone: h_2? = null
    private var activeRouteFragment: ActiveRouteFragment? = null
    private var fusedLocationClient: AboutDialogComponent? = null
    private var markers: HashMap<Int, TalradorMarker>? = null
    private var refreshTimer: Timer? = null
    private var activeMarker: TalradorMarker? = null
    private var activeView: View? = null
    private var analyticsHelper: PushNotificationTracker? = null
    private lateinit var navigationRepository: EstimatedTimeArrivalRepository
    private var isLocationChecked: Boolean = false
    lateinit var gigCardPagerAdapter: GigCardPagerAdapter
    private lateinit var performGigEvents: PerformGigAnalytics
    private lateinit var secondaryStopView: View

    private val collapsedVisibility: Int

    override fun hideOfflineBanner() {
        val block = preferenceStore.currentBlock
        // While the current block is still within its time window, the block is refreshed instead
        // and the route card teardown below is skipped.
        if (block != null && block.isWithinBlockTime()) {
            removeStaleMarkers()
            clearCallbacks()
            presenter.refreshBlock()
            return
        }
        try {
            activeRouteFragment?.T0()
        } catch (ex: Exception) {
            // Closing the route fragment may fail when it is already gone
        }

        // The delayed transition has to start before the visibility change so that hiding the card
        // slides it out toward the bottom instead of removing it at once.
        if ((binding as MapScreenBinding?)?.routeCard != null)
        {
            TransitionManager.beginDelayedTransition((binding as MapScreenBinding?)?.routeCard!!, Slide(Gravity.BOTTOM))
        }
        (binding as MapScreenBinding?)?.routeCard?.visibility = View.GONE
        // Only called when the fragment is both attached and showing.
        if (activeRouteFragment?.isAdded == true && activeRouteFragment?.isVisible == true) {
            activeRouteFragment?.T0()
        }
        setViewVisibility((binding as MapScreenBinding?)?.zoomInButton, collapsedVisibility)
        isLocationChecked = false
        setMarkersVisible(true)
        showFabs()
        removeStaleMarkers()
        clearCallbacks()
    }

    override fun showStopTransition(type: StopTransitionView.Type, errorCode: String?) {
        if (type == StopTransitionView.Type.DELIVERY) {
            Log.e(TAG, "Show Stop Transition: $type")
        }
        // The animation is launched only if the fragment is attached now, but the coroutine reads
        // the fragment again when it runs, so a fragment gone by then is skipped.
        if (activeRouteFragment?.isAdded == true) {
            lifecycleScope.launch {
                getActiveRouteFragment()?.animateStopTransition(false, type, errorCode)
            }
        }
        // Only these states are mirrored on the route card, and only while the card is visible.
        // Failures there are logged and swallowed so the route fragment's transition still stands.
        if (type === StopTransitionView.Type.LOADING
            || type === StopTransitionView.Type.HIDE_LOADING
            || type === StopTransitionView.Type.REFRESHING
            || type === StopTransitionView.Type.ERROR
            || type === StopTransitionView.Type.POOR_CONNECTION
            || type === StopTransitionView.Type.SHOW_STARTING
        ) {
            try {
                if ((binding as MapScreenBinding?)?.routeCard?.visibility == View.VISIBLE) {
                    lifecycleScope.launch {
                        (binding as MapScreenBinding?)?.routeCard?.showTransition(true, type, errorCode)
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

    fun showGigUnavailableDialog() {
        // The child fragment manager needs the fragment to be attached, so the dialog is skipped
        // when it is not. The route is still reset to the empty state either way.
        if (isAdded) {
            val feedbackDialog = FeedbackDialog
                .create(FeedbackDialog.Type.GIG_UNAVAILABLE)

            childFragmentManager.r()
                .add(feedbackDialog, "FeedbackDialog")
                .h()
        }
        hideRouteOverview()
        showRouteEmpty(newRoute = true, gigCount = 0)
    }

    override fun updateProgress(id: Int, payout: Int) {
        performGigEvents.logGigComplete(id, payout)
    }

    override fun showRouteComplete() {
        val potosViewed = preferenceStore.potoFtui
        val canSetPotos = preferenceStore.potoFtuiEnabled
        val profile = profileStore.profile

        if (profile != null) {
            val route = preferenceStore.driverRoute
            if (route != null && route.stops.isNotEmpty()) {
                val polylineLength = route.polyline?.length
                // A route with an empty polyline stops here, while a route with no polyline at all
                // carries on.
                if (polylineLength != null && polylineLength == 0) {
                    return
                }

                val block = preferenceStore.currentBlock
                // The sheet is only offered before a block has started. If it was already seen and
                // the setting can't be changed yet, the toggle is shown instead. If both are true,
                // nothing happens.
                if ((block == null || !block.hasStarted()) && profile.potosAvailable) {
                    if (!potosViewed) {

                        BasicBottomSheetDialogFragment.newInstance(
                            topTextRes = 2131952496,
                            topTextColor = 2131099691,
                            bottomTextRes = 2131953739,
                            bottomTextGravity = Gravity.START,
                            buttonTextRes = 2131953738,
                            buttonTextSize = 24,
                            topBtnTextRes = 2131953007,
                            topBtnTextColor = 2131100819,
                            topBtnIconRes = 0,
                            onTopBtnClick = { onPickupSheetHidden(it) },
                            onButtonClick = { onPickupSheetCollapsed(it) },
                        ).g1(childFragmentManager, "BasicBottomsheetDialog")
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

    override fun searchNearbyGigs(
        getActive: Boolean,
        clearGigs: Boolean,
        proximityId: Int
    ) {
        if (clearGigs) removeGigCards()
        lifecycleScope.launch {
            // The map controller is checked inside the coroutine because it may be gone by the
            // time the launch runs.
            if (mapController == null) return@launch
            // Below the remote-config minimum zoom no search is made. Only the action buttons are
            // refreshed, and when the zoom-in button is already shown they are refreshed only if
            // searching is allowed.
            val minimumZoom = remoteConfig["android_map_min_zoom"].asDouble().toFloat()
            if (mapController?.g()?.zoom!! < minimumZoom) {
                // Zoomed out too far to search
                if ((binding as MapScreenBinding?)?.zoomInButton?.visibility == View.VISIBLE) {
                    if (searchAllowed) refreshActionButtons()
                } else refreshActionButtons()
                return@launch
            }

            setViewVisibility((binding as MapScreenBinding?)?.zoomInMessage, collapsedVisibility)
            // The bounds are read before the suspending load, so the search targets the viewport
            // as it was when the search began.
            val viewRect = mapController?.h()?.a()?.latLngBounds ?: return@launch
            val viewportLoaded = runSuspendLoad()
            if (!viewportLoaded) return@launch

            if ((binding as MapScreenBinding?)?.confirmButton?.K() == true)
                showGigsList()
            else{
                resetGigCards()
                val profile = profileStore.profile
                if (profile != null) {
                    val profileSettings = profile.profileSettings
                    // The map search is skipped only when the profile has settings that disable
                    // it. No profile, or no settings, means the search goes ahead.
                    if (profileSettings == null || !profileSettings.getDisableMapSearch(
                            preferenceStore
                        )
                    ) {
                        presenter.animateToBounds(viewRect, getActive, proximityId)
                    }
                } else presenter.animateToBounds(viewRect, getActive, proximityId)
            }


        }
    }

    override fun displayForceUpdateDialog() {

        lifecycleScope.launch {
            performGigUpdate()
        }

    }

    override fun showLoading() {
        activeRouteFragment?.showLoading()
    }

    override fun hideLoading() {
        gigCardPagerAdapter.showError(GigCardPagerAdapter.ErrorState.LOADING)
    }

    override fun enableMyLocation() {
        activeRouteFragment?.enableMyLocation()
    }

    override fun disableMyLocation() {
        val route: DriverRoute? = preferenceStore.driverRoute
        val block: Block? = preferenceStore.currentBlock
        val currentStop = currentStopDetail

        // The reset must come before the current stop is set, or the stop would be cleared again.
        navigationRepository.reset()
        navigationRepository.setCurrentStop(currentStop)

        // An attached route fragment is updated in place. Otherwise a new one is shown.
        if (activeRouteFragment != null && activeRouteFragment!!.isAdded) {
            activeRouteFragment?.updateRoute(currentStop, route, block, presenter)
        } else {
            showActiveRoute(currentStop, route, block)
        }
        removeReminderBanner()
    }

    fun getTalradorMarker(): TalradorMarker? {
        return activeMarker
    }

    override fun showMenu(destination: String?) {
        presenter.onMenuRequested()
        val fragmentManager = requireActivity().supportFragmentManager
        // An existing menu means it is already open, so no second copy is added.
        var f = fragmentManager.findFragmentByTag("MenuFragment") as MenuFragment?
        if (f != null) return
        f = MenuFragment()
        val args = Bundle()
        args.putString("MenuFragment.Destination", destination)
        f.arguments = args
        // The request code 11 identifies results coming back from the menu.
        f.setTargetFragment(this, 11)
        try {
            f.g1(requireActivity().supportFragmentManager, "MenuFragment")
        } catch (ignored: IllegalStateException) {
            Log.e(TAG, "Fragment " + this + " not attached to an activity.")
        }
    }

    override suspend fun handleIncomingMessage(
        gigId: String?,
        tackOnNotification: FcmListenerService.TackOnNotification?
    ) {
        homeActivityViewModel.handleTackOnNotification(gigId, tackOnNotification, preferenceStore)
    }

    override fun pickupAttempted(isPickup: Boolean) {

        activeRouteFragment?.pickupAttempted(isPickup)
    }

    override fun refreshActiveRoute() {
        activeRouteFragment?.refreshActiveRoute()
    }

    override fun showRouteOverview(){
        navigationRepository.reset()
    }

    fun View.animateInView(duration: Long) {
        // Expands to a fixed 150 dp height whatever the view's content.
        val height: Int = ViewUtils.dpToPx(context, 150f)

        val expandAnimation: Animation = ExpandAnimation(this, height)
        expandAnimation.setDuration(duration)
        startAnimation(expandAnimation)
    }
}
