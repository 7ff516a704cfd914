/*
 * Forwards a navigation location update to locationUpdater unchanged, with no filtering.
 */
package com.talrador.drive.android.app.eta

import android.location.Location

fun EstimatedTimeNavigationManager.handleLocationChanged(location: Location) {
    locationUpdater.onLocation(location)
}
