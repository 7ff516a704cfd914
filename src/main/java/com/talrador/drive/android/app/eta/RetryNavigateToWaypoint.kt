/*
 * Retries navigation to a waypoint after a wait that grows with each attempt, passing the
 * incremented count onward.
 */
package com.talrador.drive.android.app.eta

import kotlinx.coroutines.delay

suspend fun EstimatedTimeNavigationManager.retryNavigateToWaypoint(
    retry: Int,
    lat: Double,
    lng: Double,
    placeId: String,
    withGuidance: Boolean
) {
    // Retry 0 waits 1 second and retry 2 waits 3 seconds.
    delay(1000L * (retry + 1))

    navigateToWaypoint(
        lat,
        lng,
        placeId,
        retry + 1,
        withGuidance
    )
}
