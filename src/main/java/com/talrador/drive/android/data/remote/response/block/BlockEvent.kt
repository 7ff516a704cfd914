/*
 * Decoded block event; both fields have defaults, so missing JSON keys give a null type and an
 * empty createdAt.
 */
package com.talrador.drive.android.data.remote.response.block

import kotlinx.serialization.Serializable

@Serializable
data class BlockEvent(
    var eventType: EventType? = null,
    var createdAt: String = "",
) : java.io.Serializable {

    enum class EventType {
        BLOCK_STARTED,
        COMMITMENT_CONFIRMED
    }
}
