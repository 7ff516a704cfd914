package com.talrador.drive.android.data.remote.request.feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for submitting feedback.
 *
 * [raterType] defaults to "Driver" and is only written when it differs from
 * that default (or when defaults are encoded).
 */
@Serializable
data class FeedbackBody(
    @SerialName("subjectId") val subjectId: Int,
    @SerialName("subjectType") val subjectType: String,
    @SerialName("driverId") val driverId: Int,
    @SerialName("optionIds") val optionIds: List<Int>,
    @SerialName("feedbackType") val feedbackType: String,
    @SerialName("comment") val comment: String?,
    @SerialName("subjectStage") val subjectStage: String,
    @SerialName("positive") val positive: Boolean,
    @SerialName("raterType") val raterType: String = "Driver",
) : java.io.Serializable
