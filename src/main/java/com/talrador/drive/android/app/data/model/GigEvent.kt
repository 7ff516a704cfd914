/*
 * Pairs an optional event type with a timestamp string that defaults to construction time;
 * createdAtDateTime parses it back.
 */
package com.talrador.drive.android.app.data.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable
import org.joda.time.DateTime

@KSerializable
data class GigEvent (
    @SerialName("event_type")
    var eventType: EventType? = null,
    @SerialName("created_at")
    var createdAt: String = DateTime.now().toString()
): Serializable {
    fun createdAtDateTime(): DateTime {
        // Throws if createdAt holds text DateTime.parse cannot read.
        return DateTime.parse(createdAt)
    }
}
