/*
 * A loading overlay over the active-route screen for a stop, with the reason it loads.
 */
package unnamed

import com.talrador.drive.android.app.route.active.ActiveRouteLoadingReason

data class ActiveRouteLoadingOverlay(
    val stopId: String?,
    val reason: ActiveRouteLoadingReason,
)
