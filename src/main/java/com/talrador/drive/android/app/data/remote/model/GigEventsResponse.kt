/*
 * Models the active gig payload for kotlinx.serialization, nested under the active_gig key; both
 * classes also implement java.io.Serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.app.data.model.GigEvent
import com.talrador.drive.android.app.data.model.PackageImage
import java.io.Serializable as JavaSerializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GigEventsResponse(@SerialName("active_gig") var activeGig: ActiveGig) : JavaSerializable
{
    // Keys id, pickup_notes and dropoff_notes map to renamed properties; with no defaults, every
    // key must be present.
    @Serializable
    data class ActiveGig(@SerialName("id")var gigId: Int, var events: List<GigEvent>, var images: List<PackageImage>, @SerialName("pickup_notes")var pickupNotes: String, @SerialName("dropoff_notes")var dropoffNotes: String) : JavaSerializable
}
