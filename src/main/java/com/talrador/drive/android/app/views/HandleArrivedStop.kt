/*
 * Logs arrival at a stop and shows the recipient's name, but only when the stop detail reports
 * arrival.
 */
package com.talrador.drive.android.app.views

import com.talrador.drive.android.app.data.model.StopDetail

private suspend fun ActiveRouteView.handleArrivedStop(stopDetail: StopDetail) {
    if (stopDetail.hasArrived()) {
        val gig = stopDetail.gig
        // The analytics event is logged before either database lookup runs.
        performGigAnalytics.logArrivedAtStop(gig.consolidationId, gig.id)

        // Both lookups always run; the recipient's name wins over the scanned ID's
        val recipient = presenter.roomRepository.getRecipient(stopDetail.gig.id)
        val idScanned = presenter.roomRepository.getIdScanned(stopDetail.gig.id)
        // If neither record exists, an empty name is shown.
        val name = recipient?.recipientIdName ?: idScanned?.recipientIdName ?: ""

        showRecipientName(name)
    }
}
