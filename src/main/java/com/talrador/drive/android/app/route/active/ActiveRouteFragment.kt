package com.talrador.drive.android.app.route.active

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager
import com.talrador.drive.android.app.data.repositories.ActiveRouteRepository
import com.talrador.drive.android.app.data.repositories.DeliveryViewHelper
import com.talrador.drive.android.app.databinding.FragmentActiveRouteBinding
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.home.HomePresenter
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.views.ActiveRouteView
import com.talrador.drive.android.app.views.IqsPhotoStatus
import com.talrador.drive.android.app.views.StopTransitionView
import com.talrador.drive.android.app.views.SupportTransitionView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

/**
 * The active route sheet that HomeFragment shows over the map when the driver opens the route card.
 * It hosts one [ActiveRouteView] (the stop card with its actions) and passes to it the stop, route
 * and block HomeFragment binds, and the results the stop screens send back to HomeFragment.
 * Its injected fields are the ones [ActiveRouteInjector] sets.
 */
@AndroidEntryPoint
class ActiveRouteFragment : HiltActiveRouteDialogBase(FragmentActiveRouteBinding::inflate) {

    @Inject
    lateinit var activeRouteRepository: ActiveRouteRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var localCache: MapPosition

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var homeNavigator: HomeContract

    @Inject
    lateinit var localStore: DriverDataCache

    @Inject
    lateinit var notificationManager: TalradorNotificationManager

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    /** The stop card; null until the view is created and again after onDestroyView. */
    var activeRouteView: ActiveRouteView? = null
        private set

    private var stopDetail: StopDetail? = null
    private var driverRoute: DriverRoute? = null
    private var block: Block? = null
    @JvmField var presenter: HomeContract? = null

    /** The card's renders and the route events' drawing (RouteEventCollector) run one at a time: each clears the card's action views. */
    internal val renderLock = Mutex()

    /** True once the card holds the bound stop and route (setupRoute), which its pickup step reads. */
    var cardBound = false
        private set

