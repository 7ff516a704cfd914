package com.talrador.drive.android.app.views

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.DeliveryViewHelper
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.ViewUtils
import app.analytics.events.PerformGigAnalytics
import kotlinx.coroutines.A_2
import kotlinx.coroutines.N_2
import imaging.ImageLoader

class ActiveRouteView : ConstraintLayout {

    private lateinit var presenter: HomeView
    private var deliveryData: DeliveryViewHelper.DeliveryData? = null
    private var stopDetail: StopDetail? = null
    private var driverRoute: DriverRoute? = null
    private var block: Block? = null
    private var deliveryActionView: ActiveActionView? = null
    private var deliveryActionView2: ActiveActionView? = null
    private var continueAction: ActiveActionView? = null
    private var photoActionView: ActiveActionView? = null
    private var arrivalActionView: ActiveActionView? = null
    private var confirmActionView: ActiveActionView? = null
    private var completeAction: ActiveActionView? = null

    private val analytics: PerformGigAnalytics
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private val dispatchJob: A_2
    private val backgroundScope: N_2
    private val compositeDisposable: ImageLoader

    private fun isSingleStopRouteEligible(): Boolean {
        val isExtraItemReturn = stopDetail?.gig?.isExtraItemReturn ?: false
        val stopsCount = driverRoute?.stops?.size ?: 0
        val isTransferStop = presenter.localDataSource.isTransferStop()
        val miPickupCount = presenter.localDataSource.miPickups()?.size ?: 0
        Log.d("mi_test", "mionRoute $miPickupCount")

        // Eligible only for a non-transfer route with exactly one stop, no extra-item return and
        // at least one MI pickup; missing stops or pickups count as zero, so they never qualify.
        return !isTransferStop && stopsCount == 1 && !isExtraItemReturn && miPickupCount > 0
    }

    private fun showRouteOverview() {
        photoIssueSheet?.T0()
        RouteOverviewFragment().g1(getFragmentManager(), "RouteOverviewFragment")
    }

    private fun showGigDetailDialog(view: View) {
        // Falls back to the gig title when refId is null.
        val transactionRefId =
            stopDetail!!.gig.refId ?: stopDetail!!.gig.title

        GigDetailDialog.newInstance(
            transactionRefId,
            stopDetail!!.gig,
            "GigDetailDialog.Right"
        ).g1(getFragmentManager(), "GigDetailDialog")
    }

    private fun returnToDefaultStart() {
        // The stop event is sent only when a block is set.
        if (block != null)
            sendStopEvent()
        photoIssueSheet?.T0()
        openSupport(SupportFragment.StartPath.DEFAULT)
    }

    private fun requestPermissions() {
        RxBus.publish(RxEvent.PermissionRequest())
    }

    private fun onStopActionClick(stopDetail: StopDetail, uberSetUp: Boolean, view: View) {
        // Clicks before arrival do nothing.
        if (stopDetail.hasArrived()) {
            // Without uberSetUp the driver collects packages first, and the photo step is not
            // shown on this click.
            if (!uberSetUp) {
                val collectPackagesFragment = CollectPackagesFragment.newInstance(this.stopDetail!!)
                collectPackagesFragment.setTargetFragment(getHomeFragment(), 0)
                collectPackagesFragment.g1(getFragmentManager(), "CollectPackagesFragment")
                return
            }

            // Each argument gets its own ArrayList copy of the same gig details.
            val gigPhotoFragment = GigPhotoFragment.newInstance(
                ArrayList(this.stopDetail!!.gigDetails), ArrayList(this.stopDetail!!.gigDetails),
                -1, -1, GigPhotoFragment.VerifyMode.PHOTO_ONLY,
                "", "", "",
                skipIdCheck = true
            )
            gigPhotoFragment.setTargetFragment(getHomeFragment(), 0)
            gigPhotoFragment.g1(getFragmentManager(), "GigPhotoFragment")
            // The pickup attempt sheet opens over the photo screen only while no pickup attempt is
            // recorded.
            if (!presenter.localDataSource.hasPickupAttempt()) {
                val pickupAttemptBottomSheet = PickupAttemptBottomsheet.newInstance(true)
                pickupAttemptBottomSheet.setTargetFragment(getHomeFragment(), 0)
                pickupAttemptBottomSheet.g1(getFragmentManager(), "PickupAttemptBottomSheet")
            }
        }
    }

