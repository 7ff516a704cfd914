/*
 * Kotlin-serializable and Java-serializable model of a sign-up error body, grouping error message
 * lists by field.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpErrorResponse(var errors: SignUpError?) : java.io.Serializable {
    @Serializable
    data class SignUpError(
        @SerialName("user") var userError: List<String>?,
        @SerialName("phone_number") var phoneNumberError: List<String>?
    ) : java.io.Serializable
}
