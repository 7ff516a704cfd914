package com.talrador.drive.android.app.support

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.StringLatLng
import com.talrador.drive.android.app.data.model.SupportPath
import com.talrador.drive.android.app.data.remote.model.CancelCollectionBody
import com.talrador.drive.android.app.data.remote.model.CancelOfferBody
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@AndroidEntryPoint
class SupportFragment : HiltSupportFragment() {

    private var cancelNoWaitPath2: SupportPath? = null
    private var codePath: SupportPath? = null
    private var activePath: SupportPath? = null
    private var initialPath: SupportPath? = null
    private var consolidationItemPath: SupportPath? = null
    private var deliveryPath: SupportPath? = null
    private var itemAlreadyDeliveredPath: SupportPath? = null
    private var altPath: SupportPath? = null
    private var pickupIssuePath: SupportPath? = null
    private var supportPath: SupportPath? = null
    private var stopDetail: StopDetail? = null
    private var consolidations: ArrayList<Consolidation>? = null
    private var cancel = true
    private var countdown: Long = -1
    private var timeDiff: Long = -1
    private var lastButtonName: String? = null
    private var driverName: String? = null
    private var gigIndex = 0
    private var consolidationId = 0
    private var position = 0

    /**
     * Only checks that a contact time exists, ignoring the arrival time and the override.
     */
    private suspend fun hasContacted(): Boolean =
        repository.getRecipient(stopDetail!!.gig.id)?.recipientContacted?.isNotEmpty() == true

    private suspend fun hasRecipientContacted() : Boolean {
        val recipient = repository.getRecipient(stopDetail!!.gig.id)
        stopDetail!!.gig.getArrivedTime(stopDetail!!.isPickup)?.let { arrivalTime ->
            recipient?.recipientContacted?.let { recipientTime ->
                return if (recipient.recipientContactedOverride) {
                    // An override counts as contacted whatever the arrival time.
                    true
                } else {
                    DateTime.parse(recipientTime).k(arrivalTime)
                }
            }
        }
        // False when there is no arrival time or no contact record.
        return false
    }

    private val hasSharedConsolidation: Boolean get () {
        stopDetail!!.getGigDetail(gigIndex)?.let {gigDetail ->
            preferenceStore.driverRoute?.gigIds?.let { gigIds ->
                preferenceStore.getGigDetails(gigIds)?.filter { it.consolidationId == gigDetail.consolidationId }?.let {
                    // The count includes this gig itself, so it needs at least one other route gig
                    // with the same consolidation id.
                    return it.size > 1
                }
            }
        }
        return false
    }

    private fun anyGigIdMatches(gigIds: ArrayList<Int>): Boolean {
        for (gigId in gigIds) {
            if (presenter.isStackCompleted(gigId)) {
                // True at the first completed stack; an empty list gives false.
                return true
            }
        }
        return false
    }

    private val hasOptionalBarcodes get() = stopDetail!!.gig.optionalBarcodes.isNullOrEmpty().not()

    private suspend fun cancelBidWithReason() {
        //get the other reason
        val other = if(lastButtonName?.contains("other")==true) lastButtonName?.replace("other:", "") else ""
        val reason =  if(lastButtonName?.contains("other")==true) "other" else lastButtonName
        val body = CancelOfferBody(other, reason ?: "")
        if (hasScannedConsolidation()) {
            showSimpleAlert()
        } else {
            // first throws if no consolidation has consolidationId, so that id must be in the
            // list. A null list skips the request.
            consolidations?.first { it.id == consolidationId }?.let { consolidation ->
                presenter.cancelBidWithReason(consolidationId, consolidation.offer?.id, body)
            }
        }
    }

    private fun cancelCollection() {
        lifecycleScope.launch {
            // Returning here also ensures stopDetail is non-null for the !! further down.
            if (stopDetail?.gigDetails.isNullOrEmpty()) return@launch
            // Without a current location, nothing is stored and no cancellation is sent.
            val location = presenter.currentLocation ?: return@launch
            val cancellationText = getSupportMessage() ?: driverName
            val notes =
                getString(R.string.ppt_stack_abort_instructions, cancellationText )
            val unloadCodes = getTitleText() ?: ""
            val cancelData = CancelCollectionBody(
                notes,
                unloadCodes,
                codes = "",
                StringLatLng(location)
            )
            // Notes are stored locally for every gig before the cancellation request is made.
            stopDetail?.gigDetails?.forEach { gigDetail ->
                val stored =
                    presenter.roomRepository.storePickupNotes(gigDetail.id, notes, getTitleText() ?: "", true)
                Log.d("Pickup_attempt_test", "stored: $stored")
            }
            presenter.cancelCollection(stopDetail!!.gigDetails, cancelData)
            presenter.setFollowMode(true)
        }
    }
}
