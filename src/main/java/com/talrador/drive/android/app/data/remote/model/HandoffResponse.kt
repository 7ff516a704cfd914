package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Respuesta del handoff con los datos de la conversación
 * (tema, duración, mensajes, intención, idioma, flujo y sentimiento).
 */
@Serializable
data class HandoffResponse(
    /** Tema general de la conversación. */
    var topic: String? = null,

    /** Duración del chat. */
    var duration: Double? = null,

    /** Cuántos mensajes se enviaron. */
    @SerialName("message_count") var messageCount: Int? = null,

    /** Intención principal de la conversación. */
    var intent: String? = null,

    /** Idioma del chat. */
    var language: String? = null,

    /** Flujo en el que estaba el usuario. */
    var workflow: String? = null,

    /** Sentimiento general de la conversación. */
    var sentiment: String? = null
) : java.io.Serializable
