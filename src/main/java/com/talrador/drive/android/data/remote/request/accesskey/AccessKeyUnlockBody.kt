package com.talrador.drive.android.data.remote.request.accesskey

import com.talrador.drive.android.data.model.BasicLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlocks the access key [data] (its access id) for the given stops from the driver's current
 * location.
 */
@Serializable
data class AccessKeyUnlockBody(
    @SerialName("access_id") val data: String,
    @SerialName("current_location") val location: BasicLocation,
    @SerialName("stop_ids") val stopIds: List<Int>,
) : java.io.Serializable
