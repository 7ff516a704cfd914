package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * What an entry carries, and the kind of entry ([entryType]) it makes.
 */
sealed class EntryPayload {
    abstract val entryType: ConversationEntryType

    /** A message: [abstractMessage] is the message itself, [content] its format. */
    data class MessagePayload(val messageId: String, val message: Message) : EntryPayload() {
        val abstractMessage: Message get() = message
        val content: MessageFormat get() = message.content
        override val entryType: ConversationEntryType get() = ConversationEntryType.Message
    }

    /** A payload of a kind the client does not read, of the entry kind [entryType]. */
    data class UnknownEntryPayload(val id: String, override val entryType: ConversationEntryType) : EntryPayload()
}
