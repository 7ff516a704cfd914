/*
 * Route model for kotlinx and Java serialization, with a completeness check.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RouteDetail(
    var id: Int = 0,
    var polyline: String? = "",
    var waypoints: List<Waypoint> = emptyList()
) : java.io.Serializable {
    /**
     * Every default value fails here, so an instance left unfilled counts as invalid.
     */
    fun isValid(): Boolean =
        !(id == 0 || polyline.isNullOrBlank() || waypoints.isEmpty())
}
