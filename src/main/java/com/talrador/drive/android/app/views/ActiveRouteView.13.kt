package com.talrador.drive.android.app.views

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.R
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ViewUtils
import databinding.ActiveRouteViewBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layout.GigRequirementsBottomsheet
import layout.GigRequirementsBottomsheet.Companion.Requirement
import layout.GigRequirementsBottomsheet.Companion.RequirementType

class ActiveRouteView: ConstraintLayout {
    var block: Block? = null
    lateinit var binding: ActiveRouteViewBinding

    private lateinit var presenter: HomeView
    private var disposable = N9.a_2()
    private var stopDetail: StopDetail?=null
    private var driverRoute: DriverRoute?=null
    private var pickupActionView: ActiveActionView?=null
    private var deliveryActionView: ActiveActionView? = null
    private var returnActionView: ActiveActionView? = null
    private var deliveryActionView2: ActiveActionView? = null
    private var arrivalActionView: ActiveActionView? = null
    private var confirmActionView: ActiveActionView? = null
    private var supportFragment: SupportFragment?=null
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private val jobs: MutableList<Job> = mutableListOf()
    private val backgroundScope = CoroutineScope(Dispatchers.IO)

    fun updateConsolidationVisibility() {
        val gigIds     = stopDetail?.gigIds ?: arrayListOf()
        val conIds     = stopDetail?.consolidationIds ?: arrayListOf()
        val hasArrived = stopDetail?.hasArrived() ?: false
        val isDelivery = stopDetail?.isPickup?.not() ?: false
        val accessKeys = presenter.localDataSource.getAccessCodes()
        val keys = accessKeys?.keys ?: emptySet()

        val intersection = keys.intersect(gigIds)

        // Only the codes of the first gig id that has an access-code entry are checked; the button
        // appears only for a delivery stop whose codes are non-empty.
        if (intersection.isNotEmpty() && accessKeys != null) {
            val codes = accessKeys[intersection.first()]

            if (!codes.isNullOrEmpty() && isDelivery) {
                binding.accessCodesButton.visibility = View.VISIBLE
                ViewUtils.setOnSafeClickListener(binding.accessCodesButton) {
                    showAccessKeyBottomsheet(
                        hasArrived, gigIds, conIds
                    )
                }
                // Returning here keeps the button visible; every other path falls through and
                // hides it.
                return
            }
        }
        binding.accessCodesButton.visibility = View.GONE
    }

    fun setupLongClickListeners() {
        val location = presenter.getBlockLocation(block)

        binding.pickupAddressName.setOnLongClickListener {
            onPickupAddressClick(location, it)
        }

        binding.pickupAddressLine.setOnLongClickListener {
            onDeliveryAddressClick(location, it)
        }

        // Only an address that reports itself invalid skips the click handler. A null block or
        // null address does not equal false, so it still gets the listener.
        if (block?.getPickupAddress(location)?.isValid() == false) {
            applyMarginEnd()
        }else {
            binding.pickupAddressLayout.setOnClickListener {
                openAddressFragment(location, it)
            }
        }
    }

