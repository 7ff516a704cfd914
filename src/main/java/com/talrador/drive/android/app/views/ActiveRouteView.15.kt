package com.talrador.drive.android.app.views

import app.analytics.events.PerformGigAnalytics
import android.graphics.Canvas
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ViewUtils
import app.binding.BlockDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActiveRouteView : ConstraintLayout {

    lateinit var binding: BlockDetailBinding

    private lateinit var presenter: HomeView

    private var stopDetail: StopDetail? = null
    private var driverRoute: DriverRoute? = null
    private var block: Block? = null
    private var deliveryActionView: ActiveActionView? = null
    private var confirmActionView: ActiveActionView? = null
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private var isAttachCompleted: Boolean = false

    private val analytics: PerformGigAnalytics
    private val viewScope: CoroutineScope

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This flag is true only after the view has drawn its foreground since it was last
        // attached.
        isAttachCompleted = false
        val sheet = photoIssueSheet
        // The sheet is only touched while it is still visible or added, so one that was never
        // shown or is already gone is left alone.
        if (sheet != null && (sheet.isVisible || sheet.isAdded)) {
            sheet.T0()
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        isAttachCompleted = true
    }

    fun bindBlock() {
        // With no block, the screen view is logged with id 0.
        analytics.logViewBlockScreen(block?.blockId ?: 0)
        binding.confirmLayout.visibility = View.GONE
        binding.constraintRoot.visibility = View.GONE
        binding.cardLayout.visibility = View.VISIBLE
        binding.priceLabel.text = context.getString(R.string.collect_text)
        val depotName = block?.depotName ?: context.getString(R.string.depot)
        binding.valueText.text = depotName
        val blockLocation = presenter.getBlockLocation(block)
        binding.statusText.text = block?.getPickupAddressOne(context, blockLocation)
        binding.detailText.text = block?.getPickupAddressTwo(context, blockLocation)
        // A started block hides the title and subtitle, but the subtitle text is still filled in
        // below.
        if (block?.hasStarted() == true) {
            binding.subtitleText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }
        binding.subtitleText.text = DateUtils2.formatTime12(block?.startTime)
        // A null block throws here, so bindBlock needs a block to be set.
        binding.blockSummaryView.setupView(block!!)
        ViewUtils.setClickListener(binding.declineButton) { onRefreshClick() }

        // Initialize the start button with the current route state.
        updateStartButtonState()
        setupLongClickListeners()

    }

    suspend fun packagesCollected() {
        // Returns early without a stop or gig id, because the lookups below dereference
        // stopDetail.
        stopDetail?.gig?.id ?: return
        // The Room read runs on the IO dispatcher. Missing attempt data counts as no pickup
        // attempt.
        val hasPickupAttempt = withContext(Dispatchers.IO) {
            val attemptData =
                presenter.roomRepository.getAttemptData(stopDetail!!.gig.id)
            attemptData?.pickupAttempted == true
        }
        if (hasPickupAttempt) {
            binding.materialButton.text = context?.getText(R.string.complete)
        }
        deliveryActionView?.applyState(ActiveActionView.ActionState.COMPLETE)
        // Missing stop data counts as unconfirmed items, which leaves the action AVAILABLE and
        // clickable. Confirmed items make it COMPLETE. This state replaces the one applied above.
        val state =
            if (presenter.roomRepository.getStopData(stopDetail!!.gig.id)?.itemsConfirmed != true) ActiveActionView.ActionState.AVAILABLE else ActiveActionView.ActionState.COMPLETE
        if (state == ActiveActionView.ActionState.AVAILABLE) {
            deliveryActionView?.setOnClickListener { onCollectPackagesClick(it) }
        }
        deliveryActionView?.applyState(state)
    }

    fun removeRouteGigs() {

        // When navigation terms are needed, only the markers are cleared. Otherwise each gig logs
        // a start, and the stored value is cleared before entering en route to pickup.
        if (needsNavigationTerms()) {
            presenter.clearMarkers()
        } else {
            for (gigDetail in stopDetail!!.gigDetails) {
                analytics.logStartGig(gigDetail.id)
            }
            presenter.localDataSource.saveValue("")
            presenter.enrouteToPickupController(driverRoute!!.gigIds, true)
        }
    }

    fun updateCollectState(isPackageAttempt: Boolean) {
        // Label order: a pickup attempt wins, then pickup, then return or secure handoff, else
        // collect packages.
        binding.materialButton.text = if (isPackageAttempt) {
            context.getString(R.string.complete)
        } else if (stopDetail!!.isPickup) {
            context!!.getString(R.string.deliver_complete)
        } else if (stopDetail!!.isReturn || stopDetail!!.isSecureHandoff) {
            context.getText(R.string.attempt_to_deliver)
        } else {
            context.getText(R.string.collect_packages)
        }
        deliveryActionView?.setType(if (!isPackageAttempt) ActiveActionView.ActionType.COLLECT_PACKAGES else ActiveActionView.ActionType.COLLECT_PACKAGES_ATTEMPT)

        binding.priceLabel.text = if (stopDetail!!.isReturn) context.getString(R.string.return_package_to_sender) else if (stopDetail!!.gig.settings?.returnSenderUps == true) {
            if (stopDetail != null && stopDetail!!.isLabelPickup) context.getString(R.string.take_photos_return_package) else if (!isPackageAttempt) context.getString(
                R.string.collect_label) else context.getString(R.string.collect_parcel_and_label)
        } else {
         context.getString(R.string.collect_parcel)
        }
    }

    suspend fun shouldCompleteButton() {
        val attemptData =
            presenter.roomRepository.getAttemptData(stopDetail!!.gig.id)
        val hasPickupAttempt = attemptData?.pickupAttempted ?: false
        binding.materialButton.text = if (hasPickupAttempt) {
            context.getString(R.string.complete)
        } else if (stopDetail!!.isPickup) {
            context!!.getString(R.string.deliver_complete)
        } else if (stopDetail!!.isReturn || stopDetail!!.isSecureHandoff) {
            context.getText(R.string.attempt_to_deliver)
        } else {
            context.getText(R.string.collect_packages)
        }
        // Launched in viewScope, so this function returns without waiting for it.
        viewScope.launch {
            shouldCompleteButton2()
        }
    }

}
