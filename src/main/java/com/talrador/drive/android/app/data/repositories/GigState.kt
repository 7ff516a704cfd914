/*
 * A sealed hierarchy that limits GigState to three cases: pickup details, start-of-gig details and
 * a committed-capacity marker. A `when` over GigState can therefore be exhaustive without an else
 * branch.
 */
package com.talrador.drive.android.app.data.repositories

import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.views.ActiveActionView
import org.joda.time.DateTime

sealed class GigState {
    /**
     * Groups the stop, the item, photo and scan confirmation flags, two action states and the
     * certifications into one value, compared field by field.
     */
    data class PickupState(val stopDetail: StopDetail, val iconRes: Int, val allItemsConfirmed: Boolean, val allPhotosConfirmed: Boolean, val allScansCollected: Boolean, val labelSize: Int, val isAmazon: Boolean, val actionState: ActiveActionView.ActionState, val feedbackActionState: ActiveActionView.ActionState, val reset: Boolean, val pickupAttempted: Boolean, val certs:List<DeliveryCertification>) : GigState()
    data class StartGigState(val startedGig: Boolean, val getStartTime: DateTime?, val numbers: Int, val startTitle: String, val gigDetailsSize: Int, val consolidationsIdsSize: Int, val isBeforeNow: Boolean, val formattedGetStartTime: String?) : GigState()
    /**
     * This case has no fields, so there is a single shared instance.
     */
    data object CommittedCapacityState : GigState()

}
