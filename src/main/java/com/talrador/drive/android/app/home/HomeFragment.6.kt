package com.talrador.drive.android.app.home

import markers.MapMarker
import markers.MapPolygon
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.GigTalradorMarker
import com.talrador.drive.android.app.data.model.StackTalradorMarker
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.EstimatedTimeArrivalRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel
import com.talrador.drive.android.app.views.FacialVerificationResultFragment
import com.talrador.drive.android.app.views.HomeActionView
import com.talrador.drive.android.app.views.adapters.GigCardPagerAdapter
import com.talrador.drive.android.app.views.bottomsheets.PotoFeedbackBottomSheetFragment
import com.jalrador.sdk2.inquiry.InquiryResponse
import components.AboutDialogComponent
import databinding.FragmentHomeBinding
import app.analytics.events.PerformGigAnalytics
import app.analytics.events.PushNotificationTracker
import map.MapController
import map.MapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.HashMap

@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment : HiltHomeFragmentBase<FragmentHomeBinding>(), HomeView, MapReadyCallback {

    companion object

    private var showPagerOnFirstLongPress = 0

    private var job: Job? = null

    private var addOnDeclineView: HomeActionView? = null

    private lateinit var performGigEvents: PerformGigAnalytics

    lateinit var routeStore: RouteStore

    lateinit var dataRepository: NetworkConnectivityRepository

    private lateinit var emptyView: View

    private var overlayView: View? = null

    private var loadingView: View? = null

    private lateinit var fingerprintJS: AboutDialogComponent

    private lateinit var analyticsHelper: PushNotificationTracker

    private lateinit var navigationRepository: EstimatedTimeArrivalRepository

    private var mapController: MapController? = null

    private var isLoaded = false

    private var polygon: MapPolygon? = null

    private var lastUpdateTime: DateTime? = null

    private val homeFragmentViewModel: HomeFragmentViewModel by viewModels()

    private var markers = HashMap<Int, ArrayList<TalradorMarker>>()

    private var gigMarkers = ArrayList<MapMarker?>()

    private var isFirstLoad = true

    private val fingerprinter: Fingerprinter by lazy { FingerprinterFactory.create(requireContext()) }

    private fun onFakeLocationDetected(event: RxEvent.FakeLocationDetected) {
        val token = preferenceStore.token

        // Only a signed-in driver, meaning one with a non-empty token, gets the event,
        // notification and logout. Without a token nothing happens.
        if (!token.isNullOrEmpty()) {
            val analyticsManagers = arrayListOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )

            analyticsManager.sendEvent("view_fake_location_prompt", emptyList(), analyticsManagers)

            // If the notification cannot be built, the method returns before logging out.
            val fakeLocationNotification = talradorNotificationManager.buildFakeLocationNotification(requireContext())
                ?: return

            talradorNotificationManager.updateFakeLocationNotification(fakeLocationNotification)

            (activity as HomeActivity).logout("fake_location")
        }
    }

    private fun onViewCreatedClick(view: View) {
        lifecycleScope.launch {
            loadFakeLocationState()
        }
    }

    private fun onNavigationStateChanged(termsAccepted: Boolean) {
        if (termsAccepted) {
            performGigEvents.trackNavigationTerms(termsPassed = true)
            // Terms acceptance is stored as the string "true" or "false". The navigator is
            // initialised only on acceptance.
            preferenceStore.setNavTerms("true")
            navigationRepository.initNavigator()
        } else {
            performGigEvents.trackNavigationTerms(termsPassed = false)
            preferenceStore.setNavTerms("false")
        }
    }

    private fun onGigsSelected(stop: Boolean, gigIds: List<Int>) {
        lifecycleScope.launch(Dispatchers.b()) {
            loadSelectedGigs(stop, gigIds)
        }
    }

    private fun showUpdateDialog() {
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.app_update_title)
            .setMessage(R.string.app_update_message)
            .setPositiveButton(R.string.action_update, ::openPlayStore)
            .setCancelable(false)
            .create()
        dialog.show()
    }

    private fun onActiveRouteUpdated(event: RxEvent.UpdateActiveRoute) {
        // event.load picks between loading the active route and fetching the driver route, and
        // both show loading.
        if (event.load) {
            presenter.loadActiveRoute(withLoading = true)
        } else {
            presenter.getDriverRoute(withLoading = true, isUpdate = false)
        }
    }

    private fun onMarkerSelected(marker: MapMarker, consolidationId: Int = 0) {
        // Only the first selection sets pager visibility. showPagerOnFirstLongPress holds 0, the
        // value of View.VISIBLE.
        if (isFirstLoad) {
            getBinding2()?.pager?.visibility = showPagerOnFirstLongPress
            isFirstLoad = false
        }
        // A fresh adapter is built on every selection, and the no-argument sync runs before any
        // per-marker sync below.
        cardPagerAdapter = GigCardPagerAdapter(routeStore, this, preferenceStore)
        syncConsolidation()

        // Markers are keyed by the map marker id as an Int. A null or unknown id matches nothing,
        // so nothing happens.
        markers[marker.id?.toInt()]?.forEach { talradorMarker: TalradorMarker ->
            when (talradorMarker) {

                is GigTalradorMarker -> {
                    val consolidation = talradorMarker.consolidation
                    // Consolidations without the required summary info are not synced. The
                    // presenter gets their id as the selected stop instead.
                    if (consolidation != null && consolidation.hasRequiredSummaryInfo()) {
                        syncConsolidation(talradorMarker.consolidation)
                    } else {
                        presenter.selectedStop = talradorMarker.consolidation?.id
                    }
                }

                is StackTalradorMarker -> {
                    // Starting from isNotEmpty makes an empty stack count as lacking summary info.
                    // The non-short-circuit `and` checks every consolidation. With three
                    // consolidations and one missing info, the result is false.
                    var hasAllSummary = talradorMarker.consolidations.isNotEmpty()
                    talradorMarker.consolidations.forEach { hasAllSummary = hasAllSummary and it.value.hasRequiredSummaryInfo() }

                    // A positive consolidationId targets one consolidation inside the stack. The
                    // default 0 means the stack as a whole.
                    if (consolidationId > 0) {
                        if (hasAllSummary) {
                            updateMapStack(talradorMarker, consolidationId)
                        } else {
                            presenter.highlightStack(talradorMarker, consolidationId)
                        }
                    } else {
                        if (hasAllSummary) {
                            updateMapStack(talradorMarker)
                        } else {
                            presenter.removeStackMarker(talradorMarker)
                        }
                    }
                }
            }
        }
    }

    private fun openPlayStore(dialog: DialogInterface, which: Int) {
        context?.let {
            val packageName = "com.example.driver.app"
            try {
                // The market scheme needs a store app. When no activity handles it, the same
                // package opens as a web URL.
                startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$packageName".toUri()
                    )
                )
            }
        }
    }

    private fun showFacialVerification() {
        // A missing profile is treated as not a trusted driver.
        val isTrustedDriver = profileStore.profile?.isTrustedDriver ?: false
        val dialog = FacialVerificationResultFragment.newInstance(
            false,
            ArrayList(),
            showClose = true,
            isTrustedDriver = isTrustedDriver
        )
        // Results come back to this fragment under request code 400.
        dialog.setTargetFragment(this, 400)
        dialog.show(parentFragmentManager, "FacialVerification")
    }

    private fun onLocationReceived(event: RxEvent.LocationReceived) {
        onLocationUpdated()
    }

    private fun showPostPickupCancelAlert(gigDetails: List<StopDetail>?) {
        lifecycleScope.launch {
            postPickupCancelAlert(gigDetails)
        }
    }

    private fun onInquiryResult(result: InquiryResponse) {
        // Only a completed inquiry shows the result dialog. Every other response is ignored.
        if (result is InquiryResponse.Complete) {
            FacialVerificationResultFragment.newInstance(
                false,
                ArrayList(),
                showClose = true
            ).show(parentFragmentManager, "FacialVerification")
        }
    }

    /**
     * Shows the add-on declined banner for ten seconds; tapping it opens the pickup feedback sheet.
     */
    private fun showPotoDeclinedView() {
        // Cancelling the earlier banner's job first stops its pending ten-second removal from
        // running against the banner created here.
        job?.cancel()
        job = null
        job = lifecycleScope.launch {
            try {
                addOnDeclineView = HomeActionView(requireContext()).apply {
                    layoutParams = CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.TOP
                        anchorId = 2131361908
                        anchorGravity = Gravity.TOP
                    }
                    elevation = 18f
                    setPadding(
                        ViewUtils.dpToPx(requireContext(), 16f),
                        0,
                        ViewUtils.dpToPx(requireContext(), 16f),
                        0
                    )
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // With no stored driver route the tap does nothing and the banner stays
                        // until the timer removes it.
                        val route = preferenceStore.driverRoute ?: return@setOnClickListener
                        val consolidationIds = route.consolidationIds
                        PotoFeedbackBottomSheetFragment.newInstance(
                            ArrayList(consolidationIds),
                            "pickup",
                            profileStore.profile?.id ?: 0
                        ).show(requireActivity().supportFragmentManager, "PotoFeedbackBottomSheetFragment")
                        // Tapping removes the banner right away and cancels the job, so the
                        // delayed removal never runs after the tap.
                        getBinding2()?.coordinatorLayout?.removeView(addOnDeclineView)
                        job?.cancel()
                        job = null
                    }
                }
                getBinding2()?.coordinatorLayout?.addView(addOnDeclineView)
                delay(10000L)
                getBinding2()?.coordinatorLayout?.removeView(addOnDeclineView)
            } catch (e: CancellationException) {
                Log.e("AddOnDecline", "Cancellation Exception")
            }
        }
    }

    private fun onEtaPermissionChanged(event: RxEvent.EtaPermission) {
        checkEtaPermission()
    }

    private fun locationPermissions(isActiveRoute: Boolean): Array<String> {
        // An active route also needs background location, while other states ask for fine location
        // only.
        if (isActiveRoute) {
            return arrayOf(
                "android.permission.ACCESS_BACKGROUND_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        }
        return arrayOf(
            "android.permission.ACCESS_FINE_LOCATION"
        )
    }

    private fun clearPendingCallbacks2() {
        // Each marker is removed from the map before the list is cleared. Null entries are
        // skipped.
        gigMarkers.forEach { talradorMarker ->
            talradorMarker?.remove()
        }

        gigMarkers.clear()
    }

    private fun resetActionButton() {
        getBinding2()?.actionButton?.isClickable = true
        // `context as Context` throws if the fragment is detached, so this must run while
        // attached.
        getBinding2()?.actionButton?.backgroundTintList =
            ContextCompat.getColorStateList(context as Context, 2131101158)
        getBinding2()?.actionButton?.iconTint =
            ContextCompat.getColorStateList(context as Context, 2131100819)
        getBinding2()?.actionButton?.clearAnimation()
    }
}
