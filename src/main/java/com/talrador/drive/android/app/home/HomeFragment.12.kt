package com.talrador.drive.android.app.home

import A4.g_2
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.events.PerformGigAnalytics
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.StackTalradorMarker
import com.talrador.drive.android.app.data.notification.TalradorNotificationHandler
import com.talrador.drive.android.app.data.repositories.EstimatedTimeArrivalRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.menu.MenuFragment
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.token.TokenManager
import com.talrador.drive.android.app.utils.RootDetector
import com.talrador.drive.android.app.utils.Utility
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.BasicBottomSheetDialogFragment
import com.talrador.drive.android.app.views.adapters.GigCardPagerAdapter
import com.talrador.drive.android.app.webview.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment : HiltHomeFragmentBase(), HomeView, z4.d_2 {

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var routeStore: RouteStore

    @Inject
    lateinit var preferenceStore: DriverDataCache

    private var performGigsAnalytics: PerformGigAnalytics? = null

    @Inject
    lateinit var profileStore: DriverPreferences

    @Inject
    lateinit var networkConnectivityRepository: NetworkConnectivityRepository

    private var notificationManager: TalradorNotificationHandler? = null

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var gigCardPagerAdapter: GigCardPagerAdapter

    private var routeFragment: ActiveRouteFragment? = null

    private var selectedMarker: TalradorMarker? = null
    private var offlinePopup: View? = null

    private var galleryPopup: View? = null

    private var galleryPopupView: View? = null

    private var refreshTimer: Timer? = null

    private var remoteConfig: com.google.firebase.remoteconfig.a_2? = null
    private var cache: EstimatedTimeArrivalRepository? = null

    private var mapView: MapView? = null

    private var mapController: z4.c_2? = null

    private var pendingClearCache = false
    private var isDialogShowing = false
    private var activeMarker: g_2? = null
    private var markers: HashMap<Int, Any>? = null
    private var isFirstLoad = true

    /**
     * Setup order matters: analytics and the notification handler exist before
     * setupActiveRouteCard, and the ETA repository is built before its navigation listener is set
     * up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView?.c(savedInstanceState)
        if (activity != null && isAdded) {
            showRouteNotice(requireActivity(), 41)
        }

        // Position FAB buttons based on status bar height
        var layoutParams = binding?.startButton?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = statusBarHeight + 48
        binding?.startButton?.setLayoutParams(layoutParams)
        ViewUtils.setClickAction(binding?.startButton) { resetRouteState() }
        layoutParams = binding?.zoomOutButton?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = statusBarHeight + 48
        binding?.zoomOutButton?.setLayoutParams(layoutParams)
        //footer
        layoutParams = binding?.footerLayout?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = statusBarHeight + 55
        binding?.footerLayout?.setLayoutParams(layoutParams)

        //back icon
        layoutParams = binding?.backIcon?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = statusBarHeight + 48
        binding?.backIcon?.setLayoutParams(layoutParams)
        //share icon
        layoutParams = binding?.shareIcon?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = statusBarHeight + 48
        binding?.shareIcon?.setLayoutParams(layoutParams)

        binding?.fabButton?.setOnClickListener { v: View -> this.onFabButtonClick(v) }
        binding?.zoomToMinButton?.setOnClickListener { v: View? -> this.onZoomToMinClick(v) }
        binding?.movableFab?.setOnClickListener { v: View? -> this.onViewCreatedClick(v) }

        performGigsAnalytics = PerformGigAnalytics(analyticsManager)
        notificationManager = TalradorNotificationHandler(this, routeStore)
        setupActiveRouteCard()
        // The map-loaded flag is reset to false every time the view is created.
        preferenceStore.setMapLoaded(false)
        setupStopListeners()
        // The selection callback passes the selected state and gig ids straight to onGigsSelected.
        cache = EstimatedTimeArrivalRepository(requireActivity().application, requireActivity(), preferenceStore, presenter, talradorNotificationManager) { selected, gigIds ->
            onGigsSelected(selected, gigIds)
        }
        setupEtaNavigationListener()

        // observeUiState is cancelled whenever this fragment drops below STARTED and restarted
        // when it starts again. The launch itself ends when the view's scope is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            this@HomeFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState()
            }
        }
    }

    fun setSelectedMarker(marker: TalradorMarker?) {
        selectedMarker = marker
    }

    /**
     * The offline flag is stored before the footer is updated and faded in over 500 ms.
     */
    fun showOfflineState() {
        this.preferenceStore.setOnline(false)
        binding?.zoomOutButton?.setImageResource(R.drawable.ic_offline_sign)
        binding?.infoValue?.text = getString(R.string.route_offline_text)
        binding?.infoValue?.setTextColor(ContextCompat.d(requireContext(), R.color.orange))
        binding?.footerLayout?.animateInView(500L)
        binding?.footerLayout?.visibility = View.VISIBLE
    }

    override fun getRouteFragment(): ActiveRouteFragment? {
        return routeFragment
    }

    override fun dismissActiveRouteFragment() {
        val fragment = requireActivity().supportFragmentManager.o0("ActiveRouteFragment")
        (fragment as? ActiveRouteFragment)?.T0()
    }

    /**
     * The menu is closed only when a profile exists and is not locked. A null stack does nothing
     * beyond that.
     */
    override fun updateMapStack(stack: StackTalradorMarker?, selectedConsolidation: Int) {
        val block = profileStore.getProfile()
        if (block != null && !block.isLocked) {
            val menuFragment = requireActivity().supportFragmentManager.o0(
                "MenuFragment"
            ) as MenuFragment?
            if (menuFragment != null) {
                menuFragment.T0()
            }
        }
        if (stack != null) {
            selectedMarker = stack
            hideGallery()

            var isFirst = true

            // For 3 consolidations, updateGigCards gets size 3 each time, and selectConsolidation
            // gets true, false, false.
            for (consolidation in stack.consolidations.values) {
                updateGigCards(consolidation, stack.consolidations.size)
                selectConsolidation(consolidation, isFirst)
                if (isFirst) {
                    isFirst = false
                }
            }
            presenter.updateConsolidations(stack.consolidations)

            // Values of 0 or below leave the adapter on its current consolidation.
            if (selectedConsolidation > 0) {
                gigCardPagerAdapter.setCurrentConsolidation(selectedConsolidation)
            }
        }
    }

    override fun showEmptyRoute() {
        binding?.routeCard?.showEmptyCard()
    }

    override fun hideEmptyRoute() {
        routeFragment?.hideEmptyRouteCard()
    }

    override fun hideNavigationPrompt() {
        // Drivers whose profile editing is disabled never get the warning icons or the
        // registration check.
        val block = profileStore.getProfile()
        if (block != null) {
            val profileSettings = block.profileSettings
            if (profileSettings != null && profileSettings.getDisableProfileEdit(preferenceStore)) {
                return
            }
        }
        val readBlock = profileStore.getProfile()

        val isWarningVisible = hasDriverWarnings()

        // A warning or an invalid profile each show the share icon. Only the second also shows the
        // back icon.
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
        // A missing profile or a null certification list counts as certified. A pending profile is
        // sent to registration even when it holds "basic_driver".
        if ((certifications == null || certifications.contains("basic_driver")) &&
            (readBlock == null || !readBlock.isPending)
        ) {
            return
        }
        openWebPage(WebViewFragment.Page.DRIVER_REGISTRATION_BLOCKER)
    }

    /** Adds a consolidation marker to the map at the specified location  */
    fun addConsolidationMarker(consolidation: Consolidation?, latLng: LatLng?) {
        // The selection is cleared even when both arguments are null and no marker is added.
        clearSelectedMarker()
        if (consolidation != null || latLng != null) {
            val marker: TalradorMarker =
                presenter.createTalradorMarker(consolidation, latLng) ?: return
            this.activeMarker =
                this.mapController?.a(marker.markerOptions.C2(consolidation?.id.toString()))
        }
    }

    override fun blockCompleted(isRouteCompleted: Boolean) {
        // Route flags are cleared and the timer stopped outside the try, so a failure in the
        // teardown below cannot skip them.
        preferenceStore.setRouteActive(false)
        preferenceStore.setActiveRoute(null)
        stopTimer()
        try {
            if (isRouteCompleted) {
                routeFragment?.finishRoute()
            }

            clearRouteState()
            //Close "we are looking for the next destination" screen
            val basicBottomSheetDialogFragment =
                requireActivity().supportFragmentManager.o0("BasicBottomsheetDialog.LOOKING_FOR_NEXT") as BasicBottomSheetDialogFragment?
            if (basicBottomSheetDialogFragment != null) {
                basicBottomSheetDialogFragment.T0()
            }
        } catch (e: Exception) {
        }

        val dialog =
            BasicBottomSheetDialogFragment.newInstance(
                animationRes = 2131886088,
                title = 2131952086,
                message = 2131952087,
                buttonText = 2131952532,
                onButtonClick = { it.T0() },
                loopCount = BasicBottomSheetDialogFragment.Companion.LoopCount.SINGLE
            )
        // This dialog goes on the child manager under its own tag. The looking-for-next sheet is
        // looked up in the activity's manager.
        dialog.g1(
            childFragmentManager,
            "BasicBottomsheetDialog"
        )
    }

    override fun onStart() {
        super.onStart()
        mapView?.i()
    }

    override fun onStop() {
        super.onStop()
        mapView?.j()
        // Resources are released on every stop, after the map call above.
        releaseResources()
    }

    override fun onResume() {
        val presenter = presenter
        // The view is attached before super.onResume, so presenter callbacks can reach this
        // fragment during resume.
        presenter.attachView(this)
        super.onResume()
        if (mapView != null) {
            mapView?.g()
        }
        checkMockLocation()
        // A rooted device forces logout and skips the token check, the route-closed listener and
        // the menu.
        if (RootDetector.isDeviceRooted()) {
            (activity as HomeActivity).forceLogout("device_rooted")
        } else {
            val accessToken = preferenceStore.getAccessToken()
            val accessTokenValidUntil = preferenceStore.getAccessTokenValidUntil()
            // The stored token is reused only when the token and its expiry are both non-empty and
            // not expired. Otherwise a new token is requested.
            if (!accessToken.isNullOrEmpty() && !accessTokenValidUntil.isNullOrEmpty() &&
                !Utility.isExpired(accessTokenValidUntil)
            ) {
                showStatusMessage(accessTokenValidUntil)
            } else {
                presenter.getAccessToken()
            }

            val subscription = RxBus.listen(RxEvent.ActiveRouteFragmentClosed::class.java)
                .E(C9.a_2.a()).L { _ ->
                    routeStore.setStartRouteCard(false)
                    routeStore.setActiveRouteCard(true)
                }
            // The subscription is added to the fragment's disposables, so it is disposed together
            // with them.
            getDisposables().c(subscription)
            (activity as? HomeActivity)?.showMenu()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.h(outState)
    }

    companion object
}
