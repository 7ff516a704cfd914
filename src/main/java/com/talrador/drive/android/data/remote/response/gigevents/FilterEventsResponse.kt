/*
 * Describes a filtered event listing per gig, where a missing gigs or events list decodes as empty
 * and a missing event field decodes as null.
 */
package com.talrador.drive.android.data.remote.response.gigevents

import kotlinx.serialization.Serializable

@Serializable
data class FilterEventsResponse(
    val gigs: List<Gig> = emptyList(),
) : java.io.Serializable {
    @Serializable
    data class Gig(
        val gigId: Long,
        val events: List<GigEvent> = emptyList(),
    ) : java.io.Serializable

    @Serializable
    data class GigEvent(
        val eventType: EventType? = null,
        val createdAt: String? = null,
        val location: GigLocation? = null,
    ) : java.io.Serializable

    /**
     * Latitude and longitude have no defaults, so both keys must appear, though either may be
     * null.
     */
    @Serializable
    data class GigLocation(
        val latitude: Double?,
        val longitude: Double?,
    ) : java.io.Serializable
}
