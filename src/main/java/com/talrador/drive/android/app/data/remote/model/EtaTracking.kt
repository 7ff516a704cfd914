/*
 * Carries a gig's arrival estimate as text, with its type and delay severity, all kept as raw JSON
 * strings with no parsing.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

@SerializableAnnotation
data class EtaTracking(
    @SerialName("gig_id") var gigId: String,
    @SerialName("eta") var eta: String,
    @SerialName("eta_type") var etaType: String,
    @SerialName("delay_severity") var delaySeverity: String,
) : Serializable
