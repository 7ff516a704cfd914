package com.talrador.drive.android.app.home

import A4.g_2
import A4.i_2
import C9.a_2
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.location.Location
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.fragment.app.l_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption
import com.google.android.libraries.navigation.TermsAndConditionsUIParams
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.ActiveTalradorMarker
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.EstimatedSize
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.service.FcmListenerService
import com.talrador.drive.android.app.token.TokenManager
import com.talrador.drive.android.app.utils.MapUtils
import com.talrador.drive.android.app.views.NotificationCardView
import com.talrador.drive.android.app.views.StopTransitionView
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.PerformGigAnalytics
import java.util.Timer
import app.map.c_2
import app.map.d_2

@SuppressLint("UseSparseArrays") @AndroidEntryPoint class HomeFragment : HiltHomeFragmentBase(), ActiveMapView, d_2 {
    lateinit var routeStore: RouteStore
    lateinit var networkConnectivityRepository: NetworkConnectivityRepository
    lateinit var tokenManager: TokenManager

    /**
     * Markers are grouped by id; one id can hold several markers, and clicks only read the first
     * one.
     */
    private val markers = hashMapOf<Int, ArrayList<TalradorMarker>>()
    private var selectedMarker: TalradorMarker? = null
    private var defaultMarker: g_2? = null
    private var emptyStateView: View? = null
    private var activeMarkerView: View? = null
    private lateinit var searchTimer: Timer
    private var mapController: c_2? = null
    private lateinit var performGigEvents: PerformGigAnalytics

    private var hasPendingRefresh: Boolean = false

    private var dismissCallbacks = arrayListOf<i_2?>()
    private var cancelCallbacks = arrayListOf<i_2?>()

    private val collapsedVisibility: Int = View.GONE
    private var expandedVisibility: Int = View.VISIBLE


    private fun storeMarker(talradorMarker: TalradorMarker, id: Int) {
        val marker = markers[id]

        // A missing or empty list is replaced by a new one-element list; otherwise the marker is
        // appended, so storing the same marker twice keeps both entries.
        if (marker.isNullOrEmpty()) {
            // create new entry
            markers[id] = arrayListOf(talradorMarker)
        } else {
            markers[id]?.add(talradorMarker)
        }
    }

    private fun drawConsolidationRoute(consolidation: Consolidation?, isPrimary: Boolean) {
        if (consolidation == null)
            return

        // Consolidations with a pending offer get the OFFER_PENDING style; all others are drawn as
        // AVAILABLE.
        val routeType: MapUtils.RouteType = if (profileStore.hasPendingOffer(consolidation.id)) {
            MapUtils.RouteType.OFFER_PENDING
        } else {
            MapUtils.RouteType.AVAILABLE
        }

        // When no route options can be built, nothing is drawn and no callback is stored.
        val routeOptions = MapUtils.buildRouteOptions(requireActivity(), consolidation.route, routeType, isPrimary) ?: return

        if (routeType == MapUtils.RouteType.ASSIGNED) {
            cancelCallbacks.add(mapController?.c(routeOptions))
        }
        else {
            dismissCallbacks.add(mapController?.c(routeOptions))
        }
    }

    private fun drawAssignedRoute(isStarted: Boolean) {
        // clear route on map
        clearCallbacks()

        // draw talrador's new full route
        preferenceStore.getDriverRoute()?.let {
            // Routes with at least the threshold number of stops are not drawn (threshold 20: 20
            // stops skip, 19 draw), so the map is left without an assigned route.
            if (it.stops.size >= preferenceStore.getLongRouteThreshold()) return

            val routeOptions = MapUtils.buildRouteOptions(requireActivity(), it.polyline, MapUtils.RouteType.ASSIGNED, isStarted) ?: return

            // The callback is kept so that a later clearCallbacks can remove this route.
            cancelCallbacks.add(mapController?.c(routeOptions))
        }
    }

    private fun mapClickListener(latLng: LatLng) {
        selectedMarker = null
        showFabs()
        resetMap(binding2?.pager?.visibility == View.VISIBLE)
    }

    private fun moveEndListener() {
        try {
            searchTimer.cancel()
        } catch (e: Exception) {
            // the timer may not be initialized yet
        }
        // Replacing the timer on every move end means the search runs only once, searchDelay after
        // the last move.
        searchTimer = Timer()
        searchTimer.schedule(SearchTimerTask(), searchDelay)

        val location = Location("")
        // With no known position, the driver's location falls back to 0,0 latitude/longitude.
        location.latitude = locationStore.getPosition()?.latitude ?: 0.0
        location.longitude = locationStore.getPosition()?.longitude ?: 0.0

        val cameraLocation = Location("")
        cameraLocation.latitude = mapController?.g()?.target?.latitude ?: 0.0
        cameraLocation.longitude = mapController?.g()?.target?.longitude ?: 0.0

        // distanceTo gives meters, so the search button shows only when no marker is selected and
        // the camera is more than 1 km from the driver.
        val distance = location.distanceTo(cameraLocation)
        if (selectedMarker == null && distance > 1000.0F) {
            updateVisibility(binding2?.searchAreaButton, expandedVisibility)
        } else {
            updateVisibility(binding2?.searchAreaButton, collapsedVisibility)
        }
    }

