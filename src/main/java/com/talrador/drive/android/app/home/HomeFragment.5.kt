package com.talrador.drive.android.app.home

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.e_2
import androidx.transition.n_2
import androidx.transition.p_2
import androidx.transition.y_2
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption
import com.google.android.libraries.navigation.TermsAndConditionsUIParams
import com.google.firebase.remoteconfig.a_2
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.local.TalradorMarkerFactory
import com.talrador.drive.android.app.data.model.ActiveTalradorMarker
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.notification.TalradorNotificationHandler
import com.talrador.drive.android.app.data.repositories.EstimatedTimeArrivalRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.token.TokenManager
import com.talrador.drive.android.app.viewmodels.HomeActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.PerformGigAnalytics
import app.analytics.events.PushNotificationTracker
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.map.CameraUpdateFactory
import app.map.GoogleMap
import app.map.OnMapReadyCallback
import mapmodel.MapMarker
import mapmodel.Polygon
import org.joda.time.DateTime
import remoteconfig.get
import schedulers.AndroidSchedulers

@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment : HiltHomeFragmentBase(), ActiveMapView, OnMapReadyCallback {

    companion object

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var dataRepository: NetworkConnectivityRepository

    private val viewModel: HomeActivityViewModel by activityViewModels()

    /**
     * GONE rather than INVISIBLE, so collapsed views give up their layout space.
     */
    private val collapsedVisibility = View.GONE
    private var buttonVisibility = View.VISIBLE

    private lateinit var navigationRepository: EstimatedTimeArrivalRepository
    private lateinit var remoteConfig: a_2
    private lateinit var performGigEvents: PerformGigAnalytics
    private lateinit var notificationEvents: PushNotificationTracker
    private lateinit var talradorNotificationHandler: TalradorNotificationHandler

    private var mapController: GoogleMap? = null

    private var blockZone: Polygon? = null

    private var activeRouteFragment: ActiveRouteFragment? = null

    private var markers: HashMap<Any?, Any?>? = null
    private var lastRefreshTime: DateTime? = null
    private var gigMarkers = ArrayList<MapMarker?>()

    private lateinit var activeView2: View
    private lateinit var potoPickupView: View
    private lateinit var potoDeliveryView: View

    private fun addGigMarkers(gigDetails: List<GigDetail>) {
        val createActiveMarker = TalradorMarkerFactory()
        val markerList = hashMapOf<Int, ArrayList<TalradorMarker>>()
        gigDetails.forEach {
            val gigMarkers = ArrayList<TalradorMarker>()
            // Each gig contributes exactly two markers, pickup first and delivery second, both at
            // size 32f.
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

            // Entries are keyed by gig id, so a duplicate id replaces the earlier gig's pair, and
            // only the last pair for that id reaches the map.
            markerList[it.id] = gigMarkers
        }

        markerList.forEach { (_, markers) ->
            markers.forEach { marker ->
                val markerOption = marker.markerOptions.C2(
                    marker.location.toString()
                )
                markerOption.x2(
                    marker.bitmap
                )
                val mapMarker = mapController?.addMarker(markerOption)
                // When mapController is null, addMarker is never called and null is stored.
                // gigMarkers therefore keeps one slot per marker whether or not the map was ready.
                gigMarkers.add(mapMarker)
            }
        }
    }

    private fun onRefreshClick(view: View) {
        if (binding2?.saveButton?.K() == true) {
            handleExtendedRefresh()
            return
        }
        // a refresh within 15 of the last one only fakes the refresh
        if (!DateTime.now().k(lastRefreshTime?.p0(15)) && lastRefreshTime != null) {
            refreshGigs(true)
            return
        }
        // A first refresh, with lastRefreshTime still null, always takes this full path: it loads
        // gigs with proximityId 0 and then refreshes.
        loadGigs(proximityId = 0)
        refreshGigs()
    }

    private fun onNavigatorTermsResponse(areTermsAccepted: Boolean) {
        if (areTermsAccepted) {
            performGigEvents.logNavigatorTerms(accepted = true)
            preferenceStore.setNavTerms("true")
            navigationRepository.initNavigator()
            return
        }
        performGigEvents.logNavigatorTerms(accepted = false)
        preferenceStore.setNavTerms("false")
    }

    private fun subscribeToEvents() {
        // The handlers touch views and the map, so they are moved onto the main thread.
        disposables.add(
            RxBus.listen(RxEvent.EventNotificationReceived::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    talradorNotificationHandler.handleNotificationReceivedInForeground(it)
                    notificationEvents.trackNotificationReceived(it.notificationId, true)
                }
        )

        // This subscription has no observeOn, so it runs on whichever thread emits
        // DebugOptionsUpdated.
        disposables.add(
            RxBus.listen(RxEvent.DebugOptionsUpdated::class.java)
                .subscribe {
                    // A failure while refreshing the route is swallowed so that the map style
                    // below is still reapplied.
                    try {
                        activeRouteFragment?.refreshRoute()
                    } catch (e: Exception) {
                        // ignore
                    }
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
                .subscribe { onUpdateActiveRoute(it) }
        )

        disposables.add(
            RxBus.listen(RxEvent.LocationReceived::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onLocationReceived(it) }
        )

        disposables.add(
            RxBus.listen(RxEvent.EtaPermission::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onEtaPermission(it) }
        )
    }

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
        // A null notification ends the method without posting anything.
        val notification = talradorNotificationManager.buildFakeLocationNotification(requireContext()) ?: return
        talradorNotificationManager.updateFakeLocationNotification(notification)
    }

    private fun onActiveRouteFragmentClosed(closed: RxEvent.ActiveRouteFragmentClosed) {
        activeRouteFragment = null
    }

    private fun showFabs() {
        lifecycleScope.launch {
            binding2?.startButton?.Q()
            binding2?.stopButton?.Q()
            // The save button appears only when shouldShowSaveButton returns true and the route
            // card is GONE. The start and stop buttons are shown unconditionally.
            val empty = shouldShowSaveButton()
            if (empty && binding2?.routeCard?.visibility == View.GONE) {
                try {
                    // An exception while showing the save button is swallowed so the coroutine
                    // does not fail.
                    binding2?.saveButton?.Q()
                } catch (e: Exception) {
                    // ignore
                }
            }
        }

    }

    private fun createFingerprinter(): Fingerprinter {
        return FingerprinterFactory.create(requireContext())
    }

    private fun animateLayout() {
        // The stop and save buttons collapse before the summary map updates and the container and
        // pager transitions start.
        setViewVisibility(binding2?.stopButton, collapsedVisibility)
        setViewVisibility(binding2?.saveButton, collapsedVisibility)
        updateGigSummaryMap(true)
        val autoTransition = e_2(2)
        binding2?.let {
            y_2.g(n_2(it.linearContainer), autoTransition)
            setViewVisibility(it.linearContainer, collapsedVisibility)
            val changeBounds = p_2(80)
            y_2.g(n_2(it.pager), changeBounds)
            setViewVisibility(it.pager, buttonVisibility)
        }
    }

    private fun createGeofencePendingIntent(): PendingIntent {
        val intent = Intent(requireContext(), BlockGeofenceBroadcastReceiver::class.java)
        // Request code 100 with the same intent yields the same PendingIntent each time, and
        // FLAG_UPDATE_CURRENT replaces its extras rather than creating a new one.
        return PendingIntent.getBroadcast(requireContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun startDefaultNavigation() {
        startNavigation()
    }

    private fun onActionButtonClick(view: View) {
        handleActionButtonClick()
    }

    private fun showSupportFragment(): Boolean {
        val driverRoute = preferenceStore.driverRoute
        // Both a missing driver route and a stop id that is not in the route collapse to -1, which
        // means no active stop.
        val activeStopIndex = driverRoute?.getIndexById(preferenceStore.getStopActive() ?: "") ?: -1
        return if (activeStopIndex != -1 && driverRoute != null) { // try to show the active stop
            val pickup = driverRoute.stops[activeStopIndex].isPickup
            val stopId = driverRoute.stops[activeStopIndex].stopId

            // getGigDetails must return non-null for the route's gig ids; the !! throws otherwise.
            val gigDetails = preferenceStore.getGigDetails(driverRoute.gigIds)!!
            val stop = StopDetail(activeStopIndex, stopId, pickup, gigDetails)
            // With no assigned consolidations, nothing is shown and false is returned, even though
            // an active stop exists.
            val gigs = preferenceStore.assignedConsolidations ?: return false
            SupportFragment.newInstance(
                stop,
                SupportFragment.StartPath.DEFAULT,
                ArrayList(gigs)
            )
                .g1(childFragmentManager, "SupportFragment")
            return true
        } else
            false

    }

    private fun onZoomResetClick(view: View) {
        // The target zoom comes from the "android_map_min_zoom" remote config value, and the
        // camera animates there over 250 ms.
        val cameraUpdate = CameraUpdateFactory.zoomTo(remoteConfig["android_map_min_zoom"].c().toFloat())
        mapController?.animateCamera(cameraUpdate, 250, null)
        // The reset button hides itself after use.
        binding2?.zoomResetButton?.visibility = View.GONE
    }

    private fun showTermsDialog() {
        // Any stored answer, accepted or declined, suppresses the dialog, so it appears at most
        // once until the stored value is cleared.
        if (preferenceStore.getNavTerms() != null)
            return

        val termsAndConditionsUIParams = TermsAndConditionsUIParams.builder()
            .setTitleColor(R.color.black)
            .setTitleTypeface(Typeface.DEFAULT_BOLD)
            .setTitleTextSize(22)
            .setMainTextColor(R.color.black)
            .setMainTextTextSize(11)
            .setButtonsTextSize(13)
            .setAcceptButtonTextColor(R.color.white_text)
            .setCancelButtonTextColor(R.color.grey_fill)
            .build()
        val navigatorTermsTitle = requireContext().resources.getString(R.string.navigator_terms_title)

        val navigatorTermsText = requireContext().resources.getString(R.string.navigator_terms_text)
        // Both branches store the answer, which makes the check above skip the dialog next time.
        // The navigator is initialised only on acceptance.
        val listener =
            NavigationApi.OnTermsResponseListener { areTermsAccepted ->
                if (areTermsAccepted) {
                    performGigEvents.logNavigatorTerms(accepted = true)
                    preferenceStore.setNavTerms("true")
                    navigationRepository.initNavigator()
                } else {
                    performGigEvents.logNavigatorTerms(accepted = false)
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
        performGigEvents.logNavigatorTerms(true)
    }

}
