package com.talrador.drive.android.app.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.SupportPath
import com.talrador.drive.android.app.data.remote.model.CancelOfferBody
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.views.SupportTransitionView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SupportFragment : Fragment() {
    enum class StartPath {
        DEFAULT, REMOVE_ME, RECIPIENT_UNAVAILABLE, PERMISSION_GRANTED, IDENTITY_ISSUE,
        IDENTITY_ISSUE_18, CANCEL_DECLINED, RETURN_DECLINED, VERIFY_OPTIONAL_SCAN_DELIVERY,
        PACKAGES_MISSING, PACKAGES_UNCLEAR, PACKAGE_NOT_SEALED,
        COLLECTION_ISSUE,
    }

    private var startPath: StartPath? = null
    private var currentPath: SupportPath? = null
    private var returnPath: SupportPath? = null
    private lateinit var pickupIssuePath: SupportPath
    private var gigItemPath: SupportPath? = null
    private var cancelPickupPath: SupportPath? = null
    private var attemptCollectionPath2: SupportPath? = null
    private var deliveryPath3: SupportPath? = null
    private var activePath: SupportPath? = null
    private var cancelCollectionPath: SupportPath? = null
    private var gigCancelPath: SupportPath? = null
    private var cancelWaitPath: SupportPath? = null
    private var altPath: SupportPath? = null
    private var cancelNoWaitPath2: SupportPath? = null
    private var escalationPath: SupportPath? = null
    private var timestamp: Long = 0

    private var gigIndex: Int = 0
    private var countdownValue: Long = 0
    private var elapsedMillis: Long = 0
    private var consolidationId: Int = 0
    private var choiceName: String? = null
    private var appMenuPath: String? = null
    private var countdownRunning: Boolean = false
    private var lastButtonName: String? = null
    /**
     * Read once on first use and kept for the fragment's lifetime.
     */
    private val block by lazy { preferenceStore.currentBlock }

    private var stopDetail: StopDetail? = null
    private fun hasRequiredBatchScan(): Boolean {
        return !stopDetail?.gig?.requiredBatchScan.isNullOrEmpty() && preferenceStore.enableMissingBagItemFlowAtDelivery
    }

    private fun `hasActiveRequests`(): Boolean {
        // Zero means no consolidation.
        return consolidationId != 0
    }

    private fun `submitCancelOffer`() {
        // Free-text "other:" reasons are sent as notes with the reason "other"
        val notes = if (lastButtonName?.contains("other") == true)
            // Only "other:" is stripped, so "other:late" gives notes "late" and reason "other". A
            // name that contains "other" without the colon is sent whole as notes.
            lastButtonName?.replace("other:", "")
        else ""

        val reason = if (lastButtonName?.contains("other") == true)
            "other" else lastButtonName

        // With no button name, notes and reason are both empty strings.
        presenter.endBlock(
            block,
            choiceName,
            stopDetail?.gigDetails,
            CancelOfferBody(notes, reason ?: "")
        )
    }

    private suspend fun `countdownTimer`(
        totalTime: Long,
        interval: Long,
        onTick: (millisLeft: Long) -> Unit,
        onFinish: () -> Unit
    ) {
        countdownRunning = true
        elapsedMillis = totalTime

        // Each tick reports the time left before waiting, so 3000 ms at 1000 ms steps ticks at
        // 3000, 2000 and 1000, then finishes with countdownValue at 0. A total of 2500 ticks at
        // 2500, 1500 and 500 and ends at -500. A total of zero or less finishes at once without a
        // tick.
        while (elapsedMillis > 0) {
            onTick(elapsedMillis)
            delay(interval)
            elapsedMillis -= interval
            countdownValue = elapsedMillis
        }

        onFinish()
    }

    private fun `messageSupport`(salesForceChat: Boolean) {
        lifecycleScope.launch {
            val checkResult = checkCollectionIssue()
            MessagingFragment.newInstance(
                salesForceChat,
                stopDetail,
                getConsolidations(),
                checkResult
            ).show(requireActivity().supportFragmentManager, "MessagingFragment")
        }
    }

    private suspend fun `createReturnGig`() {
        if (choiceName.isNullOrEmpty()) {
            showTransitionView(SupportTransitionView.Type.ERROR, null)
            return
        }
        val currentLocation = presenter.currentLocation
        // Without a known location nothing is reported and no error view is shown.
        if (currentLocation == null) return
        // Returns away from the delivery location need confirmation when the preference asks for it
        val isUserNearPostCode =
            isWithinGeofence(currentLocation, stopDetail!!.gig.deliveryLocation, false)
        if (!isUserNearPostCode && preferenceStore.blockReturnAwayFromDelivery) {
            showConfirmDialog()
            return
        }
        // A positive gigIndex reports just that gig, or nothing if the stop has no gig at that
        // index. Failure reasons report only the gigs that need a signature. Otherwise every gig
        // on the stop is reported.
        val gigItem: List<GigDetail> = if (gigIndex > 0) {
            val gigDetail = stopDetail?.getGigDetail(gigIndex)
            if (gigDetail == null) ArrayList<GigDetail>() else arrayListOf(gigDetail)
        } else if (ValidationUtils.isFailureReason(lastButtonName)) {
            stopDetail?.gigDetails?.filter { requiresSignature(it.id) } ?: ArrayList()
        } else {
            stopDetail?.gigDetails ?: ArrayList()
        }
        // The outcome text is rebuilt for each gig, and each gig gets its own report.
        gigItem.forEach { gig ->
            var outcome = getString(R.string.reported_outcome, choiceName)
            if (getAdditionalInfoInput().isNotEmpty()) {
                outcome += " " + getAdditionalInfoInput()
            }
            if (getSenderSupportName().isNotEmpty()) {
                outcome += " " + getString(R.string.sender_update_support, getSenderSupportName())
            }
            presenter.showBlockError(gig.id, lastButtonName.orEmpty(), outcome)
        }
    }

    private fun hasQualifyingBlock(): Boolean {
        return preferenceStore.getAssignedBlocks()
            .orEmpty()
            .any { block ->
                DateUtils2.isBlockActive(block)
            }
    }

    private suspend fun `submitPickupIssue`() {
        showViews(pickupIssuePath.views)
    }

    private fun `requiresScan`(): Boolean {
        return (!stopDetail?.gig?.requiredBatchScan.isNullOrEmpty() || !preferenceStore.miRouteDetailsKeys.isNullOrEmpty()) && preferenceStore.enableExtraItemFlowAtDelivery
    }

    private fun `isSupportRequired`(gigId: Int): Boolean {
        // A gigId of 0 checks every gig on the stop.
        val gigIds = if (gigId == 0) ArrayList(stopDetail!!.gigIds) else arrayListOf(gigId)
        return requiresSignature() || anyGigIdMatches(gigIds)
    }
}
