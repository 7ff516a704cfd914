/*
 * Holds one waypoint decoded from snake_case JSON keys, using the defaults when stop time or the
 * return flag are absent, and also implements Java Serializable.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class Waypoint(
    var index: Int,
    @SerialName("gig_ids")
    var gigIds: ArrayList<Int>,
    @SerialName("signature_required")
    var signatureRequired: Boolean,
    var location: BasicLocation,
    @SerialName("category")
    var locationCategory: String,
    @SerialName("last_event")
    var eventType: EventType?,
    @SerialName("estimated_stop_time")
    var stopTime: Int = 0,
    @SerialName("automated_return_gig")
    var isReturnStop: Boolean = false
) : Comparable<Waypoint>, JavaSerializable {

    /**
     * Orders by index alone, so index 2 sorts before 5, and equal indexes compare as 0 even when
     * other fields differ.
     */
    override fun compareTo(other: Waypoint): Int {
        return index.compareTo(other.index)
    }
}
