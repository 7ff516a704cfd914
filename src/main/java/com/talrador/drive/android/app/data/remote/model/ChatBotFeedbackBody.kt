/*
 * Models chat session feedback for kotlinx serialization; it also implements java.io.Serializable.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sessionId uses the serial name session_id; missing fields decode to their defaults, and tags
 * defaults to null.
 */
@Serializable
data class ChatBotFeedbackBody(
    @SerialName("session_id")
    var sessionId: String = "",
    var experience: Boolean = false,
    var tags: List<String>? = null,
    var comments: String = "",
) : java.io.Serializable
