package com.talrador.drive.android.data.remote.request.accesskey

import com.talrador.drive.android.data.model.BasicLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for the access keys of the given stops from the driver's current location (the coroutine
 * layer's form of app.data.remote.model.AccessKeyInitiateBody, with the stop ids in the body).
 */
@Serializable
data class AccessKeyInitiateBody(
    @SerialName("current_location") val location: BasicLocation,
    @SerialName("stop_ids") val stopIds: List<Int>,
) : java.io.Serializable
