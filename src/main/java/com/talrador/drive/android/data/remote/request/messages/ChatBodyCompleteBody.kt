/*
 * Holds a single session id, which falls back to an empty string when absent.
 */
package com.talrador.drive.android.data.remote.request.messages

import kotlinx.serialization.Serializable

@Serializable
data class ChatBodyCompleteBody(
    val sessionId: String = "",
): java.io.Serializable
