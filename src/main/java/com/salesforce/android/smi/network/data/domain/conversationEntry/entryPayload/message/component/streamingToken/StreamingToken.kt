/*
 * A piece of a message streamed by the other side ([MessageStreamingToken]) or the service's check
 * of the streamed message ([StreamingTokenValidation]), both for the message [targetMessageIdentifier]
 * and ordered by [sequenceNumber].
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import androidx.annotation.Keep

@Keep
sealed interface StreamingToken {
    val sequenceNumber: Int
    val timestamp: Long
    val targetMessageIdentifier: String

    data class MessageStreamingToken(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        val token: StreamingTokenMessageFormat,
    ) : StreamingToken

    data class StreamingTokenValidation(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        val result: StreamingTokenValidationResult,
    ) : StreamingToken
}

/** The text a streamed piece adds to its message. */
@Keep
data class StreamingTokenMessageFormat(val text: String)

/** Whether the streamed message passed the service's check ([valid]), and why not ([reason]). */
@Keep
data class StreamingTokenValidationResult(val valid: Boolean, val reason: String? = null)
