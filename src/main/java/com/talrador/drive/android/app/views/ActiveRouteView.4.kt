package com.talrador.drive.android.app.views

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.R
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.CreationContext
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomePresenter
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.actions.driver.DriverActionsFragment
import app.binding.BlockDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.analytics.events.PerformGigAnalytics

class ActiveRouteView : ConstraintLayout {
    lateinit var binding: BlockDetailBinding
    private lateinit var presenter: HomePresenter
    private var stopDetail: StopDetail? = null
    private var driverRoute: DriverRoute? = null
    private var block: Block? = null
    private var firstActionView: ActiveActionView? = null
    private var secondActionView: ActiveActionView? = null
    private var thirdActionView: ActiveActionView? = null
    private var fourthActionView: ActiveActionView? = null
    private var fifthActionView: ActiveActionView? = null
    private var supportFragment: SupportFragment? = null
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private var driverActionsFragment: DriverActionsFragment? = null
    private val analytics: PerformGigAnalytics
    private val scope2: CoroutineScope
    private val jobs: List<Job>
    private val callback: (Any?) -> Unit

    /**
     * Shows each IQS photo error at most once per photo id unless isForce is set. The id is marked
     * seen before the sheet is built, so a sheet that later fails to show still counts as seen.
     */
    private fun showIqsIssueBottomSheet(
        iqsPhotoStatus: PhotoUploadStatus,
        isForce: Boolean,
    ) {
        if (presenter
                .localDataSource
                .hasSeenIqsErrorPhoto(iqsPhotoStatus.photoId) && !isForce
        ) {
            return
        }
        presenter
            .localDataSource
            .addSeenIqsErrorPhoto(iqsPhotoStatus.photoId)
        scope2.launch {
            try {
                // Looks for a sheet already on screen: first the held field, then the tag in the
                // home fragment's child, parent and own managers, so a second error does not stack
                // a second sheet.
                var frag =
                    photoIssueSheet
                        ?: homeFragment?.childFragmentManager?.findFragmentByTag("DelivPhotoIssueFrag")
                        ?: homeFragment?.parentFragmentManager?.findFragmentByTag("DelivPhotoIssueFrag")
                        ?: homeFragment?.fragmentManager?.findFragmentByTag("DelivPhotoIssueFrag")
                if (frag is DeliveryPhotoIssueBottomSheetFragment && (frag.isVisible || frag.isAdded)) {
                    photoIssueSheet?.dismiss()
                }
            } catch (ex: Exception) {
                // A failed lookup is only logged; a new sheet is still created below.
                Log.d("error", "no fragment exists: ${ex.message}")
            }
            var count = 0
            // Waits for isFlagSet at most 5 times 150 ms, about 750 ms, then shows the sheet
            // whether or not the flag is set.
            while (!isFlagSet && count < 5) {
                count++
                delay(150)
            }
            photoIssueSheet =
                DeliveryPhotoIssueBottomSheetFragment.newInstance(
                    DeliveryConfirmationPromptsView.Step.ITEMS,
                    false,
                    iqsPhotoStatus.errorTitle,
                    iqsPhotoStatus.errorString,
                )
            photoIssueSheet?.apply {
                // Not cancelable, so back press or an outside tap cannot close it; the driver must
                // act on the error.
                isCancelable = false
                // Home fragment is the target with request code 10000, so the sheet's result is
                // delivered there.
                setTargetFragment(homeFragment, 10000)
            }
            photoIssueSheet?.show(fragmentManager, "DelivPhotoIssueFrag")
        }
    }

    suspend private fun validateStopDetail(): Boolean {
        // Needs stopDetail set; the !! throws if it is null.
        return ValidationUtils.hasAllSignature(presenter.localDataSource, stopDetail!!, presenter.roomRepository)
    }

    private fun updateCreationContextBanner() {
        when (stopDetail!!.gig.creationContext) {
            CreationContext.SUBSTITUTION -> {
                this.binding.returnInfoView.visibility = View.VISIBLE
                this.binding.separator.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.yellow,
                    )
                ViewUtils.applyTint(
                    context = context,
                    uiElement = this.binding.returnInfoView,
                    color = R.color.yellow,
                    alpha = 1f,
                )
                this.binding.logoImage.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.darkYellow,
                    )
                this.binding.subCaptionText.text =
                    context.getString(
                        R.string.banner_caption_substitution,
                    )
                this.binding.captionText.text =
                    context.getString(
                        R.string.banner_change_detail_substitution,
                    )
            }

