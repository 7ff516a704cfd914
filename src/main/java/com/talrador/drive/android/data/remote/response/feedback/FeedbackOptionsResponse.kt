/*
 * Feedback option list; with no default, the key is required in JSON.
 */
package com.talrador.drive.android.data.remote.response.feedback

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackOptionsResponse(
    var feedbackOptions: List<FeedbackOption>
) : java.io.Serializable
