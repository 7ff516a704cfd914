/*
 * Holds one method string that kotlinx.serialization writes under the JSON key mfa_method; the
 * class is also java.io.Serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendCodeBody(
    @SerialName(value = "mfa_method")
    var method: String
) : java.io.Serializable
