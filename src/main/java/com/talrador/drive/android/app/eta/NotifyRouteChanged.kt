/*
 * Announces a route change on routeChangedFlow, then writes a debug log entry once the emit
 * returns.
 */
package com.talrador.drive.android.app.eta

import android.util.Log

suspend fun EstimatedTimeNavigationManager.notifyRouteChanged() {
    routeChangedFlow.emit(Unit)
    Log.d("EstimatedTimeNavigationManager", "Route changed, updating ETA")
}
