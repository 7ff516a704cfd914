/*
 * Launches two independent coroutines in the given scope: one recovers stale IQS states, the other
 * mirrors the image cache refresh key into imageRefreshKey.
 */
package com.talrador.drive.android.app.route.active

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ActiveRouteViewModel.startActiveRouteJobs(scope: CoroutineScope) {
    scope.launch { recoverStaleIqsStates() }
    scope.launch {
        appRepository.imageCache.refreshKey.collect {
            imageRefreshKey.value = it
        }
    }
}
