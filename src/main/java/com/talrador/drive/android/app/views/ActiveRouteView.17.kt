package com.talrador.drive.android.app.views

import android.content.Context
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.DeliveryViewHelper
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ValidationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActiveRouteView(
    context: Context,
) : ConstraintLayout(context) {

    private var deliveryData: DeliveryViewHelper.DeliveryData? = null

    private var stopDetail: StopDetail? = null

    private var driverRoute: DriverRoute? = null

    private var block: Block? = null

    private var firstActionView: ActiveActionView? = null

    private var secondActionView: ActiveActionView? = null

    private var thirdActionView: ActiveActionView? = null

    private var fourthActionView: ActiveActionView? = null

    private var fifthActionView: ActiveActionView? = null

    private var sixthActionView: ActiveActionView? = null

    private var seventhActionView: ActiveActionView? = null

    private var eighthActionView: ActiveActionView? = null

    private var ninthActionView: ActiveActionView? = null

    private var photoIssueBottomSheet: DeliveryPhotoIssueBottomSheetFragment? = null

    // CoroutineScope for ActiveRouteView
    private val scope2: CoroutineScope

    private var shouldCheckEarlyArrivalLimit1 = true

    fun dismissLoading() {
        // The layout change runs inside a coroutine on scope2, so it can happen after
        // dismissLoading has returned.
        scope2.launch {
            // Hide loading layout and show content
            binding.startLayout.visibility = View.GONE
            binding.activeLayout.visibility = View.VISIBLE

            // Enable scrolling on content, disable on loading
            binding.startRecyclerView.isNestedScrollingEnabled = binding.startLayout.visibility == View.VISIBLE
            binding.activeScrollView.isNestedScrollingEnabled = binding.activeLayout.visibility == View.VISIBLE

        }
    }

    suspend fun updateActiveStepUI(deliveryData: DeliveryViewHelper.DeliveryData?) {
        // Store the latest delivery data
        this.deliveryData = deliveryData
        Log.d("ActiveRouteView", deliveryData?.toString() ?: "null")
        // 1. Get a reference to the Performance Tracing service.
        val performance = Firebase.performance

        // 2. Create Trace("activeRoute_updateActiveStepUI") at the beginning of the updateActiveStepUI function start().
        val myTrace = performance.newTrace("activeRoute_updateActiveStepUI")

        // 3. The trace will start.
        myTrace.start()
        // Runs before every early return, so the step views are reset even when nothing else is
        // drawn for this update.
        resetActiveStep()
        // With a block but neither a valid driver route nor a stop, show the block instead
        if (block != null) {
            val route = driverRoute
            if ((route == null || !route.isValid) &&
                stopDetail == null
            ) {
                showBlockDetails()
                // The block details replace all of the stop setup below, and nothing after this
                // point runs for this update.
                return
            }
        }

        // When the view is initialized with an invalid driver route or no job, we do not need any
        // work done here
        if (driverRoute == null || stopDetail == null) {
            return
        }

        // Return early if there is no delivery data
        if (deliveryData == null) {
            return
        }

        // Early return: If the route is not started
        if (deliveryData.isStarted == false) {
            return
        }

        var dateTime = deliveryData.dateTime
        var allScanForParcelCollection = deliveryData.allItemsConfirmed
        var resourceIcon = deliveryData.resourceIcon
        // Show the active layout while the stop is not complete
        if (isComplete() == false) {
            binding.startLayout.visibility = View.GONE
            binding.activeLayout.visibility = View.VISIBLE
            // Only the visible layout may take part in nested scrolling
            binding.startRecyclerView.isNestedScrollingEnabled = binding.startLayout.visibility == View.VISIBLE
            binding.activeScrollView.isNestedScrollingEnabled = binding.activeLayout.visibility == View.VISIBLE
        }
        // For anything but a pickup: set up the delivery steps.
        if (!stopDetail!!.isPickup) {
            // Missing photo fields become false or empty strings, so PhotoUploadStatus never
            // receives null.
            val photoUploadStatus = PhotoUploadStatus(
                deliveryData.isIqsProcessing == true,
                deliveryData.iqsErrorTitle ?: "",
                deliveryData.iqsErrorMessage ?: "",
                deliveryData.iqsPhotoId ?: "",
            )
            prepareDeliverySteps()
            setupDeliverySteps(stopDetail!!, allScanForParcelCollection, resourceIcon)

            setupDeliveryViews()
            setupDeliveryChips(ValidationUtils.getDeliveryCertifications(stopDetail!!))
            resumeDeliverySteps(
                deliveryData.allPhotoCollected,
                deliveryData.allScanCollected,
                deliveryData.allItemsConfirmed,
                deliveryData.roomData,
                photoUploadStatus,
            )
        }

        // The return label replaces the stop type text only for returns. Other stops keep the text
        // they already have.
        if (stopDetail!!.isReturn) {
            binding.stopTypeText.text = context.getString(R.string.return_haul)
        }
        // Show when the driver may arrive early
        if (deliveryData.shouldShowEarlyArrivalAlerts) {
            // Assumes earliestPickupTime is set whenever shouldShowEarlyArrivalAlerts is true, or
            // this throws. For example, an earliest pickup of 10:00 with a limit of 30 shows 9:30.
            val earliestPickupTime = deliveryData.earliestPickupTime!!
            binding.earlyArrivalText.visibility = View.VISIBLE
            binding.earlyArrivalText.text = context.getString(
                R.string.can_arrive_early,
                DateUtils2.formatTime(
                    earliestPickupTime.minusMinutes(deliveryData.earlyArrivalTimeLimit),
                ),
            )
        }
        binding.timeContainer.visibility = View.VISIBLE
        // Display the time window
        binding.timeWindowText.visibility = View.VISIBLE
        binding.timeWindowText.text = getCompletionTimeText(dateTime)
        // Display an alert icon next to the time window when needed
        binding.timeWindowText.setCompoundDrawablesWithIntrinsicBounds(
            if (deliveryData.shouldShowPickupWindowAlert) {
                // A resource id of 0 leaves that side without a drawable.
                R.drawable.ic_pickup_alert
            } else 0,
            0,
            0,
            0,
        )
        // On click, may show the early arrival dialog
        binding.timeWindowText.setOnClickListener {
            // driverRoute and deliveryData are read when the click happens, not when the listener
            // is set.
            if (driverRoute!!.deliveryType == DeliveryType.FLEX) {
                if (shouldCheckEarlyArrivalLimit1) {
                    DateUtil.talradorTimeToJodaDateTime(deliveryData.earliestPickupTime).let { earliestPickupTime ->
                        val currentTime = DateUtil.nowInTalradorTime()
                        val isEarlyArrival = DateUtil.isEarlyArrival(currentTime, earliestPickupTime, deliveryData.earlyArrivalTimeLimit)
                        // Warn about an early arrival unless the early arrival alert is already shown
                        if (isEarlyArrival && !deliveryData.shouldShowEarlyArrivalAlerts) {
                            val title2 = context.getString(R.string.early_arrival)
                            val message3 = context.getString(
                                R.string.stop_arrival_warning,
                                DateUtils2.formatTime(
                                    earliestPickupTime.minusMinutes(deliveryData.earlyArrivalTimeLimit2),
                                ),
                            )
                            BroadcastDialog.showArrivalDialog(
                                context,
                                title = title2,
                                message = message3,
                                positiveButtonLabel = R.string.continue_action,
                                negativeButtonLabel = R.string.cancel,
                                onPositive = {
                                },
                                onNegative = {
                                    // do nothing, cancel clicked.
                                },
                            )
                        } else {
                            // After a click that shows no warning, the setting decides whether
                            // later clicks check again. Once this is false, the check stays off
                            // for the life of this view.
                            shouldCheckEarlyArrivalLimit1 = SettingsManager.isSkipArrivalWarning(context)
                        }
                    }
                }
            }
        }
        // Show the ETA text unless the time is now or earlier
        if (!DateUtils2.isNowOrEarlier(dateTime)) {
            // A time that is now or already past hides the ETA instead of showing it.
            binding.etaText.visibility = View.VISIBLE
            binding.etaText.text = DateUtils2.getETAText(dateTime)
        } else {
            binding.etaText.visibility = View.GONE
        }
        updateEtaViews()
        // Set title and address
        binding.titleText.text = deliveryData.title
        binding.titleText.isSelected = true
        binding.addressLine1Text.text = deliveryData.addressLine1
        binding.addressLine1Text.setOnLongClickListener {
            // This reads the current deliveryData at long-press time, so a later update copies the
            // newer address.
            DeviceUtil.copyToClipboard(context, this.deliveryData?.addressLine1)
            true
        }
        binding.addressLine2Text.text = deliveryData.addressLine2
        binding.addressLine2Text.setOnLongClickListener {
            DeviceUtil.copyToClipboard(context, this.deliveryData?.addressLine2)
            true
        }
        // Configure for both pickup and delivery
        setupAddressViews()
        updateStopItems()
        // Set driver actions.
        setupDriverActions(stopDetail!!.gig.driverActions)
        updateStepViews()
        checkStepsComplete()
        updateActionButtons()
        // check on arrival state
        updateArrivalState(deliveryData.hasArrived)
        refreshActionViews()

        // 4. Stops the trace. From this point, Firebase Performance Monitoring collects and sends the data to the Firebase console.
        myTrace.stop()
    }

    //The data class to satisfy complete condition of a job.
    data class CompleteConditionsData(
        private var allPhotos: Boolean,
        private var allScan: Boolean,
        private var allSignature: Boolean,
        private var allId: Boolean,
        private var allNotes: Boolean,
        private var allItems: Boolean,
        private var amazonLabel: Boolean,
        private var allLabels: Boolean,
        private var iqsStatusCheckComplete: Boolean,
    ) {
        /**
         * True only when all nine conditions hold. A single false flag keeps the job incomplete.
         */
        fun isComplete(): Boolean {
            return allPhotos && allScan && allSignature &&
                allId && allNotes && allItems &&
                amazonLabel && allLabels && iqsStatusCheckComplete
        }
    }
}
