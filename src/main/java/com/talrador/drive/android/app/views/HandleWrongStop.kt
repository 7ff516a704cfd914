/*
 * Handles continuing past the wrong-stop dialog. Driver actions for the current event that are
 * still unhandled are shown. Otherwise, arrival is verified and stored for all of the stop's gigs.
 * In every case, the distances from the current location to the selected stop and to the closest
 * stop are logged, and then the dialog is dismissed.
 */
package com.talrador.drive.android.app.views

import androidx.appcompat.app.AlertDialog
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.GigDetail

private suspend fun ActiveRouteView.handleWrongStop(
    gigDetail: GigDetail,
    currentLocation: BasicLocation,
    selectedStopLocation: BasicLocation,
    closestStopLocation: BasicLocation,
    dialog: AlertDialog,
) {
    currentStopDetail!!.gig.getDriverActionsForEvent(currentStopDetail!!.isPickup)?.let {
        if (!isActionHandled(it)) {
            showDriverActions(it)
        } else {
            verifyArrival()
            presenter.roomRepository.hasArrived(currentStopDetail!!.gigIds, true)
        }
    } ?: run {
        verifyArrival()
        presenter.roomRepository.hasArrived(currentStopDetail!!.gigIds, true)
    }

    performGigAnalytics.logDeliverDistances(
        currentStopDetail!!.gig.id,
        gigDetail.id,
        currentLocation.distanceTo(selectedStopLocation),
        currentLocation.distanceTo(closestStopLocation),
        "perform_gig_closest_stop_continue"
    )

    dialog.dismiss()
}
