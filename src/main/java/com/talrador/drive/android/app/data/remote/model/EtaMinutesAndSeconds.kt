/*
 * Holds one gig's arrival estimate split into whole minutes and seconds.
 */
package com.talrador.drive.android.app.data.remote.model

import java.io.Serializable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as SerializableAnnotation

/**
 * Aliasing the kotlinx annotation avoids a name clash with the java.io.Serializable interface also
 * implemented here.
 */
@SerializableAnnotation
data class EtaMinutesAndSeconds(
    @SerialName("gig_id") var gigId: String,
    @SerialName("eta_minutes") var etaMinutes: Int,
    @SerialName("eta_seconds") var etaSeconds: Int,
) : Serializable
