/*
 * Holds one feedback choice decoded from JSON; when the feedback_type key is absent, feedbackType
 * stays null.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackOption(
    val id: Int,
    val index: Int,
    val positive: Boolean,
    val title: String,

    @SerialName("feedback_type")
    val feedbackType: String? = null
) : java.io.Serializable
