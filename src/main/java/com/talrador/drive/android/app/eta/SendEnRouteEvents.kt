/*
 * Picks which en-route event, if any, to send for a stop.
 */
package com.talrador.drive.android.app.eta

import com.talrador.drive.android.data.model.StopDetail

suspend fun EstimatedTimeNavigationManager.sendEnRouteEvents(
    stop: StopDetail
) {
    // Other combinations of the two flags send nothing.
    when {
        stop.hasEnrouteFirst() && !stop.isPickup() ->
            sendTalradorOnWayToDropOffEvent(stop)
        !stop.hasEnrouteFirst() && stop.isPickup() ->
            sendTalradorOnWayToPickupEvent(stop)
    }
}
