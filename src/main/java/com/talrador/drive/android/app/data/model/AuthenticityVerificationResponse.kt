/*
 * Holds a verification reply decoded from JSON with kotlinx.serialization, and is also
 * java.io.Serializable so it can pass through Java serialization. Missing keys fall back to null
 * or an empty action list.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class AuthenticityVerificationResponse(
    @JsonNames("state", "status")
    val state: State? = null,
    @SerialName("required_action")
    val actions: List<VerificationAction> = listOf(),
    val message: String? = null,
    @SerialName("inquiry_id")
    val inquiryId: String? = null,
    @SerialName("session_token")
    val sessionToken: String? = null
) : java.io.Serializable {
    /**
     * A null state, VERIFIED and UNSUBMITTED all give false.
     */
    fun hasInvalidState(): Boolean =
        state == State.REATTEMPT || state == State.FAILED || state == State.SUBMITTED

    @Serializable
    enum class State {
        @SerialName("verified")
        VERIFIED,

        @SerialName("failed")
        FAILED,

        @SerialName("submitted")
        SUBMITTED,

        @SerialName("reattempt")
        REATTEMPT,

        @SerialName("unsubmitted")
        UNSUBMITTED
    }

    @Serializable
    enum class VerificationAction {
        @SerialName("submit_selfie")
        SUBMIT_SELFIE,

        @SerialName("submit_id_documents")
        SUBMIT_ID_DOCUMENTS
    }
}
