/*
 * Holds one active gig with its events, package images and notes, in the same shape as a bulk
 * entry, with every field but the gig's category required.
 */
package com.talrador.drive.android.data.remote.response.gigevents

import kotlinx.serialization.Serializable

@Serializable
data class GigEventsResponse(
    var activeGig: ActiveGig
) : java.io.Serializable {
    @Serializable
    data class ActiveGig(
        var gigId: Int,
        var events: List<GigEvent>,
        var images: List<PackageImage>,
        var pickupNotes: String,
        var dropoffNotes: String,
        var category: String? = null,
    ) : java.io.Serializable
}
