/*
 * Holds one active gig decoded with kotlinx.serialization, mapping snake_case keys to properties
 * alongside nested event, image and picked-up item lists.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializableAnnotation

/**
 * No property has a default value, so every key must be present when decoding.
 */
@KSerializableAnnotation
data class ActiveGig(
    val id: Int,
    @SerialName("pickup_notes")
    val pickupNotes: String,
    @SerialName("dropoff_notes")
    val dropoffNotes: String,
    @SerialName("successful_pickup_scans")
    val successfulPickupScans: List<String>,
    val events: List<Event>,
    val images: List<GigImage>,
    @SerialName("picked_up_items")
    val pickedUpItems: List<PickedUpItem>
): Serializable