    private fun isArrivedAtPickupWindow(): Boolean {
        // The stop is looked up by stopDetail.index, which must be in range for driverRoute.stops;
        // non-pickup stops and empty routes return false.
        if (driverRoute?.stops?.size ?: 0 > 0 && stopDetail!!.isPickup)
            return driverRoute!!.stops[stopDetail!!.index].isArriveByOrNowCloseToPickupWindow(presenter.filterStops(stopDetail!!.gigIds))
        return false
    }

    private suspend fun deliveryViewSetup(stopDetail: StopDetail, uberSetUp: Boolean, bagCount: Int) {
        for (gigDetail in this.stopDetail!!.gigDetails) {
            analytics.trackDeliveryView(gigDetail.id)
        }
        // An icon is set only for shipments of type NONE under uberSetUp; otherwise 0 is passed.
        val shipmentItemsVisibility =
                if (resolveShipmentType(stopDetail.gigDetails) == ShipmentItemView.Type.NONE && uberSetUp) 2131231156 else 0
        binding.deliveryLayout.visibility = View.VISIBLE

        deliveryActionView2 = ActiveActionView(context)
        // Only the first consolidation decides bulk delivery; no consolidations means not bulk.
        val isBulkDelivery = presenter.localDataSource.consolidations()?.firstOrNull()?.isBulkDelivery ?: false
        // Bulk and grouped deliveries show a package count instead of the gig's own title
        val deliveryTitle =
            if (!isBulkDelivery && this.stopDetail?.isGroupedDelivery != true)
                deliveryTitle(stopDetail.gig)
            else
                getContext().resources.getQuantityString(2131820600, stopDetail.gigDetails.size, stopDetail.gigDetails.size)
        val transfers = presenter.localDataSource.consolidations()
        val firstTransfer = transfers?.firstOrNull { it.id == stopDetail.gig.consolidationId }

        // Grouped deliveries get no label code, and it is also null when no consolidation matches
        // the gig's consolidationId.
        val consolidationLabelCode = if (!stopDetail.isGroupedDelivery)
            firstTransfer?.gigLabelCode(stopDetail.gig.id) else null

        deliveryActionView2?.setType(
            ActiveActionView.ActionType.DELIVERY, deliveryTitle, bagCount,
            labelCode = consolidationLabelCode, bags = deliveryData?.bagDelivery,
            isExtraItemReturn = stopDetail.gig.isExtraItemReturn, isSecureHandoff = stopDetail.isSecureHandoff
        ) { bagIdentifier ->
            onBagIdentifierClick(bagIdentifier)
        }
        // Under uberSetUp the delivery action already shows as complete.
        deliveryActionView2?.setState(
            (if (uberSetUp) ActiveActionView.ActionState.COMPLETE else ActiveActionView.ActionState.AVAILABLE),
            false, iconRes = shipmentItemsVisibility
        )

        binding.actionsContainer.addView(deliveryActionView2)

        // Bulk deliveries show only the delivery action; ID, signature, notes, expense and
        // feedback actions are skipped.
        if (!isBulkDelivery) {
            // The 21+ check wins over 18+, so at most one ID action is added.
            if (presenter.is21PlusRequired(this.stopDetail!!.gig.id)) {
                continueAction = ActiveActionView(context)
                continueAction?.setType(ActiveActionView.ActionType.ID_21)
                continueAction?.setState(ActiveActionView.ActionState.AVAILABLE, false)
                binding.actionsContainer.addView(continueAction)
            } else if (this.stopDetail!!.gig.is18PlusRequired) {
                continueAction = ActiveActionView(context)
                continueAction?.setType(ActiveActionView.ActionType.ID_18)
                continueAction?.setState(ActiveActionView.ActionState.AVAILABLE, false)
                binding.actionsContainer.addView(continueAction)
            }
            if (this.stopDetail!!.isSignatureRequired && !this.stopDetail!!.isBypassRequired) {
                photoActionView = ActiveActionView(context)
                photoActionView?.setType(ActiveActionView.ActionType.SIGNATURE)
                photoActionView?.setState(ActiveActionView.ActionState.AVAILABLE, false)
                binding.actionsContainer.addView(photoActionView)
            }
            if (this.stopDetail?.isSecureHandoff != true) {
                arrivalActionView = ActiveActionView(context)
                when {
                    // HANDOFF needs both signature and bypass on the gig; every other case shows
                    // NOTES.
                    this.stopDetail!!.gig.isSignatureRequired && this.stopDetail!!.gig.isBypassRequired ->
                        arrivalActionView?.setType(ActiveActionView.ActionType.HANDOFF)
                    else -> arrivalActionView?.setType(ActiveActionView.ActionType.NOTES)
                }
                arrivalActionView?.setState(ActiveActionView.ActionState.AVAILABLE, false)
                binding.actionsContainer.addView(arrivalActionView)
            }
            // Expenses are read from the first gig detail's sender, so gigDetails must not be
            // empty.
            if (this.stopDetail!!.gigDetails[0].sender.expensesEnabled) {
                confirmActionView = ActiveActionView(context)
                confirmActionView?.setType(ActiveActionView.ActionType.EXPENSE)
                confirmActionView?.setState(ActiveActionView.ActionState.AVAILABLE, true)
                binding.actionsContainer.addView(confirmActionView)
            }
            // Feedback is always the last action added for non-bulk deliveries.
            completeAction = ActiveActionView(context)
            completeAction?.setType(ActiveActionView.ActionType.FEEDBACK, showArrow = false)
            completeAction?.setState(ActiveActionView.ActionState.AVAILABLE, enabled = true)
            binding.actionsContainer.addView(completeAction)
        }

        binding.actionButtonLabel.setText(if (stopDetail.isSecureHandoff) 2131952218 else 2131952213)
        binding.dropOffLabel.text =
            when {
                // A return stop takes precedence over the UPS return-to-sender label.
                this.stopDetail!!.isReturn -> getContext().getString(2131953314)
                stopDetail.gig.settings?.returnSenderUps == true -> getContext().getString(2131953061)
                else -> getContext().getString(2131952280)
            }

        val timeStoppedString =
            if (driverRoute!!.stops[this.stopDetail!!.index].estimatedArrivalTime != null)
                getContext().getString(2131952046)
            else
                getContext().getString(2131952042)
        // Null or empty notes hide the text view; null is then set as an empty string.
        binding.deliveryNotesText.visibility = if (this.stopDetail!!.deliveryNotes.isNullOrEmpty()) View.GONE else View.VISIBLE
        compositeDisposable.setText(binding.deliveryNotesText, ViewUtils.formatNotes(this.stopDetail!!.deliveryNotes.orEmpty()))
    }

    private fun isEarlyArrivalExpired(): Boolean {
        val earliestPickupTime = stopDetail?.earliestPickupTime ?: return false
        val timeLimit = stopDetail?.gig?.earlyArrivalTimeLimit ?: return false
        // A limit of -1 means no early-arrival limit, so it never expires; a missing pickup time
        // or limit also counts as not expired.
        if (timeLimit == -1) return false
        // A null result is treated as expired.
        val timeWithLimit = earliestPickupTime.b0(timeLimit) ?: return true
        return !timeWithLimit.p()
    }

}
