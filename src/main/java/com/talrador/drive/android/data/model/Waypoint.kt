/*
 * Represents one route waypoint that can be built from a WaypointResponse, sorted by index and
 * compared field by field. Sorting uses only index while equality uses all eight fields, so two
 * waypoints with the same index sort as tied even when they are unequal.
 */
package com.talrador.drive.android.data.model

import com.talrador.drive.android.data.remote.response.gigevents.EventType
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable
import com.talrador.drive.android.data.remote.response.WaypointResponse

@KSerializable
data class Waypoint(
    var index: Int,
    var gigIds: ArrayList<Int> = ArrayList(),
    var signatureRequired: Boolean,
    var location: BasicLocation,
    var locationCategory: String,
    var eventType: EventType? = null,
    var stopTime: Int = 0,
    var isReturnStop: Boolean = false,
) : Comparable<Waypoint>, Serializable {
    override fun compareTo(other: Waypoint): Int {
        return index.compareTo(other.index)
    }

    /**
     * Fills every missing response value with a default: index -1, an empty gig id list with null
     * ids dropped, a location at 0.0, 0.0, an empty category, a stop time of 0 and not a return
     * stop. The event type is always left null here.
     */
    constructor(waypoint: WaypointResponse) : this(
        waypoint.index ?: -1,
        waypoint.gigIds?.filterNotNull()?.let { ids -> ArrayList(ids) } ?: ArrayList(),
        waypoint.signatureRequired ?: false,
        waypoint.location?.let { BasicLocation(it) } ?: BasicLocation(0.0, 0.0, null, null, null, null),
        waypoint.locationCategory ?: "",
        null,
        waypoint.stopTime?.toInt() ?: 0,
        waypoint.isReturnStop ?: false
    )

    /**
     * Compares all eight constructor fields, including eventType, which can only be set through
     * the primary constructor.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Waypoint) return false

        if (index != other.index) return false
        if (gigIds != other.gigIds) return false
        if (signatureRequired != other.signatureRequired) return false
        if (location != other.location) return false
        if (locationCategory != other.locationCategory) return false
        if (eventType != other.eventType) return false
        if (stopTime != other.stopTime) return false
        if (isReturnStop != other.isReturnStop) return false

        return true
    }

    /**
     * Combines the same fields as equals and maps a null eventType to 0, so equal waypoints always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + gigIds.hashCode()
        result = 31 * result + signatureRequired.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + locationCategory.hashCode()
        result = 31 * result + (eventType?.hashCode() ?: 0)
        result = 31 * result + stopTime
        result = 31 * result + isReturnStop.hashCode()
        return result
    }


    // Minutes spent at this stop.
    val durationMinutes: Int
        get() = stopTime
}
