/*
 * Holds one chat message with its index and escalate flag; every field has a default, and
 * sessionId defaults to null.
 */
package com.talrador.drive.android.data.remote.request.messages

import kotlinx.serialization.Serializable

@Serializable
data class ChatBotBody(
    val escalate: Boolean = false,
    val index: Int = 0,
    val message: String = "",
    val sessionId: String? = null,
): java.io.Serializable
