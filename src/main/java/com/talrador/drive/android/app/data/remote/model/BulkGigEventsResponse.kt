/*
 * Describes a decoded response that lists gigs, each with its events, package images and pickup
 * and dropoff notes, built by kotlinx.serialization and also marked java.io.Serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.GigEvent
import com.talrador.drive.android.app.data.model.PackageImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkGigEventsResponse(
    var gigs: List<BulkActiveGig>
) : java.io.Serializable {

    /**
     * The JSON key "id" fills gigId. No field has a default, so decoding fails when any key is
     * absent.
     */
    @Serializable
    data class BulkActiveGig(
        @SerialName("id")
        var gigId: Int,
        var events: List<GigEvent>,
        var images: List<PackageImage>,
        @SerialName("pickup_notes")
        var pickupNotes: String,
        @SerialName("dropoff_notes")
        var dropoffNotes: String
    ) : java.io.Serializable
}
