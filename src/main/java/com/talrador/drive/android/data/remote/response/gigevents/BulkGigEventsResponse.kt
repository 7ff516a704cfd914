/*
 * Holds a response listing several active gigs, each with its events, package images and notes; no
 * field has a default, so every one must be present when decoding.
 */
package com.talrador.drive.android.data.remote.response.gigevents

import kotlinx.serialization.Serializable

@Serializable
data class BulkGigEventsResponse(
    var gigs: List<BulkActiveGig>
) : java.io.Serializable {
    @Serializable
    data class BulkActiveGig(
        var gigId: Int,
        var events: List<GigEvent>,
        var images: List<PackageImage>,
        var pickupNotes: String,
        var dropoffNotes: String,
    ) : java.io.Serializable
}
