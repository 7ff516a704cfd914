/*
 * Models a validation error as a Code plus a message, serializable by both kotlinx.serialization
 * and Java serialization.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportError(var code: Code, var message: String) : java.io.Serializable {

    @Serializable
    enum class Code {
        @SerialName("empty")
        EMPTY,

        @SerialName("not21")
        NOT_21,

        @SerialName("not18")
        NOT_18,

        @SerialName("driverDOB")
        DRIVER_DOB,

        @SerialName("validName")
        VALID_NAME,

        /**
         * Wire names differ from constant names, so "over400" maps to OVER_400_CHAR and "not21"
         * maps to NOT_21.
         */
        @SerialName("over400")
        OVER_400_CHAR
    }
}
