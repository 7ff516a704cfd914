/*
 * Signals arrival at a waypoint to collectors of waypointArrivedFlow; the event carries no data.
 */
package com.talrador.drive.android.app.eta

suspend fun EstimatedTimeNavigationManager.emitWaypointArrived() {
    waypointArrivedFlow.emit(Unit)
}
