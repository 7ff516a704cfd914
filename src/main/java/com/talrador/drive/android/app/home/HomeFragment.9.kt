package com.talrador.drive.android.app.home

import A4.h_2
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.p_2
import androidx.transition.y_2
import app.binding.MapScreenBinding2
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.EstimatedTimeArrivalRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.token.TokenManager
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.ConsolidationDetailDialog
import com.talrador.drive.android.app.views.OrderVerifyDialog
import com.talrador.drive.android.app.views.StopTransitionView
import com.talrador.drive.android.app.webview.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.launch
import maps.MapMarker
import app.map.d_2

@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment : HiltHomeFragmentBase(), ActiveMapView, d_2 {

  lateinit var presenter: HomeView
  lateinit var dataStore: RouteStore
  lateinit var networkConnectivityRepository: NetworkConnectivityRepository
  lateinit var tokenManager: TokenManager
  private var activeRouteFragment: ActiveRouteFragment? = null
  private var selectedMarker: TalradorMarker? = null
  private var defaultMarker: MapMarker? = null
  private lateinit var stopView: View
  private var emptyStateView: View? = null
  private lateinit var activeViewInactive: View
  private var overlayView: View? = null
  private var refreshTimer: Timer? = null
  private lateinit var navigationRepository: EstimatedTimeArrivalRepository
  private var mapController: z4.c_2? = null
  private var blockZone: h_2? = null
  private var isLocationChecked = false
  private var markers2: ArrayList<MapMarker?> = ArrayList()
  private var canBidOnGigs: Boolean = false
  private val messageViewModel: X9.i_2
  private val fabListener: ExtendedFloatingActionButton.OnChangedCallback

  companion object {
    private const val REQUEST_CONSOLIDATION_DETAIL = 14
  }

  override fun getActiveViewInactive(): View {
    return activeViewInactive
  }

  fun applyButtonStyling() {
    // Skipped when detached or offline, which leaves the button's current styling in place.
    if (context == null || !networkConnectivityRepository.refreshConnected()) return
    val viewBinding = binding as MapScreenBinding2?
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
      button.R(fabListener)
    }
  }

  /**
   * Returns true straight away unless the driver can bid on gigs, the photo is not REQUIRED and
   * the scorecard has no alert score. Past that gate it is true only for a licence expiring today,
   * or vehicle info missing, each under enforcement level 2.
   */
  fun isDriverProfileValid(): Boolean {
    val driverProfile = profileStore.profile
    val profilePhotoUpdatesEnforce = driverProfile?.showProfilePhotoWarnings(
      preferenceStore.profilePhotoVerifiedEnforce
    )
    val scoreCard = profileStore.scorecard
    if (canBidOnGigs &&
      profilePhotoUpdatesEnforce != ProfileLite.ProfilePhotoEnforcement.REQUIRED &&
      (scoreCard == null || !scoreCard.isAlertScore)
    ) {
      val licenseExpiration = driverProfile?.driversLicense?.expiration
      return (DateUtils2.isDateStringToday(licenseExpiration) &&
        preferenceStore.profileEnforceUnexpiredLicenseRequirement == 2)
        || (preferenceStore.vehicle?.hasRequiredInfo() == false && preferenceStore.licenseRequirementEnforce == 2)
    }
    return true
  }

  /**
   * A warning scorecard returns true even when canBidOnGigs is false, because && binds tighter
   * than ||. The vehicle, report and photo checks apply only to bidders with a loaded profile.
   */
  fun hasDriverWarnings(): Boolean {
    val driverProfile = profileStore.profile
    val profilePhotoUpdatesEnforce = driverProfile?.showProfilePhotoWarnings(
      preferenceStore.profilePhotoVerifiedEnforce
    )
    val scoreCard = profileStore.scorecard
    val warningScoreCard = scoreCard != null && scoreCard.isWarningScore
    if (canBidOnGigs &&
      (driverProfile != null && (driverProfile.hasIncompleteVehicleInfo() ||
        !driverProfile.hasPassedOrUnstartedConsumerReports() ||
        profilePhotoUpdatesEnforce == ProfileLite.ProfilePhotoEnforcement.SUGGESTED)) ||
      warningScoreCard
    ) {
      return true
    }

    val licenseExpiration = driverProfile?.driversLicense?.expiration
    // Level 1 warns for a licence expiring today or tomorrow. Level 2 warns only for tomorrow,
    // leaving the today case out of these warnings.
    if ((DateUtils2.isDateStringToday(licenseExpiration) ||
        DateUtils2.isTomorrowString(licenseExpiration))) {
      when (preferenceStore.profileEnforceUnexpiredLicenseRequirement) {
        1 -> return true
        2 -> if (!DateUtils2.isDateStringToday(licenseExpiration)) return true
      }
    }
    // Missing vehicle info counts as a warning only at enforcement level 1. A null vehicle never
    // warns here.
    return preferenceStore.vehicle?.hasRequiredInfo() == false && preferenceStore.licenseRequirementEnforce == 1
  }

  override fun hideLocateButton() {
    val viewBinding = binding as MapScreenBinding2?
    if (viewBinding != null) {
      viewBinding.headerLayout?.visibility = View.GONE
    }
  }

  override fun showArrivalDialog(
    hasArrived: Boolean,
    gigIds: ArrayList<Int>,
    consolidationIds: ArrayList<Int>,
  ) {
    if (preferenceStore.accessKeyFtue) {
      // Once the first-time hint was shown, only refresh it while it is still visible.
      val viewBinding = binding as MapScreenBinding2? ?: return
      if (viewBinding.headerLayout?.visibility != View.VISIBLE) {
        return
      }
    }
    val viewBinding = binding as MapScreenBinding2?
    if (viewBinding != null) {
      viewBinding.headerLayout?.visibility = View.VISIBLE
    }
    val cancelButton = viewBinding?.cancelButton
    ViewUtils.setClickAction(cancelButton) {
      showAccessKeyBottomsheet(
        hasArrived,
        gigIds,
        consolidationIds,
        this
      )
    }
    // This is set after the header is shown, so later calls only refresh the hint while it is
    // still visible.
    preferenceStore.accessKeyFtue = true
  }

  override fun getStopListView(): View {
    return stopView
  }

  override fun getHostContext(): Context? {
    return context
  }

  fun openWebPage(page: WebViewFragment.Page?, url: String?) {
    val fm = requireActivity().supportFragmentManager
    // Returns if a web page is already shown, so pages never stack.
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
    f.g1(fm, "WebViewFragment")
  }

  override fun showAuthenticityResult(response: AuthenticityVerificationResponse) {
    // idvLock is set before anything else. Facial verification is shown even when there is no
    // inquiry id.
    preferenceStore.idvLock = true
    if (!response.inquiryId.isNullOrEmpty()) {
      launchInquiry(response)
    }
    showFacialVerification()
  }

  fun resetMapView() {
    clearMap()

    clearSelectedMarker()
    syncSelectedMarkerList()
    // The empty map with false clears all stacked markers.
    updateStackMarkers(HashMap(), false)
  }

  override fun updateMap(consolidation: Consolidation?) {
    lifecycleScope.launch {
      showConsolidationOnMap(consolidation)
    }
  }

  fun dismissOrderVerifyDialog() {
    val dialog =
      requireActivity().supportFragmentManager.findFragmentByTag("OrderVerifyDialog")
        as OrderVerifyDialog?
    dialog?.T0()
  }

  override fun refreshActiveRoute() {
    val driverStops = preferenceStore.assignedConsolidations
    // Without an active route fragment there is nothing to refresh. Null stored consolidations
    // leave the current list in place.
    val psb = activeRouteFragment ?: return
    if (driverStops != null) psb.setConsolidations(driverStops)
  }

  override fun checkStartBlockNotification() {
    val block = preferenceStore.currentBlock
    val driverLocation = preferenceStore.location
    // The notification needs all four conditions: a current block, not yet started, inside its
    // start window and near the pickup.
    if (block != null && !block.hasStarted() && block.isWithinStartBlockTime() && block.isNearPickup(
        driverLocation
      )
    ) {
      val notification = talradorNotificationManager.buildStartBlockNotification(requireContext())
      // Nothing is updated when the builder returns null.
      if (notification != null) talradorNotificationManager.updateStartBlockNotification(notification)
    }
  }

  fun setMarkersVisible(showMarker: Boolean) {
    val viewBinding = binding as MapScreenBinding2?

    if (showMarker && preferenceStore.driverRoute != null) {
      if (viewBinding != null) {
        viewBinding.zoomInButton?.visibility = View.VISIBLE
      }
    }
    if (!showMarker && viewBinding != null) {
      if (viewBinding.saveButton?.K() == false) {
        viewBinding.saveButton?.J()
      }
    }


    // Active markers always stay visible.
    for (marker in markers2) {
      if (marker?.markerType() != TalradorMarker.MarkerType.ACTIVE) marker?.let {
        it.setVisible(
          showMarker
        )
      }
    }
  }

  override fun startEtaTracking(stopDetail: StopDetail?, manuallyStarted: Boolean) {
    // A manual start proceeds even with a null or unstarted stop. An automatic one needs a started
    // stop.
    if ((stopDetail == null || !stopDetail.hasStarted()) && !manuallyStarted) {
      return
    }
    if (manuallyStarted) showStopTransition(StopTransitionView.Type.SHOW_STARTING)
    lifecycleScope.launch(a0_2.a()) {
      // A missing navTerms value counts as "false", so ETA tracking stays off until it is exactly
      // "true".
      if ((preferenceStore.navTerms ?: "false") == "true") {
        navigationRepository.reset()
        navigationRepository.setStop(stopDetail)
      }
    }
  }

  fun selectMarker(marker: MapMarker?) {
    var marker = marker
    // Falls back to the default marker. Returns without touching the map when both are null.
    marker = marker ?: defaultMarker ?: return
    clearMap()

    addConsolidationMarker(null, marker.position())

    val viewBinding = binding as MapScreenBinding2?
    if (viewBinding != null && viewBinding.routeCard?.visibility == View.VISIBLE) {
      setCardsCollapsed(true)
    }

    selectMarkerWithDefaults(marker)
  }

  override fun drawBlockZone(block: Block) {
    // The timer is stopped even when the block has no zone. blockZone then keeps its previous
    // polygon.
    stopTimer()
    if (block.zone != null) {
      val polyOptions = PolygonOptions()
        .q(block.zone)
        .w2(
          ContextCompat.getColor(
            requireContext(),
            R.color.marker_circle_color
          )
        )
        .r(
          ContextCompat.getColor(
            requireContext(),
            R.color.marker_circle_fill_color
          )
        )
        .x2(2).y2(5f)
      blockZone = mapController?.b(polyOptions)
    }
  }

  /**
   * When isWithinWindow is true the driver is logged out with "token_expired" and no other setup
   * runs. The cast throws if the host activity is not a HomeActivity.
   */
  override fun showStatusMessage(accessTokenValidUntil: String) {
    if (DateUtils2.isWithinWindow(accessTokenValidUntil)) {
      (activity as HomeActivity).apply {
        logout("token_expired")
      }
      return
    }
    // A fingerprint is requested only when no uuid is stored yet. The result is handed on through
    // the callback.
    if (preferenceStore.uuid.isEmpty()) {
      val fragment = this
      fingerprinter.d(Fingerprinter.Version.V_5) {
        onStopSelected(fragment, it)
      }
    }
    tokenManager.startRefreshToken()
    val host = activity
    // Throws if the fragment is detached or the activity has no intent.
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
    // An id of 0 skips identifying the driver to AppsFlyer, analytics, Braze and Crashlytics.
    if (driverId != 0) {
      AppsFlyerLib.getInstance().setCustomerIdAndLogSession(driverId.toString(), requireContext())

      analyticsManager.setUserId(driverId.toString())
      val bInstance = Braze.getInstance(requireActivity().applicationContext)
      // Braze switches users only when the stored id differs.
      if (bInstance.currentUser?.userId != driverId.toString()) {
        bInstance.changeUser(driverId.toString())
      }
      FirebaseCrashlytics.getInstance().e(driverId.toString())
    }
    showFabs()
    (activity as? HomeActivity)?.fetchRemoteConfig()
    reserved()
  }

  override fun openMessaging() {
    val vb = binding as MapScreenBinding2?
    vb?.movableFab?.showDefaultBackground()
    val messagingFragment: DialogFragment = MessagingFragment()
    val fm = requireActivity().supportFragmentManager
    messagingFragment.g1(fm, "MessagingFragment")
  }

  override fun resetMap(searchMap: Boolean) {
    // Runs only with no selected marker and an idle pager adapter. The map is reset only when
    // clearPending succeeds.
    if (selectedMarker == null && gigCardPagerAdapter.isIdle) {
      if (gigCardPagerAdapter.clearPending((binding as MapScreenBinding2?)?.pager)) {
        resetMapView()
        if (searchMap) searchNearbyGigs(false)
      }
      val transition = p_2(80)
      val viewBinding = binding as MapScreenBinding2?
      if (viewBinding != null) {
        viewBinding.linearContainer?.visibility = View.GONE
      }
      if (viewBinding?.routeCard != null) {
        y_2.g(
          androidx.transition.n_2(
            viewBinding.routeCard!!
          ), transition
        )
      }
    }
  }

  fun releaseResources() {
    presenter.hideProgress()
    disposables.dispose()
  }

  fun showConsolidationDetail(consolidationId: Int, consolidation: Consolidation?) {
    val bundle = Bundle()
    bundle.putInt("consolidationId", consolidationId)
    bundle.putSerializable("consolidation", consolidation)
    bundle.putBoolean("canBidOnGigs", canBidOnGigs)
    val dialog = ConsolidationDetailDialog()
    dialog.setArguments(bundle)
    // Request code 14 routes this dialog's result back to this fragment.
    dialog.setTargetFragment(this, REQUEST_CONSOLIDATION_DETAIL)
    dialog.g1(requireActivity().supportFragmentManager, "ConsDetailDialog")
  }

  override fun showOfflineBanner() {
    // The navigator is initialised only once the navigation terms are accepted. Otherwise the
    // terms dialog is shown instead.
    if (NavigationApi.areTermsAccepted(requireActivity().application)) {
      navigationRepository.initNavigator()
    } else {
      showTermsDialog()
    }
  }
}
