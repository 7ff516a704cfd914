/*
 * Maps the JSON key sent_to onto phoneNumber through kotlinx.serialization; the class is also
 * java.io.Serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendMfaResponse(
    @SerialName(value = "sent_to")
    var phoneNumber: String
) : java.io.Serializable
