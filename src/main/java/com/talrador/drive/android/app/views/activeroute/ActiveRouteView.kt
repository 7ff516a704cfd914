/*
 * Handles taps on a route stop's action cards. Each handler either runs the stop's action
 * (handoff, delivery verification, location photo, notes, order verify dialog, signature, support
 * messaging) or, when its card carries a lock that reports locked, records the gig's reference, id
 * and license id with the photo tracker and applies that lock instead. The repository supplies
 * license and signature data, and the host fragment manager shows the dialogs. The lateinit fields
 * must be assigned before any handler runs, or reading them throws
 * UninitializedPropertyAccessException.
 */
package com.talrador.drive.android.app.views.activeroute

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.views.OrderVerifyDialog
import com.talrador.drive.android.data.local.LocalRepository
import com.talrador.drive.android.data.model.StopDetail
import unnamed.CardLock
import unnamed.StopCard

class ActiveRouteView {

    private lateinit var repository: LocalRepository
    private lateinit var messagingSource: MessagingSource
    /**
     * Read only by handleNotesTypeClick: when null, a locked notes card still applies its lock but
     * records nothing.
     */
    private var selectedStopDetail: StopDetail? = null
    private lateinit var photoTracker: PhotoTracker
    private lateinit var hostFragmentManager: FragmentManager

    private fun currentCard(): StopCard? = null
    private fun findCard(actionType: ActionType): StopCard? = null
    private fun applyLock(lock: CardLock, withInputs: Boolean, withOpenFragment: Boolean) {}
    private fun hasHandoffType(stopDetail: StopDetail): Boolean = false
    private fun handoffWithConfirm(view: ActiveRouteView, stopDetail: StopDetail) {}
    private fun handoffWithoutConfirm(view: ActiveRouteView, stopDetail: StopDetail) {}
    private suspend fun determineDeliveryVerified(): Boolean = false
    private suspend fun determineVerifyDelivery(list: List<Any>, verified: Boolean, index: Int) {}
    /**
     * Reads the given view's photoTracker, so it throws if that field was never assigned.
     */
    private fun tracker(view: ActiveRouteView) = view.photoTracker
    private fun clearNotes(note: String?) {}
    private suspend fun prepareOrderVerify() {}
    private fun targetFragment(view: ActiveRouteView): Fragment? = null
    private fun fragmentManager(view: ActiveRouteView): FragmentManager = view.hostFragmentManager
    private fun showStopDetailWithoutLock(stopDetail: StopDetail, b: Boolean) {}
    private fun showSignature(view: ActiveRouteView, url: String, a: Any?, b: Any?, c: Int) {}

    suspend fun handleBlockerEventFromSlide(event: Any?) {}

    suspend fun hasArrivedForDeliveryActions(stopDetail: Any?, b: Boolean): Boolean = false

    suspend fun lockCards(locked: Boolean) {}

    suspend fun missingConfirmedItems(): Boolean = false

    suspend fun handleConfirmHandoffTypeClick(stopDetail: StopDetail) {
        val card = currentCard()
        val lock = card?.lock
        // A locked card records the tap and applies the lock instead of running the handoff.
        if (lock == null || !lock.isLocked()) {
            if (hasHandoffType(stopDetail)) {
                handoffWithConfirm(this, stopDetail)
            } else {
                handoffWithoutConfirm(this, stopDetail)
            }
            return
        }
        // A gig with no stored license is still recorded, with an empty license id.
        val licenseId = repository.licenseFor(stopDetail.getFirstGig().id)?.licenseId ?: ""
        tracker(this).record(stopDetail.getFirstGig().referenceId, stopDetail.getFirstGig().id, licenseId)
        applyLock(lock, withInputs = true, withOpenFragment = false)
    }

    suspend fun handleDeliveryTypeClick(stopDetail: StopDetail) {
        // There is no lock check here, so a delivery tap always goes straight to verification.
        val verified = determineDeliveryVerified()
        val gigDetails = stopDetail.getGigDetails()
        val index = stopDetail.getIndex()
        determineVerifyDelivery(gigDetails, verified, index)
    }

    suspend fun handleLocationPhotoTypeClick(stopDetail: StopDetail) {
        // Prefers the location-photo card's lock and falls back to the current card when no such
        // card is found.
        val card = findCard(ActionType.LOCATION_PHOTO) ?: currentCard()
        val lock = card?.lock
        if (lock == null || !lock.isLocked()) {
            showStopDetailWithoutLock(stopDetail, false)
            return
        }
        val licenseId = repository.licenseFor(stopDetail.getFirstGig().id)?.licenseId ?: ""
        tracker(this).record(stopDetail.getFirstGig().referenceId, stopDetail.getFirstGig().id, licenseId)
        // Unlike the handoff and notes paths, this lock also opens its fragment.
        applyLock(lock, withInputs = true, withOpenFragment = true)
    }

    suspend fun handleNotesTypeClick() {
        val card = currentCard()
        val lock = card?.lock
        if (lock == null || !lock.isLocked()) {
            clearNotes(null)
            return
        }
        // Notes get no stop argument, so the selected stop supplies the gig identifiers for
        // recording.
        val selected = selectedStopDetail
        if (selected == null) {
            applyLock(lock, withInputs = true, withOpenFragment = false)
            return
        }
        val licenseId = repository.licenseFor(selected.getFirstGig().id)?.licenseId ?: ""
        tracker(this).record(selected.getFirstGig().referenceId, selected.getFirstGig().id, licenseId)
        applyLock(lock, withInputs = true, withOpenFragment = false)
    }

    suspend fun handlePickupTypeClick() {
        prepareOrderVerify()
        val bundle = Bundle()
        // The dialog starts in the not-completed state, and setTargetFragment passes 4 as the
        // request code that comes back with its result.
        bundle.putBoolean("OrderVerifyDialog.Completed", false)
        val fragment = OrderVerifyDialog()
        fragment.arguments = bundle
        fragment.setTargetFragment(targetFragment(this), 4)
        fragment.show(fragmentManager(this), "OrderVerifyDialog")
    }

    suspend fun handleSignatureTypeClick(stopDetail: StopDetail) {
        val gigDetail = stopDetail.getFirstGig()
        // Tracking starts before the signature lookup, and this path never checks a card lock.
        tracker(this).startTracking(gigDetail.referenceId, gigDetail.id)
        val record = repository.signatureRecordFor(gigDetail.id)
        val details = repository.signatureDetailsFor(gigDetail.id)
        // The stored record's URL wins over the details URL, and with neither an empty URL is
        // passed on.
        val url = record?.url ?: details?.url ?: ""
        showSignature(this, url, null, null, 14)
    }

    suspend fun messageSupport() {
        val messages = messagingSource.messages()
        // Copies the messages into an ArrayList for the fragment, while a null result is passed
        // through as null.
        val data = messages?.let { ArrayList(it) }
        MessagingFragment.newInstance(true, null, null, data)
            .show(fragmentManager(this), "MessagingFragment")
    }
}
