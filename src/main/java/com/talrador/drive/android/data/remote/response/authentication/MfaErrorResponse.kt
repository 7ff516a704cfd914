/*
 * Decodes multi-factor error codes from dotted strings into MfaError values.
 */
package com.talrador.drive.android.data.remote.response.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MfaErrorResponse(
    var errors: List<MfaError>? = emptyList()
) {

    @Serializable
    enum class MfaError {
        @SerialName("mfa.code_expired")
        CODE_EXPIRED,

        @SerialName("mfa.too_many_sends")
        TOO_MANY_SENDS,

        @SerialName("mfa.invalid_method")
        INVALID_METHOD,

        @SerialName("mfa.incorrect_code")
        WRONG_CODE,

        /**
         * The send_code_failed code maps to BAD_PHONE_NUMBER, and incorrect_code maps to
         * WRONG_CODE.
         */
        @SerialName("mfa.send_code_failed")
        BAD_PHONE_NUMBER
    }
}
