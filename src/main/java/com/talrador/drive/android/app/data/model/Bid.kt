/*
 * Holds one bid as decoded by kotlinx.serialization from snake_case JSON keys. It also implements
 * java.io.Serializable, so a bid can travel as a Java-serialized object. A missing status decodes
 * to null.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Bid(
    var id: Int,
    @SerialName(value = "status")
    var status: Status? = null,
    @SerialName(value = "created_at")
    var createdAt: String?
): java.io.Serializable {
    /**
     * Each constant is read from and written as the lowercase string in its SerialName.
     */
    @Serializable
    enum class Status {
        @SerialName(value = "pending")
        PENDING,

        @SerialName(value = "accepted")
        ACCEPTED,

        @SerialName(value = "not_accepted")
        NOT_ACCEPTED,

        @SerialName(value = "cancelled")
        CANCELLED,

        @SerialName(value = "rejected")
        REJECTED
    }
}
