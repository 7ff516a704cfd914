/*
 * Describes a block event decoded from JSON. The wire key timestamp fills createdAt, and both
 * fields have defaults, so either may be absent from the input.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockEvent(
    @SerialName(value = "event_type")
    var eventType: EventType? = null,

    @SerialName(value = "timestamp")
    var createdAt: String = ""
) : java.io.Serializable {

    enum class EventType {
        @SerialName(value = "block_started")
        BLOCK_STARTED,
        @SerialName(value = "commitment_confirmed")
        COMMITMENT_CONFIRMED,
    }
}
