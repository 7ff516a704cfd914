package com.talrador.drive.android.app.views

import app.analytics.events.PerformGigAnalytics
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.MapUtils
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.actions.driver.DriverActionsFragment
import common.Lazy
import disposables.DisposableSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ActiveRouteView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {

    private lateinit var presenter: HomeView
    private var stopDetail: StopDetail? = null
    private var driverRoute: DriverRoute? = null
    private var block: Block? = null
    private var pickupActionView: ActiveActionView? = null
    private var returnActionView: ActiveActionView? = null
    private var photoActionView: ActiveActionView? = null
    private var arrivalActionView: ActiveActionView? = null
    private var supportFragment: SupportFragment? = null
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private var driverActionsFragment: DriverActionsFragment? = null


    private var deliveryActionView2: ActiveActionView? = null
    private var chipState = mutableStateOf(emptyList<Any>())

    private val lazyValue: Lazy
    private val analytics: PerformGigAnalytics
    private var disposable: DisposableSet? = null
    private val job: Job
    private val scope2: CoroutineScope
    private val items: List<Any>
    private val callback: (Any?) -> Unit


    /**
     * Does nothing if there is no closest gig or no current location. stopDetail must already be
     * set, since it is dereferenced with !!.
     */
    private fun showWrongStopDialog(detail: GigDetail?) {
        detail ?: return

        val currentLatLng = presenter.getCurrentLocation() ?: return
        val userLocation = BasicLocation(currentLatLng.latitude, currentLatLng.longitude)
        val selectedStopLocation = BasicLocation(
            stopDetail!!.gig.deliveryLocation.latitude,
            stopDetail!!.gig.deliveryLocation.longitude
        )
        val closestStopLocation = BasicLocation(
            detail.deliveryLocation.latitude,
            detail.deliveryLocation.longitude
        )

        val dialogBuilder = AlertDialog.Builder(context)
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_wrong_stop_of_current_route, null)
        val txtMessage: TextView = view.findViewById<AppCompatTextView>(R.id.text_view_message)
        val txtConfirm: AppCompatTextView = view.findViewById(R.id.text_view_confirm)
        val txtSwitchView: AppCompatTextView = view.findViewById(R.id.text_view_view_on_stop)
        val txtSwitch: AppCompatTextView = view.findViewById(R.id.text_view_switch)

        // The argument order matches the string's placeholders: selected street, distance to it,
        // closest street, distance to that.
        txtMessage.text = context.getString(
            R.string.stop_mismatch_message,
            stopDetail!!.gig.deliveryLocation.street,
            MapUtils.formatDistance(userLocation, selectedStopLocation),
            detail.deliveryLocation.street,
            MapUtils.formatDistanceBetween(userLocation, closestStopLocation)
        )
        dialogBuilder.d(false)
        dialogBuilder.s(view)
        val alertDialog = dialogBuilder.create()

        ViewUtils.setOnClick(txtConfirm) {
            scope2.launch {
                alertDialog.dismiss()
            }
        }

        ViewUtils.setOnClick(txtSwitchView) {

            // An index of -1 means the gig is not on this route. The switch is skipped, but the
            // distances are still logged and the dialog still closes.
            val index = this.driverRoute!!.getIndexByGigId(detail.id, false)
            if (index != -1) {
                this.homeFragment?.switchStop(index)
            }
            // The last argument names the choice made, so this event and the one from the close
            // button differ only in that label.
            analytics.logDeliverDistances(
                stopDetail!!.gig.id,
                detail.id,
                userLocation.distanceTo(selectedStopLocation),
                userLocation.distanceTo(closestStopLocation),
                "perform_gig_closest_stop_view"
            )

            alertDialog.dismiss()


        }

        // Closing keeps the driver on the selected stop and restores the slide-to-act control
        // before logging.
        ViewUtils.setOnClick(txtSwitch) {
            // close btn
            addSlideToActView(false)
            analytics.logDeliverDistances(
                stopDetail!!.gig.id,
                detail.id,
                userLocation.distanceTo(selectedStopLocation),
                userLocation.distanceTo(closestStopLocation),
                "perform_gig_closest_stop_close"
            )
            alertDialog.dismiss()

        }

        alertDialog.show()
    }

    private fun formatArrivalTime(time: DateTime): String {
        // 12-hour clock with AM/PM, e.g. "02:30 PM".
        val formatter = DateTimeFormat.forPattern("hh:mm a")
        val expectationTime = time.M().f()
        val expectationDate = time.g0().f()
        val formattedTime = formatter.print(
            DateTime()
                .t0(expectationTime)
                .v0(expectationDate)
        )

        return formattedTime
    }

    private suspend fun validateStop2(): List<Any> {
        // Requires stopDetail to be set. A non-empty result means items are still missing for this
        // stop.
        return ValidationUtils.getMissingItems(this.stopDetail!!, this.presenter.getRoomRepository())
    }

    private fun onArrivedStepClicked(
        detail: StopDetail,
        routeView: ActiveRouteView,
        view: View,
    ) {
        // Arrival must be recorded before this step does anything.
        if (!detail.hasArrived()) {
            return
        }


        val ref = Ref.BooleanRef()
        routeView.scope2.launch {
            ref.element = routeView.validateStop2().isNotEmpty()
        }
    }

    private fun onExpenseClick(
        detail: StopDetail,
        routeView: ActiveRouteView,
        view: View,
    ) {
        if (!detail.hasArrived()) {
            return
        }

        val gig: GigDetail = detail.gig

        routeView.analytics.logTapAddExpenses(
            (gig.consolidationId),
            (gig.id)
        )
        val addExpensesDialog =
            ExpenseFragment.newInstance(
                (gig.id),
                (gig.consolidationId)
            )

        addExpensesDialog.g1(routeView.fragmentManager, "ExpenseFragment")
    }

    private fun onFeedbackClick(routeView: ActiveRouteView, view: View) {
        //feedback btn click

        if (!(routeView.stopDetail!!).hasArrived()) {
            return
        }

        // Feedback covers every gig at the stop. A missing profile sends id 0.
        val orderIds = routeView.stopDetail!!.gigIds


        val feedbackFragment =
            FeedbackFragment.newInstance(
                orderIds,
                arrayListOf(),
                "delivery",
                routeView.presenter.getProfile()?.id ?: 0
            )
        feedbackFragment.setTargetFragment(routeView.homeFragment, 20)
        feedbackFragment.g1(routeView.fragmentManager, "FeedbackFragment")
    }

    private fun onLabelScanClick(
        detail: StopDetail,
        routeView: ActiveRouteView,
        view: View,
    ) {
        val labelDialogFragment =
            AmazonLabelScanDialog.newInstance(detail)
        labelDialogFragment.setTargetFragment(routeView.homeFragment, 0)
        labelDialogFragment.g1(routeView.fragmentManager, "AmazonLabelScanDialog")
    }

    private fun onPhotoNoteReady(
        isValid: Boolean,
        photoStatus: PhotoUploadStatus?,
        routeView: ActiveRouteView,
    ) {
        // The issue sheet appears only for an invalid result that carries a non-empty error title.
        if (!isValid) {
            if (photoStatus != null && !photoStatus.getErrorTitle().isNullOrEmpty()) {
                routeView.showIqsIssueBottomSheet(photoStatus, true)
            }
        }
    }


    /** Sets up event listeners on each of the action buttons */
    private fun setupActions() {
        ViewUtils.setOnClick(binding.addressButton) {
            // With no address on the stop, the button does nothing.
            if (stopDetail!!.address == null) return@setOnClick
            val addressFragment = AddressFragment.newInstance(
                stopDetail!!.gig.id,
                stopDetail!!.isPickup,
                false,
                false, stopDetail!!.address!!
            )
            addressFragment.g1(fragmentManager, "AddressFragment")
            // The warning is shown on top of the address screen that was just opened.
            if(isArrivedAtPickupWindow()){
                showPickupWindowWarning()
            }
        }

        ViewUtils.setOnClick(binding.supportButton) {
            showSupport(SupportFragment.StartPath.DEFAULT)
        }

        ViewUtils.setOnClick(binding.routeOverviewButton) {
            RouteOverviewFragment().g1(fragmentManager, "RouteOverviewFragment")
        }
        // Calling is possible only when the stop contact has a non-empty number.
        binding.callButton.setEnabled(
            stopDetail!!.getContact()?.number.isNullOrEmpty().not()
        )


        ViewUtils.setOnClick(binding.callButton) {
            activeFragment?.setActionColor(
                ContextCompat.d(
                    context,
                    R.color.active_call_action_item_color
                )
            )
            // Inside the pickup window the warning replaces the stop detail.
            if(isArrivedAtPickupWindow()){
                showPickupWindowWarning()
            }else{
                presenter.showStopDetail(stopDetail)
            }

        }

        if (deliveryActionView2 != null) {
            deliveryActionView2?.setonOrderClickListener { view ->
                showGigDetailDialog(this, view)
            }
        }

        // The permissions button is wired only for delivery stops.
        if (!stopDetail!!.isPickup) {
            ViewUtils.setOnClick(binding.permissionsButton) {
                requestPermissions()
            }
        }

    }

    private fun ignoreClick(view: View) {
    }

    /** Sets up the start and Route overview listeners on bottom buttons */
    private fun setupSecondaryButtons() {
        ViewUtils.setOnClick(binding.startButton) {
            val itemsList = this.presenter.getLocalDataSource().getConsolidations()
            // Only consolidations belonging to the current stop are checked. A null list from the
            // data source leaves this null, and the start goes ahead.
            val currentConsolidated: List<Consolidation>? = itemsList?.filter { consolidation ->
                this.stopDetail!!.consolidationIds.contains(consolidation.id)
            }
            if (currentConsolidated.isNullOrEmpty().not()) {
                for (consolidation in currentConsolidated!!) {
                    // The first consolidation that needs verification shows the prompt and stops
                    // the start. The gig starts only when none need it.
                    if (this.needsStartVerification(consolidation)) {
                        analytics.logViewVerifyIdentityPrompt()
                        val verifyIdFragment = VerifyIdBottomSheetFragment()
                        verifyIdFragment.setTargetFragment(this.homeFragment, 18)
                        verifyIdFragment.g1(this.fragmentManager, "VerifyIdBottomSheetFragment")
                        return@setOnClick
                    }
                }
            }

            this.onStartGigClicked()
        }



        ViewUtils.setOnClick(binding.overviewButton) {
            this.showRouteOverview(this)
        }

        ViewUtils.setOnClick(binding.returnButton) {
            this.returnToDefaultStart(this)
        }
    }

    private fun onRefreshClick(routeView: ActiveRouteView) {
        // The stop event is sent before the support screen opens.
        routeView.sendStopEvent()
        routeView.showSupport(SupportFragment.StartPath.DEFAULT)
    }


    private fun onCollectPackagesClick(routeView: ActiveRouteView,view: View) {
        val collectPackagesSheet = CollectPackagesFragment.newInstance(routeView.stopDetail!!)

        collectPackagesSheet.setTargetFragment(routeView.homeFragment, 0)
        collectPackagesSheet.g1(
            routeView.fragmentManager,
            "CollectPackagesFragment"
        )
    }


    private fun updateArrivalLabels() {
        val currentDetail = stopDetail ?: return


        // Pickup stops check the pickup events and delivery stops the delivery events, so one
        // method serves both kinds of stop.
        val isArrived = currentDetail.hasEvent(
            if (currentDetail.isPickup)
                EventType.ARRIVED_AT_PICKUP
            else
                EventType.ARRIVED_AT_DELIVERY
        )

        val isEnroute = currentDetail.hasEvent(
            if (currentDetail.isPickup)
                EventType.ENROUTE_TO_PICKUP
            else
                EventType.ENROUTE_TO_DELIVERY
        )

        // Once both the en-route and the arrived event are recorded, the arrive-by and ETA labels
        // are hidden and the expectation is not consulted.
        if (isEnroute && isArrived) {
            binding.arriveByTitle.visibility = GONE
            binding.arriveByTime.visibility = GONE
            binding.etaText.visibility = GONE
            return
        }

        val expectation =
            presenter.getLocalDataSource().getEtaExpectation()
        // The stored expectation belongs to one gig. Unless its id (converted to Int) matches the
        // current gig, the labels keep whatever they showed before.
        if (expectation == null || currentDetail.gig.id != expectation.gigId.toInt()) {
            return
        }

        binding.arriveByTitle.text = if (currentDetail.isPickup) pickupArriveBy else deliveryArriveBy
        binding.arriveByTime.text = expectation.expectationTimestamp

        binding.expectedTimeHint.visibility = GONE
        binding.etaText.visibility = VISIBLE
        binding.etaText.text = context.resources.getString(R.string.eta) + " " +
                expectation.etaTimestamp
    }



    private fun setupDeliveryChips(certifications: List<DeliveryCertification>) {

        // An empty list leaves the title, the chips and chipState as they were.
        if (certifications.isEmpty()) {
            return
        }

        binding.certificationsTitle.visibility = VISIBLE
        binding.certificationsChips.visibility = VISIBLE


        chipState.value = certifications.map { it.showActiveRouteStopTags() }
    }

    private fun setupPickupChips(certifications: List<DeliveryCertification>) {

        if (certifications.isEmpty()) {
            return
        }

        binding.certificationsTitle.visibility = VISIBLE
        binding.certificationsChips.visibility = VISIBLE

        this.chipState.value = certifications.map { it.showActiveRouteStopTags() }
    }



    /**
     * Returns true when the stop has no started time, because the null-safe chain gives null and
     * only an exact true makes it false. Minutes are widened to Long before multiplying so large
     * settings cannot overflow Int; 15 minutes gives 15 * 60 * 1000 = 900000 ms.
     */
    private fun isWithinStartWindow(): Boolean {
        // The configured window is in minutes
        val windowLimitMillis = presenter.getLocalDataSource().getStartWindowMinutes().toLong() * 60 * 1000

        val stopStartedTimeIso = stopDetail!!.startedTime
        return stopStartedTimeIso?.l0(windowLimitMillis)?.n() != true
    }
}