    private fun markerClickListener(marker: g_2?): Boolean {
        defaultMarker = marker

        resetMap()
        when {
            // The marker must not be null; the !! throws otherwise.
            isSecondaryMarker(marker!!) -> {
                val markerType = marker.b()
                if (markerType == TalradorMarker.MarkerType.PENDING_SECONDARY || markerType == TalradorMarker.MarkerType.AVAILABLE_SECONDARY) {
                    // A missing id becomes -1 before it is passed to selectById.
                    gigCardPagerAdapter.selectById(marker.c()?.toInt() ?: -1)
                }
            }
            isActiveMarker(marker) -> {
                // Same -1 fallback as above; an id with no stored markers leaves resultMarker null
                // and does nothing.
                val id = marker.c()?.toInt() ?: -1
                // get marker from stored marker
                val resultMarker = markers[id]?.firstOrNull()

                if (resultMarker is ActiveTalradorMarker) {
                    when (resultMarker.markerType) {
                        ActiveTalradorMarker.MarkerType.AVAILABLE -> switchStop(id)
                        ActiveTalradorMarker.MarkerType.RETURN -> onReturnMarkerSelected()
                        else -> {}
                    }
                }
            }
            isAvailableStartMarker(marker) -> {
                selectMarker(marker)
            }
        }
        // Returns true for every marker, including ones that match no branch.
        return true
    }

    private fun hideSearchAreaButton() {
        updateVisibility(binding2?.searchAreaButton, collapsedVisibility)
    }

    private fun showTackOnOffer(consolidation: Consolidation, gigDetails: List<GigDetail>, tackOnEstimatedDimensions: EstimatedSize,
                                tackOnNotification: FcmListenerService.TackOnNotification, secondsRemaining: Int, stops: Int,
                                itemDescriptors: List<String>) {
        // Markers stay hidden while the tack-on card is up; both callbacks below show them again.
        setMarkersVisible(false)
        binding2?.recenterButton?.visibility = View.GONE
        binding2?.potoCard?.apply {
            setTransitionState(false, StopTransitionView.Type.HIDE_LOADING, "")
            visibility = View.VISIBLE
            performGigEvents.logTackOnEvent(tackOnNotification.id, secondsRemaining, true)
            showTackOn(consolidation, gigDetails, tackOnEstimatedDimensions, tackOnNotification, secondsRemaining, stops,
                    itemDescriptors,
                    { accepted ->
                        stopTackOnCountdown()
                        // On accept the card stays in its loading state; only a decline hides it
                        // right away.
                        setTransitionState(false, StopTransitionView.Type.LOADING, "")
                        homeActivityViewModel.respondToTackOn(accepted, tackOnNotification)
                        performGigEvents.logTackOnEvent(tackOnNotification.id, secondsRemaining, false, accepted)
                        if (!accepted) {
                            visibility = View.GONE
                            onTackOnHidden()
                        }
                        setMarkersVisible(true)
                    },
                    {
                        stopTackOnCountdown()
                        performGigEvents.logTackOnDismissed(tackOnNotification.id)
                        homeActivityViewModel.respondToTackOn(false, tackOnNotification)
                        // Dismissing counts as a decline and also animates the card out.
                        animateOut { visibility = View.GONE }
                        setMarkersVisible(true)
                    })
        }
    }

    private fun showEventNotification(event: RxEvent.EventNotificationReceived) {
        binding2?.notificationContainer?.let { parentContainer ->
            val notificationView = NotificationCardView(requireContext())
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            notificationView.title = event.title ?: "TEST"
            notificationView.message = event.message ?: "MESSAGE BODY"
            // The count equals the number of banners already stacked, so the first banner gets 0.
            notificationView.notificationCount = parentContainer.childCount
            // only the newest banner stays visible
            if (parentContainer.childCount != 0) {
                parentContainer[parentContainer.childCount - 1].visibility = View.INVISIBLE
            }
            notificationView.binding.closeButton.setOnClickListener {
                if (parentContainer.childCount > 1) {
                    // Closing the top banner makes the one beneath it visible again.
                    parentContainer[parentContainer.childCount - 2].visibility = View.VISIBLE
                }
                // Without a loaded profile, the event is logged with id 0.
                val profileId = presenter.profile?.id ?: 0
                // Elapsed time in seconds, e.g. 4500 ms gives 4.5, logged as 4 after toInt
                // truncation.
                val secondsShown = (System.currentTimeMillis() - event.startTime) / 1000.0
                Log.d("send_event", "$secondsShown, ${event.event}")
                performGigEvents.logNotificationEvent(profileId, secondsShown.toInt(), event.event, "in_app_banner")
                // Always removes the last child, which is the only visible banner and so the one
                // whose close button was tapped.
                parentContainer.removeViewAt(parentContainer.childCount - 1)
            }
            parentContainer.addView(notificationView, params)
        }
    }

    private fun observeFakeLocation() {
        disposables.c(RxBus.listen(RxEvent.FakeLocationDetected::class.java).E(a_2.a()).L { _ ->
            if (!preferenceStore.getAccessToken().isNullOrEmpty()) {
                val managers = arrayListOf(AnalyticsManager.Manager.FIREBASE, AnalyticsManager.Manager.APPSFLYER,
                        AnalyticsManager.Manager.TALRADOR)
                analyticsManager.trackEvent("view_fake_location_prompt", emptyList(), managers)
                RxBus.publish(RxEvent.FakeLocationDetected())
                (activity as HomeActivity).showAlert("fake_location")
                talradorNotificationManager.buildFakeLocationNotification(requireContext())?.let {
                    talradorNotificationManager.updateFakeLocationNotification(it)
                }
            }
        })
    }

    private fun dismissDialog(dialog: l_2) {
        dialog.T0()
    }

    private fun cameraMoveListener() {
        binding2?.pager?.visibility
    }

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
                NavigationApi.OnTermsResponseListener { accepted -> onTermsResponse(accepted) },
                TermsAndConditionsCheckOption.SKIPPED)
        // The event is logged once the dialog has been requested, before the user answers.
        performGigEvents.logNavigationTerms(true)
    }

    companion object
}
