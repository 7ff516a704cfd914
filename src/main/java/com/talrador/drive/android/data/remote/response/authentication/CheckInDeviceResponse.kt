/*
 * Device check-in reply with an optional error message and an optional minimum version number.
 */
package com.talrador.drive.android.data.remote.response.authentication

import kotlinx.serialization.Serializable

@Serializable
data class CheckInDeviceResponse(
    val error: String?,
    val minVersion: Int?
)
