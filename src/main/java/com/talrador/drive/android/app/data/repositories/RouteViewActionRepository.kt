/*
 * The route card's view of the active route's progress: how many of the stored route's stops lie
 * before the active stop (the stops already completed).
 */
package com.talrador.drive.android.app.data.repositories

import com.talrador.drive.android.app.data.local.DriverPreferences

class RouteViewActionRepository(private val preferenceStore: DriverPreferences) {

    /** The route card's image cache; its refresh key tells views to reload cached images. */
    val imageCache = ImageCache()

    // No active stop, or one not on the route, counts as none completed.
    fun getCompletedStopCount(): Int {
        val route = preferenceStore.driverRoute ?: return 0
        return route.getIndexById(preferenceStore.getStopActive() ?: "").coerceAtLeast(0)
    }
}
