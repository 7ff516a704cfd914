/*
 * One event of a gig: its type and the time it was recorded (ISO text, read as a DateTime).
 */
package com.talrador.drive.android.data.remote.response.gigevents

import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class GigEvent(
    var type: EventType? = null,
    var createdAt: String = "",
    var metadata: Map<String, String>? = null,
) : java.io.Serializable {
    val time: DateTime
        get() = DateTime.parse(createdAt)
}
