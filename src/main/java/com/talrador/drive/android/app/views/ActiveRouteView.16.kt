package com.talrador.drive.android.app.views

import app.analytics.events.PerformGigAnalytics
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.DeliveryViewHelper
import com.talrador.drive.android.app.data.repositories.GigState
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.ActiveActionView.ActionType
import imaging.ImageLoader

class ActiveRouteView(
    context: Context,
    private val analytics: PerformGigAnalytics,
    private val compositeDisposable: ImageLoader,
) : ConstraintLayout(context) {

    /**
     * Set only by setupRoute. Reading it before then throws, and pickupViewSetup reads it when
     * building the arrival label and when all labels are collected.
     */
    private lateinit var presenter: HomeContract
    private var deliveryData: DeliveryViewHelper.DeliveryData? = null
    private var stopDetail: StopDetail? = null
    private var driverRoute: DriverRoute? = null
    private var block: Block? = null
    private var pickupActionView: ActiveActionView? = null
    private var deliveryActionView: ActiveActionView? = null
    private var returnActionView: ActiveActionView? = null
    private var completeAction: ActiveActionView? = null
    private var photoIssueBottomSheet: DeliveryPhotoIssueBottomSheetFragment? = null

    /*********************************************************
     * this method references all buttons listeners across
     * all possible gigs
     */
    suspend fun pickupViewSetup(
        stopDetail: StopDetail,
        deliveries: Int,
        excluded: Int,
        showNext: Boolean,
        showActions: Boolean,
        showSlider: Boolean,
        showSecondaryButtons: Boolean,
        actionViewState: ActiveActionView.ActionState,
        secondaryButtonState: ActiveActionView.ActionState,
        isAttempt: Boolean,
        certifications: List<DeliveryCertification>?,
        showWalkThrough: Boolean
    ) {
        this.stopDetail = stopDetail
        clearActionViews()
        // analytics
        this.stopDetail!!.gigDetails.forEach { detail ->
            analytics.logViewPickupScreen(detail.id)
        }

        // The pickup action is created and added only once, and later calls reuse it.
        // showActiveLayout runs only on that first creation.
        if (pickupActionView == null) {
            showActiveLayout()
            pickupActionView = ActiveActionView(context)
            binding.pickupRouteView.addView(pickupActionView)
        }

        showDisabledTouchOverlay()

        binding.bottomHeadContainerPerformGig.visibility = View.VISIBLE

        if (!showActions) {

            // The feedback action is also created once, so repeated calls do not stack duplicates.
            if (completeAction == null) {
                completeAction = ActiveActionView(context).apply {
                    setType(ActionType.FEEDBACK)
                }
                binding.pickupRouteView.addView(completeAction)
            }

            pickupActionView?.apply {
                // The gig count serves as both the plural quantity and the format argument. For
                // example, 3 gigs picks the "other" form and fills in 3.
                val labelsText = context.resources.getQuantityString(R.plurals.d_packages,stopDetail.gigDetails.size, stopDetail.gigDetails.size)
                setType(ActionType.PICKUP, labelsText, deliveries)
            }

            if (showNext) pickupActionView?.apply {
                setOnClickListener {
                    onOrderVerifyClick(stopDetail, this@ActiveRouteView, it)
                }
                setState(ActiveActionView.ActionState.COMPLETE)
            }

        } else if (
            this.stopDetail?.isLabelPickup == true
        ) {
            pickupActionView?.apply {
                val labelsText = context.resources.getQuantityString(R.plurals.d_labels,excluded, excluded,)
                setType(ActionType.PREPICKUP, labelsText)
            }

            val photoSummary = buildPhotoSummary()
            // A null summary counts as no photo collected, so the action stays AVAILABLE.
            val photoCollected = photoSummary?.second == true
            val actionState = when {
                photoCollected -> ActiveActionView.ActionState.COMPLETE
                else -> ActiveActionView.ActionState.AVAILABLE
            }

            pickupActionView?.setState(actionState)

        } else {
            pickupActionView?.let { binding.pickupRouteView.removeView(it) }

            if (returnActionView == null) returnActionView = ActiveActionView(context)
            if (deliveryActionView == null) deliveryActionView = ActiveActionView(context)

            // Drops any listener left from an earlier binding. A listener is added again only when
            // the delivery action becomes AVAILABLE below, so a locked or complete action is not
            // clickable.
            deliveryActionView?.setOnClickListener(null)

            val packageString = context.resources.getQuantityString(R.plurals.d_labels,stopDetail.gigDetails.size, stopDetail.gigDetails.size)

            returnActionView?.setType(ActionType.LABELS, packageString)
            deliveryActionView?.setType(
                if (isAttempt.not()) ActionType.COLLECT_PACKAGES
                else ActionType.COLLECT_PACKAGES_ATTEMPT
            )

            deliveryActionView?.setState(ActiveActionView.ActionState.LOCK)
            val allCollected = allStopLabelsCollected()
            // The delivery action stays locked until every stop label is collected. Until then the
            // return action unlocks only once the driver has arrived.
            if (!allCollected) {
                val actionState = when {
                    stopDetail.hasArrived() -> ActiveActionView.ActionState.AVAILABLE
                    else -> ActiveActionView.ActionState.LOCK
                }
                if (actionState == ActiveActionView.ActionState.AVAILABLE) {
                    returnActionView?.setState(
                        actionState,
                        iconId = R.drawable.ic_action_arrow_right
                    )
                } else {
                    returnActionView?.setState(actionState)
                }
                deliveryActionView?.setState(ActiveActionView.ActionState.LOCK)
            } else {
                returnActionView?.setState(ActiveActionView.ActionState.COMPLETE)
                val state =
                    if (presenter.roomRepository.getStopData(this.stopDetail!!.gig.id)?.itemsConfirmed == true) {
                        ActiveActionView.ActionState.COMPLETE
                    } else {
                        ActiveActionView.ActionState.AVAILABLE
                    }
                if (state == ActiveActionView.ActionState.AVAILABLE) {
                    deliveryActionView?.setOnClickListener {
                        onStopActionClick(stopDetail, isAttempt, this@ActiveRouteView, it)
                    }
                    deliveryActionView?.setState(state, iconId = R.drawable.ic_action_arrow_right)
                } else {
                    deliveryActionView?.setState(state)
                }
            }

            returnActionView?.setOnActionClickListener { view ->
                onLabelScanClick2(stopDetail, this@ActiveRouteView, view)
            }

            binding.pickupRouteView.addView(returnActionView)
            binding.pickupRouteView.addView(deliveryActionView)
        }

        binding.tvPsTitle.text = when {
            this.stopDetail?.isReturn == true -> context.getString(R.string.return_to_warehouse)
            // A null settings or returnSenderUps value falls through to the return-to-sender
            // title.
            stopDetail.gig.settings?.returnSenderUps == true -> {
                when {
                    this.stopDetail?.isLabelPickup == true -> context.getString(R.string.labels_drop_off)
                    isAttempt.not() -> context.getString(R.string.pickup_packages)
                    else -> context.getString(R.string.return_packages)
                }
            }

            else -> context.getString(R.string.return_to_sender)
        }

        binding.btnArrive.text = if (isAttempt.not()) {
            context.getText(R.string.arriving)
        } else {
            context.getString(R.string.pickup)
        }

        binding.tvPickupNotes.visibility = View.VISIBLE
        // orEmpty turns a null pickupNotes into an empty string before it is formatted.
        val notes = when {
            stopDetail.shouldShowSameNotes() -> stopDetail.pickupNotes
            else -> context.getString(R.string.value_not_available)
        }.orEmpty()
        binding.tvPickupNotes.run {
            compositeDisposable.setFormattedText(this, ViewUtils.formatText(notes))
        }

        binding.tvPickupArrival.text = when {
            isArrivedAtPickupWindow() -> context.getString(R.string.driver_home_screen_pickup_label_trip_arrived)
            // driverRoute must already be set through setupRoute, or this line throws. The
            // isNotEmpty check covers only an empty list, so stopDetail.index must also be a valid
            // position in stops.
            driverRoute!!.stops.isNotEmpty() && driverRoute!!.stops[stopDetail.index].isArriveByEarlier(
                presenter.filterStops(
                    driverRoute!!.gigIds
                )
            ) -> context.getString(R.string.driver_home_screen_pickup_label_arrive_earlier)

            time != null -> context.getString(R.string.text_pickup)
            else -> context.getString(R.string.driver_home_screen_pickup_label_arriving)
        }

        updateArrivalLabels()

        setupPickupChips(certifications)

        // Runs after the branches above, so the caller's actionViewState replaces whatever state
        // those branches gave the pickup action.
        pickupActionView?.setState(actionViewState, iconId = R.drawable.ic_action_arrow_right)
        completeAction?.setState(
            secondaryButtonState,
            enabled = true,
            type = ActiveActionView.ActionType.FEEDBACK
        )

        if (showSecondaryButtons && showSlider && showNext) {
            // When all three flags are true, this listener replaces the order-verify listener set
            // earlier for showNext.
            pickupActionView?.setOnClickListener {
                onSenderOrderVerifyClick(stopDetail, this@ActiveRouteView, it)
            }
        }

        // Before arrival the arrive button is hidden and disabled but keeps its layout space,
        // while the task container collapses.
        if (!stopDetail.hasArrived()) {
            binding.pickupArriveTaskContainer.visibility = View.GONE
            binding.btnArrive.visibility = View.INVISIBLE
            binding.btnArrive.isEnabled = false
        } else {
            removeSlideToActViews()
            // Once arrived, the arrive button is enabled only when the secondary buttons, slider
            // and next step are all shown.
            binding.btnArrive.isEnabled = showSecondaryButtons && showSlider && showNext
            binding.pickupArriveTaskContainer.visibility = View.VISIBLE
            binding.btnArrive.visibility = View.VISIBLE
        }

        ViewUtils.setClickAction(binding.btnArrive) {
            publishPermissionRequest()
        }

        pickupActionView!!.setOnActionClickListener {
            onPickupClicked(stopDetail, this@ActiveRouteView, showActions, it)
        }

        completeAction?.apply {
            // The feedback listener is attached only when the secondary state is AVAILABLE.
            if (secondaryButtonState == ActiveActionView.ActionState.AVAILABLE) {
                setOnActionClickListener {
                    showPickupFeedback(this@ActiveRouteView, it)
                }
            }
        }

        // The slide-to-act control appears only before arrival and is removed once the driver has
        // arrived.
        if (!stopDetail.hasArrived()) {
            addSlideToActView(stopDetail.hasArrived())
        } else {
            removeSlideToActViews()
        }
    }
    /*********************************************************
     * this method references all buttons in status cards
     */
    suspend fun bindRouteSummary(state: GigState.StartGigState) {
        // Does nothing until setupRoute has supplied both a route and a stop detail.
        if (driverRoute == null || stopDetail == null) return
        binding.blockHeaderView.visibility = View.GONE

        if (state.startedGig) {
            sendShowStartGigEvent()
            binding.pickupMapStatusView.visibility = View.VISIBLE
            binding.tvEndRoute.visibility = View.GONE
            if (!binding.blockStatusView.isGone) {
                binding.blockStatusView.visibility = View.GONE
            }

            // With no start time, both labels are hidden but keep their layout space.
            if (state.startTime == null) {
                binding.tvCompletedBlockTituloResumen.visibility = View.INVISIBLE
                binding.tvCompletedBlockTimer.visibility = View.INVISIBLE
            } else {
                binding.tvCompletedBlockTituloResumen.text =
                    context.getString(R.string.driverapp_session_overview_arrival)
                binding.tvCompletedBlockTimer.text = state.formattedStartTime
            }
            binding.tvEndRouteRestaurantName.text = state.startTitle
            binding.tvEndRouteRestaurantName.isSelected = true
            binding.tvCompletedBlockNumero.text = context.getString(
                R.string.numberOf,
                state.numbers
            )
            binding.tvPsTitle.text = context.resources.getQuantityString(
                R.plurals.value_packages,
                state.total
            )

            binding.tvCompletedBlockDesc.text = context.resources.getQuantityString(
                R.plurals.value_of_value,
                state.deliveredPackages,
                state.deliveredPackages
            )

            binding.tvBlockTotalLabels.text = context.resources.getQuantityString(
                R.plurals.value_packages,
                state.deliveredPackages
            )

            setupSecondaryButtons()
        }
    }
    /*********************************************************
     * sets the initial data received from home screen
     */
    fun setupRoute(
        stopDetail: StopDetail?,
        block: DriverRoute?,
        stop: Block?,
        presenter: HomeContract,
        totals: DeliveryViewHelper.DeliveryData?
    ) {
        // This only stores the data and draws nothing. Rendering happens later in pickupViewSetup
        // or bindRouteSummary.
        this.stopDetail = stopDetail
        this.driverRoute = block
        this.block = stop
        this.presenter = presenter
        this.deliveryData = totals
    }

}
