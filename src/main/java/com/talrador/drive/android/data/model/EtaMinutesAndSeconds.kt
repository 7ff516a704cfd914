/*
 * Holds a gig's ETA split into whole minutes and seconds.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EtaMinutesAndSeconds(
    var gigId: String,
    var etaMinutes: Int,
    var etaSeconds: Int
): java.io.Serializable
