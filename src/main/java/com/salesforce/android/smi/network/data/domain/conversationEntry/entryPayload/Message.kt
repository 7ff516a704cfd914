/*
 * Models the message of a message entry as a sealed set of subclasses, one for each shape of
 * content. Each subclass pairs an id with a typed data format and exposes that format again
 * through content as the common MessageFormat, while messageType names the subclass with a fixed
 * enum value. EntryPayload.MessagePayload reads content from here, and because the class is
 * sealed, a when over Message can cover every subclass.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * A message of a conversation entry: its id, its type and its [content].
 */
sealed class Message {
    abstract val id: String
    abstract val messageType: ConversationEntryMessageType
    abstract val content: MessageFormat

    /**
     * The stored kind of a message; each subclass below fixes its own value at construction.
     */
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
        /**
         * A stored property set at construction, not a constructor parameter, so the data class
         * leaves it out of equals, hashCode, copy and toString; two messages compare only by id
         * and data.
         */
        override val messageType: ConversationEntryMessageType = ConversationEntryMessageType.StaticContentMessage
        /**
         * A getter over data, so it always matches data, also after copy(data = ...).
         */
        override val content: MessageFormat get() = data
    }

    /** Choices offered to the user. */
    data class ChoicesMessage(
        override val id: String,
        val data: ChoicesFormat,
    ) : Message() {
        override val messageType: ConversationEntryMessageType = ConversationEntryMessageType.ChoicesMessage
        override val content: MessageFormat get() = data
    }

    /** The user's reply to choices. */
    data class ChoicesResponseMessage(
        override val id: String,
        val data: ChoicesResponseFormat,
    ) : Message() {
        override val messageType: ConversationEntryMessageType = ConversationEntryMessageType.ChoicesResponseMessage
        override val content: MessageFormat get() = data
    }

    /** A form to fill in. */
    data class FormMessage(
        override val id: String,
        val data: FormFormat,
    ) : Message() {
        override val messageType: ConversationEntryMessageType = ConversationEntryMessageType.FormMessage
        override val content: MessageFormat get() = data
    }

    /** The answer to a form. */
    data class FormResponseMessage(
        override val id: String,
        val data: FormResponseFormat,
    ) : Message() {
        override val messageType: ConversationEntryMessageType = ConversationEntryMessageType.FormResponseMessage
        override val content: MessageFormat get() = data
    }
}
