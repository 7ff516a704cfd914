/*
 * Holds whether chat is enabled; null when the JSON omits the field.
 */
package com.talrador.drive.android.data.remote.response.messages

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class ChatBotStatusResponse(
    val chatEnabled: Boolean? = null,
) : Serializable
