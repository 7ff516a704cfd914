/*
 * Holds one session id, serialized as session_id and defaulting to an empty string.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatBodyCompleteBody(
    @SerialName("session_id")
    var sessionId: String = ""
): java.io.Serializable
