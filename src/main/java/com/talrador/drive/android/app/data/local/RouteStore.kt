/*
 * Holds the current route's detail, location, summary, active stops and assigned blocks, plus two
 * flags for which home card shows. reset puts fresh default objects in place and empties both
 * lists in place, so any outside holder of those lists sees them emptied too. clear does the same.
 */
package com.talrador.drive.android.app.data.local

import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.RouteDetail
import com.talrador.drive.android.app.data.model.RouteLocation
import com.talrador.drive.android.app.data.model.RouteSummary
import com.talrador.drive.android.app.data.model.StopDetail

class RouteStore(
    var routeDetail: RouteDetail,
    private var routeLocation: RouteLocation,
    private var routeSummary: RouteSummary,
    private var activeStops: MutableList<StopDetail>,
    var assignedBlocks: MutableList<Block>,
) {
    fun reset() {
        routeDetail = RouteDetail()
        routeLocation = RouteLocation()
        routeSummary = RouteSummary()
        activeStops.clear()
        assignedBlocks.clear()
    }

    fun clear() = reset()

    /** Whether home shows the start-route card. */
    private var startRouteCard = false

    /** Whether home shows the active-route card. */
    private var activeRouteCard = false

    fun setStartRouteCard(visible: Boolean) {
        startRouteCard = visible
    }

    fun setActiveRouteCard(visible: Boolean) {
        activeRouteCard = visible
    }

    /** Replaces the held assigned blocks with the list the server sent. */
    fun updateBlocks(blocks: MutableList<Block>) {
        // Keeps the passed list itself rather than a copy, so a later reset empties the caller's
        // list as well.
        assignedBlocks = blocks
    }

    /**
     * The var assignedBlocks already produces a JVM setter setAssignedBlocks taking the same list
     * type. This rename keeps the two signatures from clashing.
     */
    @JvmName("assignedBlocksTo")
    fun setAssignedBlocks(blocks: MutableList<Block>) = updateBlocks(blocks)
}
