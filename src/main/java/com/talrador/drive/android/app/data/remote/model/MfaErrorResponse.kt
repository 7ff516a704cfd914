/*
 * Models the error body of a multi-factor authentication response as a list of error codes.
 * Kotlinx serialization maps each code from its wire string to an enum constant.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class MfaErrorResponse(
    var errors: List<MfaError>? = emptyList(),
) : JavaSerializable {

    @Serializable
    enum class MfaError {
        @SerialName("mfa.code_expired")
        CODE_EXPIRED,

        @SerialName("mfa.too_many_sends")
        TOO_MANY_SENDS,

        @SerialName("mfa.invalid_method")
        INVALID_METHOD,

        /**
         * The wire name speaks of an incorrect code, while callers match on WRONG_CODE.
         */
        @SerialName("mfa.incorrect_code")
        WRONG_CODE,

        /**
         * A failed code send is exposed as BAD_PHONE_NUMBER.
         */
        @SerialName("mfa.send_code_failed")
        BAD_PHONE_NUMBER
    }

}
