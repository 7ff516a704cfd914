/*
 * A sealed hierarchy of view states, so a `when` over ViewState can be exhaustive without an else
 * branch; each variant carries only its own values.
 */
package com.talrador.drive.android.app.data.repositories

import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.views.ActiveActionView
import org.joda.time.DateTime

sealed class ViewState {
    /**
     * Only isAmazon, reset and pickupAttempted have defaults, and actionState follows isAmazon, so
     * callers that omit the defaults need named arguments.
     */
    data class PickupState(
        val stopDetail: StopDetail,
        val iconRes: Int,
        val allItemsConfirmed: Boolean,
        val allPhotosConfirmed: Boolean,
        val allScansCollected: Boolean,
        val labelSize: Int,
        val isAmazon: Boolean = false,
        val actionState: ActiveActionView.ActionState,
        val feedbackActionState: ActiveActionView.ActionState,
        val reset: Boolean = false,
        val pickupAttempted: Boolean = false
    ) : ViewState()

    /**
     * getStartTime and formattedGetStartTime are nullable, so the state can exist without a known
     * start time.
     */
    data class StartGigState(
        val startedGig: Boolean,
        val getStartTime: DateTime?,
        val numbers: Int,
        val startTitle: String,
        val gigDetailsSize: Int,
        val consolidationsIdsSize: Int,
        val isBeforeNow: Boolean,
        val formattedGetStartTime: String?
    ) : ViewState()

    /**
     * This variant carries no data, so one shared instance serves every use.
     */
    data object CommittedCapacityState : ViewState()
}