    fun updateStartButtonState() {
        binding.startBlockNotice.visibility = View.GONE

        // A null block fails this check and the auto-dispatch check below, so it ends in the last
        // branch and shows the refresh button.
        if (block?.hasStarted() == false) {
            binding.refreshButton.visibility = View.GONE
            ViewUtils.setOnSafeClickListener(binding.startButton) {
                onStartBlockFinished()
            }
            // A null proximity result counts as not near the pickup.
            if (block?.isNearPickup(presenter.currentLocation) != true
                && presenter.localDataSource.isEarlyStartRestricted()) {

                val titleId = when(block?.zone) {
                    null -> R.string.spoke_offsite_text
                    else -> R.string.early_zone_driver
                }
                val title = context.getString(titleId)

                if (block?.isWithinStartBlockTime() == false) {
                    // The block is non-null here because the check above returned false rather
                    // than null.
                    val time = DateUtils2.formatTime(block!!.arriveTime)
                    val detail = context.getString(R.string.early_driver_no_wait_reports, time)

                    clearStartButtonAnimation()
                    // After three seconds, fade the disabled-start text towards the detail text
                    disposable.b(
                        M9.d_2.d(3L, TimeUnit.SECONDS)
                            .j(V9.a_2.b())
                            .e(V9.a_2.c())
                            .g({
                                val anim = AlphaAnimation(1.0F, 0.0F)
                                anim.setAnimationListener(createAnimationListener(title, detail, binding.ccStartButtonDisabledText))
                                anim.duration = 500
                                binding.startButtonDisabledContent.startAnimation(anim)
                            }, { error -> error.printStackTrace() })
                    )
                }

                // The title is shown at once; the delayed fade above only fires when the block is
                // outside its start window.
                binding.ccStartButtonDisabledText.text = title
                binding.ccStartButtonDisabledText.isSelected = true
                binding.startButtonDisabled.visibility = View.VISIBLE
                binding.startButton.visibility = View.GONE
            } else if (block?.isWithinStartBlockTime() == true) {
                binding.startButtonDisabled.visibility = View.GONE
                binding.startButton.visibility = View.VISIBLE
                binding.startButton.requestLayout()
                // The listener removes itself on its first call, so refreshRoute runs after the
                // next layout pass rather than on every pass.
                binding.startButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        refreshRoute()
                    }
                })
            } else {
                // Reached when the start-time check is false or null; the block is non-null
                // because hasStarted() returned false above.
                val time = DateUtils2.formatTime(block!!.arriveTime)
                binding.ccStartButtonDisabledText.text = context.getString(R.string.start_upcoming_block, time)
                binding.ccStartButtonDisabledText.isSelected = true
                binding.startButtonDisabled.visibility = View.VISIBLE
                binding.startButton.visibility = View.GONE
            }
        } else if (block?.useAutoDispatch == false) {
            // A period is appended to the string resource text.
            binding.ccStartButtonDisabledText.text = context.getString(R.string.block_not_start_yet) + "."
            binding.ccStartButtonDisabledText.isSelected = true
            binding.startButtonDisabled.visibility = View.VISIBLE
            binding.startButton.visibility = View.GONE
        } else {
            ViewUtils.setOnSafeClickListener(binding.refreshButton) {
                onRefreshRequested()
            }
            binding.refreshButton.visibility = View.VISIBLE
            binding.startButtonDisabled.visibility = View.GONE
            binding.startButton.visibility = View.GONE
        }
    }

    fun onStartGigClicked() {
        // Requirements are collected in a fixed order: consolidation ones first, then long route,
        // then early pickup. A null driverRoute throws here.
        val requirements = arrayListOf<Requirement>().apply {
            addAll(consolidationRequirements)
            if (driverRoute!!.isLongRoute) add(Requirement.LONG_ROUTE)
            if (isEarlyArrivalExpired()) add(Requirement.EARLY_PICKUP)
        }

        // No requirement calls handleRequirement() with no argument, one is handled directly, and
        // two or more open the bottom sheet, whose result returns to activeFragment under request
        // code 1002.
        if (requirements.isEmpty()) handleRequirement()
        else if (requirements.size < 2) handleRequirement(requirements.first())
        else {
            GigRequirementsBottomsheet
                .newInstance(stopDetail, driverRoute, RequirementType.START_GIG)
                .apply { setTargetFragment(activeFragment, 1002) }
                .g1(fragmentManager, "ActiveRouteRequirements")
        }
    }

    fun isSliderComplete(): Boolean {
        return binding.slider.isCompleted()
    }

    /**
     * Each gig is marked completed one by one; the pickup action still becomes COMPLETE when the
     * stop has no gig ids.
     */
    fun completeGigs() {
        val gigIds = stopDetail?.gigIds ?: emptyList()
        gigIds.forEach { gigId ->
            presenter.roomRepository.updateGigCompleted(gigId, true)
        }

        pickupActionView?.setStateWithDefaults(state = ActiveActionView.ActionState.COMPLETE)
    }

    suspend fun completeButtonPermissionCheck() {
        if (stopDetail!!.isPickup) {
            val returnSenderUps   = stopDetail?.gig?.settings?.returnSenderUps == true
            // Both conditions must hold: the setting must be true and isLabelPickup must be
            // exactly false, so a null label flag is not a UPS return.
            val isUpsReturn       = returnSenderUps && stopDetail?.isLabelPickup == false
            val fulfillmentRecord = presenter.roomRepository.getFulfillmentRecord(stopDetail!!.gig.id)

            // An earlier pickup attempt means the pickup is completed instead of confirmed again.
            if (fulfillmentRecord?.pickupAttempted == true) {
                presenter.completePickup(stopDetail!!.gigDetails)
            } else {
                presenter.confirmPickup(stopDetail!!.gigIds, isUpsReturn = isUpsReturn)
            }
        } else if (stopDetail!!.hasEvent(EventType.DELIVERY_DETAILS_ADDED)) {
            if (isSingleStopRouteEligible()) {
                showExtraItems(true)
            } else {
                // While a confirmation job is still active, repeated taps launch nothing.
                if (hasActiveJobs().not()) {
                    // The confirmation runs on the IO dispatcher, off the main thread.
                    val job = backgroundScope.launch {
                        presenter.confirmDeliveryWithDetails(stopDetail!!.gigIds, gigDetails = stopDetail!!.gigDetails)
                    }
                    jobs.add(job)
                    // If the job has already finished, invokeOnCompletion runs the handler right
                    // away, so the job is in the list before the handler sees it.
                    job.invokeOnCompletion { throwable ->
                        onJobFinished(job, throwable)
                    }
                }
            }
        } else {
            if (isSingleStopRouteEligible()) {
                showExtraItems(false)
            } else {
                if (hasActiveJobs().not()) {
                    val job = backgroundScope.launch {
                        presenter.confirmDelivery(
                            stopDetail!!.gigIds,
                            returnSenderUps = stopDetail?.gig?.settings?.returnSenderUps ?: false
                        )
                    }
                    jobs.add(job)
                    job.invokeOnCompletion { throwable ->
                        onJobCancelled(job, throwable)
                    }
                }
            }
        }
    }

    fun setupActionButtons() {
        returnActionView?.let { actionView: ActiveActionView ->
            actionView.setOnClickListener { onNoOpClick(it) }
            actionView.setStateWithDefaults(ActiveActionView.ActionState.COMPLETE)
        }

        deliveryActionView?.let { actionView: ActiveActionView ->
            actionView.setOnClickListener { onLabelsVerifiedClick(actionView, it) }
            actionView.setStateWithDefaults(state = ActiveActionView.ActionState.AVAILABLE, drawableRes = R.drawable.ic_lightning)
        }
    }

    fun showReturnCreatedBottomsheet() {
        ReturnCreatedBottomsheet.newInstance().g1(
            fragmentManager,
            "ReturnCreatedBottomsheetFragment"
        )
    }

    fun dismissSupportFragment() {
        // The tag lookup runs only while no fragment is cached. The safe cast yields null if the
        // tag is missing or of another type, and then T0 is skipped.
        if (supportFragment == null)
            supportFragment = fragmentManager.findFragmentByTag("SupportFragment") as? SupportFragment
        supportFragment?.T0()
        // The support flow restarts on the return-declined path whether or not a fragment was
        // found.
        startSupportFragment(SupportFragment.StartPath.RETURN_DECLINED)
    }

}
