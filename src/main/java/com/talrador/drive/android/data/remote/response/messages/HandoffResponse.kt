/*
 * Describes a chatbot handoff: topic, duration, message count, sentiment and related session
 * details.
 */
package com.talrador.drive.android.data.remote.response.messages

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

/**
 * Every field defaults to null, so any key may be missing.
 */
@KSerializable
data class HandoffResponse(
    val topic: String? = null,
    val duration: Double? = null,
    val messageCount: Int? = null,
    val sessionId: String? = null,
    val intent: String? = null,
    val language: String? = null,
    val workflow: String? = null,
    val sentiment: String? = null,
) : Serializable
