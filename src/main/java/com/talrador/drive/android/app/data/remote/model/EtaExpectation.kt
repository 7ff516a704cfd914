/*
 * Holds one ETA expectation for a gig, mapped by kotlinx.serialization from snake_case JSON keys.
 * Timestamps stay as raw strings, and the class also implements java.io.Serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import com.talrador.drive.android.core.eta.EtaPickupStates
import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

/**
 * Only etaBETimestamp accepts a JSON null, and expectation_type must decode to an EtaPickupStates
 * value.
 */
@SerializableAnnotation
data class EtaExpectation(
    @SerialName("gig_id") var gigId: String,
    @SerialName("expectation_timestamp") var expectationTimestamp: String,
    @SerialName("expectation_type") var expectationType: EtaPickupStates,
    @SerialName("eta_timestamp") var etaTimestamp: String,
    @SerialName("eta_be_timestamp") var etaBETimestamp: String?,
    @SerialName("latitude") var latitude: Double,
    @SerialName("longitude") var longitude: Double
) : Serializable {}
