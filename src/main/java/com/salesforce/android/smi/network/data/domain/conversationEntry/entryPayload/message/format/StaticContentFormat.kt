package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

/**
 * Static content of a message.
 */
sealed class StaticContentFormat : MessageFormat {
    /** Plain text (it may hold markdown). */
    data class TextFormat(val text: String) : StaticContentFormat()
}
