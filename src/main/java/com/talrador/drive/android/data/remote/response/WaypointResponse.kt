/*
 * One route waypoint as the route query returns it, every field nullable (Waypoint fills the
 * defaults).
 */
package com.talrador.drive.android.data.remote.response

import com.talrador.drive.android.app.data.model.BasicLocation

data class WaypointResponse(
    val index: Int? = null,
    val gigIds: List<Int?>? = null,
    val signatureRequired: Boolean? = null,
    val location: BasicLocation? = null,
    val locationCategory: String? = null,
    val stopTime: Double? = null,
    val isReturnStop: Boolean? = null,
)
