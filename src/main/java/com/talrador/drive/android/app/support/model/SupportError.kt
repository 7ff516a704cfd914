/*
 * Pairs an error code with its message. The code's SerialName strings mix camelCase and lowercase
 * forms, and each must match exactly when decoding.
 */
package com.talrador.drive.android.app.support.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportError(var code: Code, var message: String) : java.io.Serializable {
    @Serializable
    enum class Code {
        @SerialName("empty") EMPTY,
        @SerialName("not21") NOT_21,
        @SerialName("not18") NOT_18,
        @SerialName("driverDOB") DRIVER_DOB,
        @SerialName("validName") VALID_NAME,
        @SerialName("over400") OVER_400_CHAR
    }
}
