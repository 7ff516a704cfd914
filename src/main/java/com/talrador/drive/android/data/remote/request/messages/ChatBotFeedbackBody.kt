/*
 * Holds feedback on a chat session as a yes/no experience, optional tags and free-text comments,
 * all with defaults.
 */
package com.talrador.drive.android.data.remote.request.messages

import kotlinx.serialization.Serializable

@Serializable
data class ChatBotFeedbackBody(
    val sessionId: String = "",
    val experience: Boolean = false,
    val tags: List<String>? = null,
    val comments: String = ""
): java.io.Serializable
