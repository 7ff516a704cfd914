/*
 * Builds the route content for a stop and publishes it to activeRouteFlow, optionally showing a
 * loading state first. If publishActiveRoute returns false, the built state is written directly,
 * or ActiveRouteEmpty when building yields null. On failure, the result depends on
 * completionState: while one is set, pending content is dropped; otherwise an error state is
 * shown.
 */
package com.talrador.drive.android.app.route.active

import com.talrador.drive.android.data.model.DriverRoute
import com.talrador.drive.android.data.model.StopDetail
import com.talrador.drive.android.data.remote.response.block.Block
import java.util.concurrent.CancellationException
import unnamed.ActiveRouteLoadingOverlay

internal suspend fun ActiveRouteViewModel.fetchActiveRouteContent(
    stopDetail: StopDetail?,
    showLoading: Boolean,
    driverRoute: DriverRoute,
    block: Block,
) {
    val currentStopId = stopDetail?.getStopId()
    // The loading state is skipped while a completion is in progress, so it does not replace what
    // that flow has shown.
    if (showLoading && completionState == null) {
        activeRouteFlow.value =
            ActiveRouteLoadingOverlay(
                stopId = currentStopId,
                reason = ActiveRouteLoadingReason.NORMAL,
            )
    }
    try {
        val activeRouteState = buildActiveRouteContent(
            stopDetail,
            driverRoute,
            block,
            true,
        )
        if (!publishActiveRoute(activeRouteState)) {
            activeRouteFlow.value = activeRouteState ?: ActiveRouteEmpty
        }
    } catch (cancellationException: CancellationException) {
        // Rethrown ahead of the general catch so that cancelling the coroutine does not turn into
        // an error state.
        throw cancellationException
    } catch (e: Exception) {
        val state = completionState
        if (state != null) {
            pendingRouteState = null
            // If the completion has not finished, activeRouteFlow is left as it is.
            if (state.isFinished) {
                activeRouteFlow.value =
                    ActiveRouteLoadingOverlay(
                        stopId = currentStopId,
                        reason = ActiveRouteLoadingReason.POST_COMPLETION,
                    )
            }
        } else {
            // The error state carries the stop, route and block it was built from, along with the
            // exception.
            activeRouteFlow.value =
                ActiveRouteErrorState(
                    stopId = currentStopId,
                    stopDetail = stopDetail,
                    driverRoute = driverRoute,
                    block = block,
                    error = e,
                )
        }
    }
}
