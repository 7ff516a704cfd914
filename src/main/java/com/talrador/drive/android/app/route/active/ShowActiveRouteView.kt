/*
 * Records the given stop and route on the shared app repository, then chooses the next route view
 * from the route's state. When a block is present but there is no route with stops and no stop, it
 * emits the committed-capacity action and returns early. When both a route and a stop are set, it
 * looks up the stops for all of the route's gigs, and the result decides whether a repository
 * handler runs.
 */
package com.talrador.drive.android.app.route.active

import com.talrador.drive.android.app.data.repositories.RouteViewActionViews
import com.talrador.drive.android.data.model.DriverRoute
import com.talrador.drive.android.data.model.StopDetail
import com.talrador.drive.android.data.remote.response.block.Block
import unnamed.RouteViewAction
import unnamed.RouteViewActionEvent
import unnamed.RouteViewNoData

/**
 * Shows the active route view.
 * Sets the selected stop and route, then determines the appropriate view
 * action based on the route state.
 *
 * @param stopDetail the stop detail for the view, or null
 * @param driverRoute the driver route to show, or null
 * @param block the block, or null
 */
internal suspend fun ActiveRouteViewModel.showActiveRouteView(
    stopDetail: StopDetail?,
    driverRoute: DriverRoute?,
    block: Block?
) {
    appRepository.selectedStop = stopDetail
    appRepository.selectedRoute = driverRoute

    // The stop is read back after being assigned above, so this check sees the same value as
    // stopDetail.
    if (block != null && (driverRoute == null || !driverRoute.hasStops()) && appRepository.selectedStop == null) {
        appRepository.actionFlow.emit(
            RouteViewAction(RouteViewActionEvent(RouteViewActionViews.COMMITTED_CAPACITY, RouteViewNoData))
        )
        return
    }

    val currentRoute = appRepository.selectedRoute

    if (currentRoute != null && appRepository.selectedStop != null) {
        val gigs = appRepository.activeRouteRepository
            .findStopsForGigs(currentRoute.getAllGigIds())

        // A null lookup result is treated as an empty list rather than skipping the check.
        val allComplete = DriverRoute.hasEnrouteOrAllComplete(gigs ?: emptyList())

        // A false result calls handleRouteComplete. A true result reaches handlePickup only for a
        // pickup stop, and a delivery stop then triggers nothing.
        if (!allComplete) {
            appRepository.handleRouteComplete()
        } else {
            if (stopDetail != null) {
                if (stopDetail.isPickup) {
                    appRepository.handlePickup()
                }
            }
        }
    }
}
