package com.talrador.drive.android.app.support

import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.SupportPath
import com.talrador.drive.android.app.data.remote.model.CancelGigBody
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportFragment : HiltSupportFragment() {
    private var primaryPath: SupportPath? = null
    private var activePath: SupportPath? = null

    private var lastButtonName: String? = null
    private var choiceName: String? = null
    private var appMenuPath: String? = null

    private var stopDetail: StopDetail? = null

    private var consolidations: ArrayList<Consolidation>? = arrayListOf()

    private var gigIndex: Int = 0

    private var consolidationId: Int = 0

    private suspend fun cancelGig(name: String = "") {
        val stop = stopDetail ?: return
        // Falls back to the stop's own gig when gigIndex has no matching gig detail.
        val gigDetail = stop.getGigDetail(gigIndex) ?: stop.gig
        // Cancelling is refused if any gig sharing this consolidation already has a pickup result
        // or stack details; the loop stops at the first such gig.
        if (isGigPartOfScannedConsolidation(gigDetail)) {
            showSimpleAlert()
            return
        }

        var message = if (lastButtonName == "order_incomplete") {
            getString(com.talrador.drive.android.app.R.string.cancel_incomplete,
                choiceName) + appMenuPath
        } else {
            getString(com.talrador.drive.android.app.R.string.cancel_orders,
                (appMenuPath ?: choiceName))
        }

        if (getSenderSupportName().isNotEmpty()) message += " " +
            getString(com.talrador.drive.android.app.R.string.cancel_orders_description, getSenderSupportName())

        val currLocation = presenter.currentLocation ?: return
        val pickupLocation = gigDetail.pickupLocation
        val options = presenter.localDataSource.resolveGeofenceRadius(pickupLocation.geofenceRadius)
        val verifyPickupLocation = presenter.localDataSource.isGeofenceCheckEnabled()

        // The "Confirm" choice overrides the reason and message, so this has to run before the
        // body is built. It also skips the distance check below.
        val markedMissing = name == "Confirm"
        if (markedMissing) {
            lastButtonName = "order_not_found_post_pickup"
            message = "Marked as missing by driver."
        }

        val body = CancelGigBody(
            message,
            lastButtonName.orEmpty(),
            pickupLocation.latitude,
            pickupLocation.longitude,
            "android")

        // Blocks only when the driver is outside the resolved radius, the check is enabled, the
        // gig was not marked missing, and the skip setting is explicitly false. A missing profile
        // or setting lets the cancel through.
        if (BasicLocation(currLocation.latitude, currLocation.longitude)
                .distanceTo(BasicLocation(pickupLocation.latitude, pickupLocation.longitude)) > options &&
            verifyPickupLocation && !markedMissing &&
            profileStore.getProfileSync()?.profileSettings?.getSkipSupportGeofence(preferenceStore) == false) {
            showConsolidationDialog()
            return
        }

        // Only the first consolidation decides bulk mode. Bulk mode then cancels every gig on the
        // stop with the same body.
        if (consolidations?.firstOrNull()?.isBulkDelivery == true) {
            stopDetail?.gigDetails?.let { presenter.cancelGigs(it, body) }
        } else {
            presenter.cancelGig(gigDetail, body)
        }
    }

    /**
     * Returns true if the stop has any scanned gigs as part of the consolidation.
     */
    private suspend fun isGigPartOfScannedConsolidation(): Boolean {
        val stop = stopDetail!!
        // Uses the fragment's consolidationId, not the one on any gig.
        val gigs = stop.gigDetails.filter { it.consolidationId == consolidationId }
        for (gig in gigs) {
            val pickup = presenter.submitPickup(gig.id)
            if (pickup.isNotEmpty()) return true

            val details = presenter.fetchStackDetails(gig.id)
            if (details.isNotEmpty()) return true
        }
        return false
    }

    /**
     * Returns true if the stop has any scanned gigs as part of the consolidation.
     */
    private suspend fun isGigPartOfScannedConsolidation(gigDetail: GigDetail): Boolean {
        val stop = stopDetail!!
        val gigs = stop.gigDetails.filter { it.consolidationId == gigDetail.consolidationId }
        for (gig in gigs) {
            val pickup = presenter.submitPickup(gig.id)
            if (pickup.isNotEmpty()) return true

            val details = presenter.fetchStackDetails(gig.id)
            if (details.isNotEmpty()) return true
        }
        return false
    }

}
