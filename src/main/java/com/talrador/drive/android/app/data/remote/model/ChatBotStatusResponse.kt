/*
 * Carries whether chat is enabled, read from the chat_enabled key.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null chatEnabled means the key was absent or null.
 */
@Serializable
data class ChatBotStatusResponse(
    @SerialName("chat_enabled")
    var chatEnabled: Boolean? = null,
) : java.io.Serializable
