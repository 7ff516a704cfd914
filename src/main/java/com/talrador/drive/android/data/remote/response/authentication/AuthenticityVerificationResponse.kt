/*
 * Models an identity-verification result: a state decoded from lowercase strings, the actions
 * still required, and optional message, inquiry and session fields.
 */
package com.talrador.drive.android.data.remote.response.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to no state and no actions.
 */
@Serializable
data class AuthenticityVerificationResponse(
    val state: State? = null,
    val actions: List<VerificationAction> = emptyList(),
    val message: String? = null,
    val inquiryId: String? = null,
    val sessionToken: String? = null
) {

    /**
     * True for reattempt, failed or submitted; false for verified, unsubmitted or a missing state.
     */
    val isRetryable
        get() = state == State.REATTEMPT || state == State.FAILED || state == State.SUBMITTED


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
