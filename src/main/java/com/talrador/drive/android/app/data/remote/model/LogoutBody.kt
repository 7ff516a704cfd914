/*
 * Logout request body that sends a nullable device token under JSON key device_token.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogoutBody(
    @SerialName("device_token")
    var deviceToken: String?
) : java.io.Serializable
