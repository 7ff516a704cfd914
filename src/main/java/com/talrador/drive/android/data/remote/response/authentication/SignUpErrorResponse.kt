/*
 * Wraps sign-up errors as nullable lists of user and phone number messages.
 */
package com.talrador.drive.android.data.remote.response.authentication

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class SignUpErrorResponse(
    var errors: SignUpError?
) : Serializable {
    /**
     * Each list holds zero or more messages, or is null.
     */
    @KSerializable
    data class SignUpError(
        var userError: List<String>?,
        var phoneNumberError: List<String>?,
    ) : Serializable
}
