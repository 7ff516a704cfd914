/*
 * Logs one show-start-gig event per gig detail of the current stop.
 */
package com.talrador.drive.android.app.views.activeroute

import com.talrador.drive.android.app.views.ActiveRouteView

private suspend fun ActiveRouteView.sendShowStartGigEvent() {
    for (stopGigDetail in currentStopDetail!!.gigDetails) {
        eventLogger().logViewStartGigScreen(stopGigDetail.id)
    }
}