    /** The HomeFragment that shows this sheet; both live in the same fragment manager. */
    val homeFragment: HomeFragment?
        get() = if (isAdded) parentFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = contentBinding ?: return
        val routeView = ActiveRouteView(requireContext())
        binding.activeViewRoot.addView(routeView)
        activeRouteView = routeView
        binding.swipeToRefreshLayout.setOnRefreshListener { refreshRoute() }
        homeFragment?.homeViewModel?.let { model ->
            viewLifecycleOwner.lifecycleScope.launch {
                model.iqsStatus.collect {
                    activeRouteView?.updateIqsDeliveryPhotoRow(IqsPhotoStatus(!it.isComplete, it.errorMessage.orEmpty(), it.errorTitle.orEmpty(), it.photoId))
                }
            }
        }
        // A stop bound before the view existed is drawn now; opened from the card without one, the
        // sheet shows the route's current stop.
        if (presenter != null) refreshViews()
        else (homeFragment?.presenter as? HomePresenter)?.let { bindStop(it.findNextStop().second, preferenceStore.driverRoute, preferenceStore.currentBlock, it) }
    }

    override fun onDestroyView() {
        cleanUp()
        activeRouteView = null
        super.onDestroyView()
    }

    // region route binding

    fun bindStop(stopDetail: StopDetail?, route: DriverRoute?, block: Block?, presenter: HomeContract) {
        this.stopDetail = stopDetail
        this.driverRoute = route
        this.block = block
        this.presenter = presenter
        refreshViews()
    }

    fun updateRoute(currentStop: StopDetail?, route: DriverRoute?, block: Block?, presenter: HomeContract) {
        bindStop(currentStop, route, block, presenter)
    }

    /** Shows the given stop of the bound route, or the bound stop again. */
    fun showStop(stopDetail: StopDetail? = this.stopDetail) {
        this.stopDetail = stopDetail
        refreshViews()
    }

    fun currentRoute(): DriverRoute? = driverRoute

    /**
     * Hands the bound stop, route and block to the card and draws them: the delivery steps of a
     * delivery stop come from [DeliveryViewHelper]; the card draws the block or nothing without a
     * route and a stop.
     */
    fun refreshViews() {
        val routeView = activeRouteView ?: return
        val presenter = presenter ?: return
        val stop = stopDetail
        val route = driverRoute
        viewLifecycleOwner.lifecycleScope.launch { renderLock.withLock {
            val deliveryData = if (stop != null && route != null && presenter is HomeView) {
                DeliveryViewHelper.getDeliveryViewData(presenter, stop, route)
            } else null
            routeView.setupRoute(stop, route, block, presenter, deliveryData)
            cardBound = true
            routeView.updateActiveStepUI(deliveryData)
            // The pickup step and the route summary come back as route events (RouteEventCollector).
            homeFragment?.homeViewModel?.showActiveRouteView(stop, route, block)
            routeView.updateStartButtonState()
            routeView.dismissLoading()
            contentBinding?.swipeToRefreshLayout?.isRefreshing = false
        } }
    }

    fun refreshCurrentStop() = refreshViews()

    fun refresh() = refreshViews()

    /** Stop screens changed local state (items, notes, photos): the card is drawn again. */
    fun syncRoute() = refreshViews()

    /** Loads the route from the server again; HomeFragment binds the result here. */
    fun refreshRoute() {
        (presenter ?: homeNavigator).getDriverRoute(isRefreshing = true)
    }

    fun reloadStops() = refreshRoute()

    fun setConsolidations(consolidations: List<Consolidation>?) {
        activeRouteView?.showConsolidations(consolidations)
    }

    fun clearRoute() {
        stopDetail = null
        driverRoute = null
        block = null
    }

    fun showRouteEmpty() {
        clearRoute()
        if (isAdded) dismissAllowingStateLoss()
    }

    fun showLoading() {
        contentBinding?.swipeToRefreshLayout?.isRefreshing = true
    }

    /** The sheet has no map of its own: the location layer is the home map's. */
    fun enableMyLocation() {
        refreshViews()
    }

    fun updateTitle(name: String) {
        dialog?.setTitle(name)
    }

    /** Tints the card's call action while the driver reaches the stop's contact. */
    fun setActionColor(color: Int) {
        activeRouteView?.binding?.callButton?.setColorFilter(color)
    }

    fun setEta(eta: String) {
        activeRouteView?.updateEta(eta)
    }

    fun dismissDialogs() {
        if (!isAdded) return
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    fun cleanUp() {
        activeRouteView?.resetDisposables()
    }

    // endregion

    // region transitions

    suspend fun animateStopTransition(show: Boolean, type: StopTransitionView.Type?, errorCode: String?) {
        activeRouteView?.showTransition(show, type, errorCode)
        // The transition's end shows the bound stop as a freshly opened sheet does: from its top, drawn again with its pickup step.
        if (type == StopTransitionView.Type.HIDE_LOADING) {
            activeRouteView?.binding?.activeScrollView?.scrollTo(0, 0)
            refreshViews()
        }
    }

    fun updateStopTransition(show: Boolean, type: StopTransitionView.Type?, errorCode: String?) {
        if (activeRouteView == null) return
        viewLifecycleOwner.lifecycleScope.launch { animateStopTransition(show, type, errorCode) }
    }

    fun showSupportTransition(type: SupportTransitionView.Type, errorCode: String?) {
        activeRouteView?.showSupport(type, errorCode)
    }

    /** StopTransitionView reports a tap on its overlay through the home presenter. */
    fun getStopTransitionListener(): HomeContract = presenter ?: homeNavigator

    fun onStopTransitionComplete() = getStopTransitionListener().showStopTransition(StopTransitionView.Type.HIDE_LOADING)

    /**
     * The route-complete transition has ended: the sheet closes and, when the driver keeps
     * driving, the next route is loaded; else the map goes back to the gig search.
     */
    fun routeComplete(continueDriving: Boolean) {
        clearRoute()
        if (isAdded) dismissAllowingStateLoss()
        if (continueDriving) homeNavigator.getDriverRoute(isRefreshing = true) else homeFragment?.showGigsList()
    }

    // endregion

    // region results of the stop screens

    fun pickupAttempted(isPickup: Boolean) {
        activeRouteView?.updateCollectState(isPickup)
    }

    fun onPackagesCollected() {
        val routeView = activeRouteView ?: return
        viewLifecycleOwner.lifecycleScope.launch { routeView.packagesCollected() }
        // The confirmed items (and an attempt's photo) unlock the stop's pickup button: the pickup step is drawn again.
        homeFragment?.homeViewModel?.showActiveRouteView(stopDetail, driverRoute, block)
    }

    fun onDeliveryNotesSaved(deliveryDisplay: String, photoId: String) {
        val routeView = activeRouteView ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // hasPhoto left to the view (the stop's photos collected), as when the stop is reopened; after a redraw under way.
            renderLock.withLock { routeView.deliveryNotesAdded(deliveryDisplay, null, null) }
        }
        // The photo went to the image-quality service: its check is polled and shown on the photo row.
        if (photoId.isNotEmpty()) homeFragment?.homeViewModel?.checkPhotoIqsStatus(photoId, driverRoute, stopDetail)
        // A kept pickup photo completes the stop's pickup step: it is drawn again (a delivery stop draws nothing here).
        homeFragment?.homeViewModel?.showActiveRouteView(stopDetail, driverRoute, block)
    }

    fun onReceiptStored(amount: String) = refreshViews()

    fun onSignatureCaptured(recipientName: String) = refreshViews()

    fun onIdScanStored() = refreshViews()

    fun onDeliveryPhotoIssue(failureReason: String) = refreshViews()

    fun onStopActionCompleted() = refreshViews()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001: the order-verify dialogs finished; 1002: a requirement sheet was confirmed.
        refreshViews()
    }

    // endregion
}
