/*
 * Holds a route's id, polyline string and waypoint list for serialization.
 */
package com.talrador.drive.android.data.model

@kotlinx.serialization.Serializable
data class RouteDetail(
    var id: Int = 0,
    var polyline: String? = "",
    var waypoints: List<Waypoint> = listOf()
) : java.io.Serializable
