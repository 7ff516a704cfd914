package com.talrador.drive.android.data.remote.response.feedback

import kotlinx.serialization.Serializable

/**
 * Reply to a feedback submission: the server says in [Data.success] whether it took the feedback, and
 * why not in [Data.message].
 */
@Serializable
data class SubmitFeedbackResponse(
    val data: Data
) : java.io.Serializable {

    @Serializable
    data class Data(
        val success: Boolean,
        val message: String? = null
    ) : java.io.Serializable
}
