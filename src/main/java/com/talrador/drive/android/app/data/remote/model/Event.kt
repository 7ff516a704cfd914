/*
 * Describes one recorded gig event: its type, its creation time as a string, and free-form
 * key-value data the driver submitted.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

/**
 * Unlike the ETA models, these properties are val and cannot be reassigned after decoding.
 */
@SerializableAnnotation
data class Event(
    @SerialName("event_type")
    val eventType: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("driver_submitted_data")
    val driverSubmittedData: Map<String, String>
): Serializable
