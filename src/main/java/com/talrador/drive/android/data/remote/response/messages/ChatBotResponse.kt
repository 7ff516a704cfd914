/*
 * Holds one chatbot reply; missing JSON keys decode to false or an empty string.
 */
package com.talrador.drive.android.data.remote.response.messages

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class ChatBotResponse(
    val escalate: Boolean = false,
    val message: String = "",
    val sessionId: String = "",
) : Serializable
