/*
 * Reports one profile's position and time, plus Int gig ids and per-gig EtaTracking entries, both
 * defaulting to empty lists.
 */
package com.talrador.drive.android.data.remote.request.tracking

import kotlinx.serialization.Serializable

@Serializable
data class TrackLocationBody(
    val profileId: Int,
    val occurredAt: String,
    val latitude: Double,
    val longitude: Double,
    val gigIds: List<Int> = emptyList(),
    val eta: List<EtaTracking> = emptyList()
) : java.io.Serializable
