/*
 * Wraps the feedback options read from the feedback_options key, which has no default and so must
 * be present.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackOptionsResponse(
    @SerialName("feedback_options")
    var feedbackOptions: List<FeedbackOption>
) : java.io.Serializable
