/*
 * Holds a chat reply whose serial keys match the property names.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.Serializable

/**
 * escalate stays null when absent, which is distinct from an explicit false.
 */
@Serializable
data class ChatBotResponse(
    var sessionId: String = "",
    var message: String = "",
    var escalate: Boolean? = null,
) : java.io.Serializable
