/*
 * Pairs a conversation id with a session id; both default to empty strings.
 */
package com.talrador.drive.android.data.remote.request.messages

import kotlinx.serialization.Serializable

@Serializable
data class HandoffBody(
    val conversationId: String = "",
    val sessionId: String = ""
): java.io.Serializable
