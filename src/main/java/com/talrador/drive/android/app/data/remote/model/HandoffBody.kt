package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Cuerpo de la petición de handoff: solo viaja con los identificadores
 * de la conversación en Salesforce y de la sesión del chat actual.
 *
 * Los datos como "topic", "duration" o "language" llegan en la respuesta
 * (`HandoffResponse`), no en este cuerpo.
 */
@Serializable
data class HandoffBody(
    /**
     * ID de la conversación en Salesforce.
     */
    @SerialName("salesforce_conversation_id")
    var conversationId: String = "",

    /**
     * ID de la sesión del chat.
     */
    @SerialName("session_id")
    var sessionId: String = ""
) : java.io.Serializable
