package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * A message of a conversation entry: its id, its type and its [content].
 */
sealed class Message {
    abstract val id: String
    abstract val messageType: ConversationEntryMessageType
    abstract val content: MessageFormat

    enum class ConversationEntryMessageType {
        StaticContentMessage,
        ChoicesMessage,
        ChoicesResponseMessage,
        FormMessage,
        FormResponseMessage,
        StreamingToken,
    }

    data class StaticContentMessage(
        override val id: String,
        val data: StaticContentFormat,
    ) : Message() {
        override val messageType: ConversationEntryMessageType = ConversationEntryMessageType.StaticContentMessage
        override val content: MessageFormat get() = data
    }
}
