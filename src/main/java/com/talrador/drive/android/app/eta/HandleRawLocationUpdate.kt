/*
 * Passes a raw location fix to locationUpdater, the same path handleLocationChanged uses.
 */
package com.talrador.drive.android.app.eta

import android.location.Location

fun EstimatedTimeNavigationManager.handleRawLocationUpdate(location: Location) {
    locationUpdater.onLocation(location)
}
