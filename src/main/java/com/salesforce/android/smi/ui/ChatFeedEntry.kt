package com.salesforce.android.smi.ui

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.toParticipant
import java.util.UUID

/**
 * A sealed interface of various types of entries that are displayed on the messaging screen.
 */
sealed interface ChatFeedEntry {
    /**
     * Holds the content type of a chat feed entry.
     */
    val contentType: String
    /**
     * Holds a unique id that is used to identify each chat message displayed.
     */
    val keyId: String

    /**
     * Holds the timestamp value for the chat message sent/received.
     */
    val timestamp: Long

    /**
     * Entry Object for the pre-chat receipt in the chat feed.
     * @property timestamp Holds the timestamp value for the pre-chat receipt displayed
     * on the screen.
     */
    open class DateSeparatorEntry(override val timestamp: Long) : ChatFeedEntry {
        /**
         * This is final, so subclasses keep the key prefix.
         */
        final override val contentType: String = "PreChatReceipt"
        /**
         * The random suffix makes every instance's key distinct, even for equal timestamps. A
         * re-created separator therefore gets a new key.
         */
        override val keyId: String = "$contentType-${UUID.randomUUID()}"
    }

    /**
     * Entry Object for a date break header in the chat feed.
     * @property timestamp Holds the timestamp value for the chat message date break displayed
     * on the screen.
     */
    open class DateBreakEntry(override val timestamp: Long) : ChatFeedEntry {
        final override val contentType: String = "DateBreakHeader"
        /**
         * Same rule as the separator: a new key for each instance.
         */
        override val keyId: String = "$contentType-${UUID.randomUUID()}"
    }

    /**
     * Chat Message Entry Object for displaying various types of chat messages on the screen.
     * @constructor Creates chat message entries.
     * @param entry The event object received from the network API.
     * @property isLocal Checks if a particular chat message is sent by the user or received.
     * @property isUnread Checks if a received message entry has not been read yet.
     */
    abstract class ChatMessageEntry(private val entry: ConversationEntry) : ChatFeedEntry,
        ConversationEntry by entry {
        private val local = entry.sender.isLocal
        val isLocal: Boolean = local
        /**
         * Only received Message entries whose status is not Read count as unread. Local entries
         * and any other entry type are never unread.
         */
        private val unread = !local && (entry.status != ConversationEntryStatus.Read && entry.entryType == ConversationEntryType.Message)
        val isUnread: Boolean = unread

        /**
         * Timestamp and the other ConversationEntry members come from the delegated entry.
         */
        override val contentType: String = entry.entryType.name
        /**
         * Two wrappers of the same entry share this key.
         */
        override val keyId: String = entry.identifier
        /**
         * This is the only mutable state here, and it starts as true.
         */
        var visible: Boolean = true
    }

    /**
     * Chat feed entry that wraps a [ConversationEntry] together with a list of related entries.
     * @property entry The [ConversationEntry] object received from the network API.
     * @property entries List comprising of [ConversationEntry] objects received from the network API.
     * @property entryItems List of items mapped from [entries].
     * @property isNotEmpty Checks whether the list of [entries] received is empty or not.
     */
    abstract class ProgressIndicatorModelState(
        private val entry: ConversationEntry,
        private val entries: List<ConversationEntry>
    ) : ChatFeedEntry, ConversationEntry by entry {
        private val notEmpty = entries.isNotEmpty()
        /**
         * Mapped once at construction.
         */
        val entryItems = entries.map { it.toParticipant() }
        val isNotEmpty: Boolean = notEmpty
        override val contentType: String = entry.entryType.name
        /**
         * The key joins the identifier with the emptiness flag, e.g. "abc-true" or "abc-false".
         * The same entry changes key when its list becomes empty or non-empty.
         */
        override val keyId: String = "${entry.identifier}-${notEmpty}"
        override val timestamp: Long = entry.timestamp
    }

    /**
     * Chat feed entry with related entries that can tell whether it is a typing indicator event.
     * @param conversationEntry The [ConversationEntry] object received from the network API.
     * @param entries List comprising of [ConversationEntry] objects received from the network API.
     * @property isTypingIndicator Checks for all kinds of typing indicator events.
     */
    open class ChatFeedUiState(
        conversationEntry: ConversationEntry,
        entries: List<ConversationEntry>
    ) : ProgressIndicatorModelState(conversationEntry, entries) {
        /**
         * Evaluated on every access. True for any of the three typing kinds.
         */
        val isTypingIndicator: Boolean
            get() = entryType == ConversationEntryType.TypingIndicator
                                || entryType == ConversationEntryType.TypingStartedIndicator
                                || entryType == ConversationEntryType.TypingStoppedIndicator
    }
}
