package com.talrador.drive.android.data.remote.request.feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for submitting feedback; unlike [FeedbackBody] it carries no
 * driver id, "positive" flag or rater type, and the comment is required.
 */
@Serializable
data class PotoFeedbackBody(
    @SerialName("subjectId") val subjectId: Int,
    @SerialName("subjectType") val subjectType: String,
    @SerialName("optionIds") val optionIds: List<Int>,
    @SerialName("feedbackType") val feedbackType: String,
    @SerialName("comment") val comment: String,
    @SerialName("subjectStage") val subjectStage: String,
) : java.io.Serializable
