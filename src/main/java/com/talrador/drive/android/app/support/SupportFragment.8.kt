package com.talrador.drive.android.app.support

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.data.model.Address
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.SupportPath
import com.talrador.drive.android.app.data.model.SupportView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SupportFragment : HiltSupportFragment() {

    private var appMenuPath: String? = null

    private var activePath: SupportPath? = null
    private var collectionPath: SupportPath? = null
    private var chatPath: SupportPath? = null
    private var deliveryPath2: SupportPath? = null
    private var gigIndex: Int = 0
    private var stopDetail: StopDetail? = null
    private var arrivalPath2: SupportPath? = null
    private var defaultDeliveryWaitTime: Int = 0
    private var consolidationId: Int = 0
    private var confirmPath: SupportPath? = null
    private var elapsedMillis: Long = 0L
    private var pendingCount: Int = 0
    private var consolidationPath: SupportPath? = null
    private var packageNotSealedPathAlt: SupportPath? = null
    private var timestamp: Long = 0L
    private var cancelNoWaitPath2: SupportPath? = null
    private var cancelDeclinedPath2: SupportPath? = null
    private var identityIssuePath: SupportPath? = null

    private val binding3 = lazy { TODO() }

    /**
     * Maps each condition type to its predicate. Because the `when` is an expression over the
     * enum, a new type won't compile until it gets a branch. SENDER_CONTACT_REQUIRED,
     * ADDITIONAL_INFO_NEEDED and CANCEL_PAY are negations, so they hold when the stored value is
     * absent. ITEM_CHOICE and HAS_BAG_WITH_ITEMS share one check.
     */
    private suspend fun checkCondition(condition: SupportView.Condition.Type): Boolean = when (condition) {
        SupportView.Condition.Type.APPROACHED -> isNearStop()
        SupportView.Condition.Type.ARRIVED -> isNearArrival()
        SupportView.Condition.Type.WAITED -> hasWaitTimerElapsed()
        SupportView.Condition.Type.CONTACTED -> hasContacted()
        SupportView.Condition.Type.ARRIVED_CONTACTED -> hasRecipientContacted()
        SupportView.Condition.Type.SIGNATURE_REQUIRED -> requiresSignature()
        SupportView.Condition.Type.ARRIVED_WAITED -> isNearArrival() && hasWaitTimerElapsed()
        SupportView.Condition.Type.IDENTITY_REQUIRED -> {
            // Passes a fresh copy of gigIds, so the check cannot alter the stop's own list. Throws
            // if stopDetail is null.
            val gigIds = ArrayList(stopDetail!!.gigIds)
            checkIdentityRequirement(gigIds)
        }
        SupportView.Condition.Type.AGE_18__REQUIRED -> needsAgeCheck()
        SupportView.Condition.Type.SCAN_REQUIRED -> isIdScanRequired()
        SupportView.Condition.Type.RECIPIENT_REQUIRED -> checkRecipientRequirement()
        SupportView.Condition.Type.SIGNATURE_NO_IDENTITY -> shouldShowSignature()
        SupportView.Condition.Type.SENDER_PERMISSION_NEEDED -> senderPermissionNeeded()
        SupportView.Condition.Type.SENDER_PERMISSION_INPUT_NEEDED -> senderPermissionInputNeeded()
        SupportView.Condition.Type.SENDER_CONTACT_REQUIRED -> !hasSenderSupportContacted()
        SupportView.Condition.Type.ADDITIONAL_INFO_NEEDED -> !hasAdditionalInfoInput()
        SupportView.Condition.Type.CANCEL_PAY -> !hasSharedConsolidation()
        SupportView.Condition.Type.ON_BLOCK -> hasQualifyingBlock()
        SupportView.Condition.Type.GIG_CHOSEN -> hasSelectedGig()
        SupportView.Condition.Type.ITEM_CHOICE -> hasRequiredBatchScan()
        SupportView.Condition.Type.HAS_BAG_WITH_ITEMS -> hasRequiredBatchScan()
        SupportView.Condition.Type.HAS_BAG_WITH_EXTRA_ITEMS -> requiresScan()
        SupportView.Condition.Type.CONSOLIDATION_CHOSEN -> hasActiveRequests()
        SupportView.Condition.Type.OPTIONAL_DELIVERY_SCANS -> hasOptionalBarcodes()
        SupportView.Condition.Type.ALT_RETURN_ADDRESS -> hasReturnLocation()
        SupportView.Condition.Type.RETURN_CUSTOMER_HAS_NUMBER -> hasPickupAgent()
    }

    /**
     * Returns true only when a support record exists and its value is non-empty. A missing record
     * or a null value gives false.
     */
    private suspend fun hasSenderSupportContacted(): Boolean {
        val roomRepo = roomRepo
        val gigId = stopDetail!!.gig.id
        val support = roomRepo.getSupport(gigId)
        val contacted = support?.senderSupportContacted
        return if (contacted != null) contacted.length > 0 else false
    }

    private suspend fun hasSenderSupportName(): Boolean {
        val roomRepo = roomRepo
        val gigId = stopDetail!!.gig.id
        val support = roomRepo.getSupport(gigId)
        val name = support?.senderSupportName
        return if (name != null) name.length > 0 else false
    }

    private suspend fun checkForCancellationRequirement(): Boolean {
        val stopDetail = stopDetail ?: return false
        val wasEnroute = stopDetail.hasEvent(EventType.ENROUTE_TO_PICKUP)
        val arrived = stopDetail.hasArrived()
        val senderName = getSenderSupportName()
        // All four must hold. The elapsed time must be at most 5000 ms, and a blank or empty
        // sender support name makes this false.
        return wasEnroute && arrived && elapsedMillis <= 5000L && senderName.length > 0
    }

    /**
     * Steps are tried in order, and the first true result wins. The profile's skip-timer setting
     * bypasses waiting entirely.
     */
    private fun hasWaitTimerElapsed(): Boolean {
        val lite = profileStore.profile
        if (lite != null) {
            val settings = lite.profileSettings
            if (settings != null && settings.getSkipSupportTimer(preferenceStore)) {
                return true
            }
        }
        val gig = stopDetail!!.gig
        if (gig.hasWaited(
                stopDetail!!.isPickup,
                resolveWaitTime(true),
                resolveWaitTime(false)
            )
        ) {
            return true
        }
        val gig2 = stopDetail!!.gig
        // If no arrival time is recorded for this stop, this returns true, so the wait timer only
        // holds back a driver who has arrived.
        return gig2.getArrivedTime(stopDetail!!.isPickup) == null
    }

    /**
     * Returns false when there is no stop or no current location. Otherwise it notifies the
     * presenter only when the driver is within the stop's radius. A distance exactly equal to the
     * radius counts as inside here. The radius comes from the presenter's local data source.
     */
    private fun tryAutoArrive(): Boolean {
        val detail = stopDetail ?: return false
        val presenter = presenter
        val userLocation = presenter.currentLocation ?: return false
        val geofence = if (detail.isPickup) {
            presenter.localDataSource.getPickupRadius(detail.gig.pickupLocation.geofenceRadius)
        } else {
            presenter.localDataSource.getDeliveryRadius(detail.gig.deliveryLocation.geofenceRadius)
        }
        val address = if (detail.isPickup) detail.gig.pickupLocation else detail.gig.deliveryLocation
        val userPos = BasicLocation(userLocation.latitude, userLocation.longitude)
        val stopPos = BasicLocation(address.latitude, address.longitude)
        if (userPos.distanceTo(stopPos) > geofence) return false
        if (detail.isPickup) {
            presenter.nearPickupController(detail.gigIds)
        } else {
            presenter.nearDeliveryController(detail.gigIds)
        }
        return true
    }

    private fun refreshGigDetail() {
        val detail = stopDetail!!
        val gigId = detail.gig.id
        // Does nothing when the stop has no detail for its own gig. Throws if stopDetail is null.
        val gigDetail = detail.getGigDetail(gigId) ?: return
        presenter.showGigDetail(gigDetail)
    }

    private fun isWithinGeofence(position: LatLng, address: Address, isPickup: Boolean): Boolean {
        val current = BasicLocation(position.latitude, position.longitude)
        val stop = BasicLocation(address.latitude, address.longitude)
        val geofence = if (isPickup) {
            preferenceStore.getPickupRadius(address.geofenceRadius)
        } else {
            preferenceStore.getDeliveryRadius(address.geofenceRadius)
        }
        // A strict comparison, so a distance equal to the radius counts as outside. The radius
        // here comes from preferenceStore.
        return current.distanceTo(stop) < geofence
    }

    private fun confirmPermission() {
        // Runs in lifecycleScope, so the verification is cancelled if the fragment's lifecycle is
        // destroyed before it finishes.
        lifecycleScope.launch {
            // Without a sender support name, a fixed message is sent. Otherwise the message is a
            // formatted string resource filled with the awaited pickup state.
            val statusMessage = if (!hasSenderSupportName()) {
                "Recipient Authorized"
            } else {
                val state = awaitPickupState()
                getString(2131952234, state)
            }
            val gigId = stopDetail!!.gig.id
            presenter.verifyRecipient(gigId, statusMessage)
        }
    }

    /**
     * Static accessors for private state. Method names don't match fields, for example
     * getReturnPath2 reads packageNotSealedPathAlt and getRetryCount reads gigIndex.
     */
    companion object {
        fun getReturnPath2(fragment: SupportFragment): SupportPath? {
            return fragment.packageNotSealedPathAlt
        }

        fun setDeliveryPath2(fragment: SupportFragment, arg: SupportPath?) {
            fragment.deliveryPath2 = arg
        }

        fun getRetryCount(fragment: SupportFragment): Int {
            return fragment.gigIndex
        }

        fun setPickupPath5(fragment: SupportFragment, arg: SupportPath?) {
            fragment.collectionPath = arg
        }

        fun setArrivalPath2(fragment: SupportFragment, arg: SupportPath?) {
            fragment.arrivalPath2 = arg
        }

        fun getRecipientPath(fragment: SupportFragment): SupportPath? {
            return fragment.identityIssuePath
        }

        fun setConfirmPath(fragment: SupportFragment, value: SupportPath?) {
            fragment.confirmPath = value
        }

        fun getSenderPath2(fragment: SupportFragment): SupportPath? {
            return fragment.consolidationPath
        }
    }
}
