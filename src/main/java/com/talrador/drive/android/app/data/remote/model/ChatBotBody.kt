/*
 * Pairs a session id with a message; its JSON keys are the camelCase property names.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatBotBody (
    var sessionId: String = "",
    var message: String = ""
): java.io.Serializable
