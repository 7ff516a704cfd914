/*
 * Holds whether the current chatbot session is completed; null when the field is absent.
 */
package com.talrador.drive.android.data.remote.response.messages

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class CurrentChatBotSessionResponse(
    val completed: Boolean? = null,
) : Serializable
