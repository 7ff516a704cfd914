/*
 * Decodes the "errors" key into a list of message strings, which can be replaced since it is a
 * var.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberErrorResponse(
    @SerialName("errors") var errors: List<String>
) : java.io.Serializable
