/*
 * Holds the server's check-in reply: an error string and a minimum Android version, either of
 * which may be null.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInDeviceResponse(
    val error: String?,
    @SerialName("minimum_android_version")
    val minVersion: Int?,
) : java.io.Serializable
