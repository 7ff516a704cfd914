package com.talrador.drive.android.data.remote.request.accesskey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Marks the access key [data] (its access id) as used for the given stops.
 */
@Serializable
data class AccessKeyCompleteBody(
    @SerialName("access_id") val data: String,
    @SerialName("stop_ids") val stopGigIds: List<Int>,
) : java.io.Serializable
