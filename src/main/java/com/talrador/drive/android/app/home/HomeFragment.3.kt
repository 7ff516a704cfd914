package com.talrador.drive.android.app.home

import A4.g_2
import app.analytics.events.PushNotificationTracker
import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.e_2
import androidx.transition.y_2
import com.google.firebase.remoteconfig.a_2
import com.talrador.drive.android.app.data.local.TalradorMarker
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.EstimatedTimeArrivalRepository
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.photo.FaceCaptureFragment
import com.talrador.drive.android.app.photo.FaceCaptureFragment.Companion.CaptureMode
import com.talrador.drive.android.app.photo.FaceCaptureFragment.Companion.CaptureType
import com.talrador.drive.android.app.rxbus.FlowBus
import com.talrador.drive.android.app.views.BasicBottomSheetDialogFragment
import com.talrador.drive.android.app.views.StopTransitionView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MapScreenBinding2
import kotlinx.coroutines.launch
import y4.f_2
import app.map.c_2
import app.map.d_2

@AndroidEntryPoint
@SuppressLint("UseSparseArrays")
class HomeFragment : BaseFragment<MapScreenBinding2>(), HomeView, d_2 {

    lateinit var dataRepository: NetworkConnectivityRepository
    private var selectedMarker: TalradorMarker? = null
    private var emptyStateView: View? = null
    private var activeView2: View? = null
    private var overlayView: View? = null
    private lateinit var fusedLocationClient: f_2
    private lateinit var remoteConfig: a_2
    private lateinit var analyticsHelper: PushNotificationTracker
    private lateinit var navigationRepository: EstimatedTimeArrivalRepository

    private lateinit var mapController: c_2


    private var markers: HashMap<Any, Any>? = null

    /**
     * This is a fixed zero, so every call below that takes it passes zero.
     */
    private val selectedIndex: Int = 0

    private val messageViewModel: MessageAndBarcodeViewModel by viewModels()

    companion object

    private fun collectMessageFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            kotlinx.coroutines.flow.f_2.r(
                messageViewModel.messageFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            ).collect(MessageFlowCollector(this@HomeFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messageViewModel.buttonVisibilityFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect(ButtonVisibilityCollector(this@HomeFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            kotlinx.coroutines.flow.f_2.r(
                messageViewModel.fabVisibilityFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            ).collect(FabVisibilityCollector(this@HomeFragment))
        }

    }

    /**
     * A marker is considered a secondary one if its either [TalradorMarker.MarkerType.AVAILABLE_SECONDARY]
     * or [TalradorMarker.MarkerType.PENDING_SECONDARY]
     */

    private fun isSecondaryMarker(marker: g_2): Boolean {
        return marker.b() == TalradorMarker.MarkerType.AVAILABLE_SECONDARY
                || marker.b() == TalradorMarker.MarkerType.PENDING_SECONDARY
    }

    private fun collectNotificationBannerFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            FlowBus.bannerNotificationFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect(BannerFlowCollector(this@HomeFragment))
        }
    }

    private fun getCurrentStopDetail(): StopDetail? {
        val route = getPreferenceStore().getDriverRoute()
        // When there is no stored route, the index stays -1 and the method returns null.
        val stopIndex = route?.getIndexById(getPreferenceStore().getStopActive() ?: "") ?: -1

        return if (stopIndex != -1) {
            val route = route ?: return null
            val stopType = route.stops[stopIndex].isPickup
            val stopId = route.stops[stopIndex].stopId
            val gigList: List<GigDetail> =
                getPreferenceStore().getGigDetails(route.stops[stopIndex].gigIds)!!

            StopDetail(stopIndex, stopId, stopType, gigList)
        } else null
    }

    private fun showActiveRouteHasPermission(
        stopDetail: StopDetail,
        driverRoute: DriverRoute,
        block: Block,
        isPoorConnection: Boolean,
    ) {
        lifecycleScope.launch {

            // The non-null assertion throws if the binding or route card is missing, before any
            // other step runs.
            y_2.b(binding?.routeCard!!, e_2(1))

            binding?.routeCard?.visibility = View.VISIBLE

            binding?.routeCard?.requestLayout()

            binding?.stopButton?.J()

            binding?.routeCard?.let {
                // The map view is reset only while the route card is expanded.
                if (!it.isCollapsed()) {
                    resetMapView()
                }
            }


            setMarkersVisible(isActiveRouteMarkerVisible())


            // The zoom button is updated only when there is no current block and the photo card is
            // hidden.
            if (getPreferenceStore().getCurrentBlock() == null && binding?.potoCard?.visibility != View.VISIBLE)
                applyViewVisibility(binding?.zoomInButton, selectedIndex)


            // Exceptions from the prompt or the binding are only logged, so the map, refresh and
            // loading steps below still run.
            try {
                if (canShowRoute(driverRoute)) {
                    // A missing profile logs an empty driver id instead of skipping the event.
                    performGigEvents.logReverifyIdentityPrompt(
                        driverUuid = getProfileStore().getProfile()?.uuid ?: "",
                        routeUid = getPreferenceStore().getUuid(),
                    )

                    BasicBottomSheetDialogFragment.newInstance(
                        imageResId = R.drawable.ic_camera,
                        titleResId = R.string.reverification_title_70xh,
                        textStringResId = R.string.reverification_text_70xh,
                        descTextSize = 17,
                        positiveButtonTitleRedId = R.string.continue_70xh,
                        negativeButtonTitle = R.string.cancel,
                        negativeButtonTextColor = 2131100819,
                        negativeButtonTextSize = 0,
                        finishOnPositiveCTAClick = false,
                        positiveCTAClickListener = {
                            val captureType =
                                if (getPreferenceStore().getIdvAutocapture()) {
                                    CaptureType.AUTO
                                } else {
                                    CaptureType.MANUAL
                                }

                            FaceCaptureFragment.newInstance(
                                captureType,
                                CaptureMode.START_GIG,
                            ).apply {
                                // The capture fragment reports to this fragment under request code
                                // 9999, so result handling must use the same code.
                                setTargetFragment(
                                    this@HomeFragment,
                                    9999
                                )
                            }.g1(parentFragmentManager, "FaceCaptureFragment")
                        },
                        negativeCTAClickListener = { dialog ->
                            performGigEvents.logReverifyIdentityClick()
                            onReverifyIdentityRequestHit("reverify_identity")
                            dialog.T0()
                        }
                    ).g1(requireActivity().supportFragmentManager, "BasicBottomsheetDialog")
                }

                // The route card and the active route fragment get the same stop, route and block.
                binding?.routeCard?.bindStop(
                    stopDetail = stopDetail,
                    route = driverRoute,
                    block = block,
                    presenter = presenter,
                )
                activeRouteFragment?.bindStop(
                    stopDetail = stopDetail,
                    route = driverRoute,
                    block = block,
                    presenter = presenter,
                )

            } catch (e: Exception) {
                Log.e(e.localizedMessage, "HomeFragment")
            }

            if (isMapReady()) {
                showSupportFragment()
                // isRefreshing is cleared only once the map is ready; otherwise it keeps its
                // earlier value.
                isRefreshing = false
            }
            // The loading state is hidden every time, whether or not the map was ready or binding
            // failed.
            binding?.routeCard?.updateTransitionState(true, StopTransitionView.Type.HIDE_LOADING, "")
        }
    }

}