            CreationContext.DPS -> {
                val senderName = stopDetail!!.gig.sender.preferredName
                this.binding.returnInfoView.visibility = View.VISIBLE
                this.binding.separator.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.orange,
                    )
                ViewUtils.applyTint(
                    context = context,
                    uiElement = this.binding.returnInfoView,
                    color = R.color.orange,
                    alpha = 1f,
                )
                this.binding.logoImage.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.darkOrange,
                    )
                this.binding.subCaptionText.text =
                    context.getString(
                        R.string.banner_caption_dps,
                    )
                this.binding.captionText.text =
                    context.getString(
                        R.string.banner_change_detail_dps,
                        senderName,
                    )
                // Only the DPS banner gets a click listener, which opens the post-pickup
                // cancellation sheet.
                this.binding.returnInfoView.setOnClickListener { view ->
                    showPostPickupCancellation(this, view)
                }
            }

            CreationContext.UNMANAGED -> {
                this.binding.returnInfoView.visibility = View.VISIBLE
                this.binding.separator.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.yellow,
                    )
                ViewUtils.applyTint(
                    context = context,
                    uiElement = this.binding.returnInfoView,
                    color = R.color.yellow,
                    alpha = 1f,
                )
                this.binding.logoImage.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.darkYellow,
                    )
                this.binding.subCaptionText.text =
                    context.getString(
                        R.string.banner_caption_unmanaged,
                    )
                this.binding.captionText.text =
                    context.getString(
                        R.string.banner_change_detail_unmanaged,
                    )
            }

            CreationContext.SHOPPER_REPLACEMENT -> {
                this.binding.returnInfoView.visibility = View.VISIBLE
                this.binding.separator.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.orangeYellow,
                    )
                ViewUtils.applyTint(
                    context = context,
                    uiElement = this.binding.returnInfoView,
                    color = R.color.orangeYellow,
                    alpha = 1f,
                )
                this.binding.logoImage.backgroundTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.darkOrangeYellow,
                    )
                this.binding.subCaptionText.text =
                    context.getString(
                        R.string.banner_caption_shopper_replacement,
                    )
                this.binding.captionText.text =
                    context.getString(
                        R.string.banner_caption_shopper_replacement_detail,
                    )
            }

            else -> {
                // Any other creation context hides the banner.
                this.binding.returnInfoView.visibility = View.GONE
            }
        }
    }

    private fun getReferenceLabel(gigDetail: GigDetail): String {
        // With truncation on, the label comes from the passed gig. With it off, it comes from the
        // stop's main gig, untrimmed.
        if (presenter.localDataSource.enableOrderTruncationAtDelivery) {
            var text =
                gigDetail.referenceId?.trim()
                    ?: gigDetail.title
            // Keeps the last 4 characters; shorter text stays whole. For example, "ABC-123456"
            // gives "3456", shown after the order string.
            text = text.takeLast(4)
            text = resources.getString(R.string.order) + " $text"
            return text
        } else {
            return stopDetail!!.gig.refId ?: stopDetail!!.gig.title
        }
    }

    suspend private fun allStopLabelsCollected(): Boolean {
        // No stop detail means nothing is collected. An empty gig list yields true.
        val detail = stopDetail ?: return false

        var collected = true
        detail.gigDetails.forEach { gig ->
            val photos = getBarcodesScanned(gig.id) ?: arrayListOf()
            val pickupBarcodes = gig.pickupBarcodes
            // A gig with no expected pickup barcodes counts as not collected. The loop does not
            // stop early, so every gig is checked.
            if (pickupBarcodes == null || !containsAll(pickupBarcodes, photos)) {
                collected = false
            }
        }
        return collected
    }

    private fun showPostPickupCancellation(
        route: ActiveRouteView,
        c: View,
    ) {
        PostPickupCancellationFragment
            .newInstance(route.stopDetail!!.gig, false)
            .show(route.fragmentManager, "LongRouteConfirmationFragment")
    }

    private fun sendStopEvent() {
        // "block" is sent only when there is no stop detail; otherwise it is pickup or delivery.
        val type =
            stopDetail?.let {
                if (stopDetail?.isPickup == true) "pickup" else "delivery"
            } ?: run {
                "block"
            }
        // A missing block or consolidation id is logged as 0.
        val blockId = block?.blockId ?: 0
        val consId = stopDetail?.gig?.consolidationId ?: 0
        analytics.logContactBlockSupport(blockId, consId, type)
    }

    private fun isDetailValid(): Boolean {
        var detailValidation = true
        // True only when every label of the stop is confirmed; stopDetail must be set.
        if (!ValidationUtils.areAllLabelsConfirmed(
                stopDetail!!,
                presenter.localDataSource,
            )
        ) {
            detailValidation = false
        }
        return detailValidation
    }

    private fun hasActiveJobs(): Boolean {
        // True if any tracked job is still active.
        val jobCheck = jobs.firstOrNull { it.isActive == true }
        if (jobCheck != null) return true

        return false
    }

    suspend private fun sendPickupGigsEvent() {
        // Logs the string form of the consolidation ids, not each id separately.
        val pickupIds = stopDetail!!.consolidationIds.toString()
        val consId = stopDetail!!.gig.consolidationId
        val subjectId = stopDetail!!.gig.id
        analytics.logVerifyPickup(pickupIds)

        val shipmentType = resolveShipmentType(stopDetail!!.gigDetails)
        // Each verification mode logs its own event. Types not listed log only the verify-pickup
        // event above.
        when (shipmentType) {
            ShipmentItemView.Type.PHOTOSCAN -> {
                analytics.logPickupScanPhoto(consId, subjectId)
            }

            ShipmentItemView.Type.PHOTO -> {
                analytics.logPickupOrderPhoto(consId, subjectId)
            }

            ShipmentItemView.Type.SCAN -> {
                analytics.logPickupScan(consId, subjectId)
            }

            ShipmentItemView.Type.NONE -> {
                analytics.logVerifyPickupManual(consId, subjectId)
            }

            else -> {}
        }
    }

    private fun dismissLongRouteConfirmation(
        route: ActiveRouteView,
        frag: LongRouteConfirmationFragment,
        c: View,
    ) {
        // The route gigs are removed before the confirmation sheet is dismissed.
        route.removeRouteGigs()
        frag.dismiss()
    }
}
