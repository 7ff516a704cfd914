/*
 * One feedback choice; every field except feedbackType must appear in JSON to decode.
 */
package com.talrador.drive.android.data.remote.response.feedback

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackOption(
    val id: Int,
    val index: Int,
    val positive: Boolean,
    val title: String,
    val feedbackType: String? = null
) : java.io.Serializable
