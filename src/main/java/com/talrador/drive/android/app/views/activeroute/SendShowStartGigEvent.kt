/*
 * Logs one show-start-gig event per gig detail of the current stop.
 */
package com.talrador.drive.android.app.views.activeroute

private suspend fun ActiveRouteView.sendShowStartGigEvent() {
    for (stopGigDetail in stopDetail!!.gigDetails) {
        eventLogger().logShowStartGig(stopGigDetail.id)
    }
}
