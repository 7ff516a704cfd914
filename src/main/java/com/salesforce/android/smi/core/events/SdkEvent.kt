package com.salesforce.android.smi.core.events

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

/**
 * An event the core hands to the app from the service's event stream.
 */
sealed class SdkEvent {

    /** An event of one conversation, carried by an [entry] of it. */
    sealed class Conversation(private val entry: ConversationEntry) : SdkEvent() {
        fun entry(): ConversationEntry = entry

        /** A participant started or stopped typing; the entry's sender is that participant. */
        class TypingEvent(entry: ConversationEntry, private val status: TypingIndicatorStatus) : Conversation(entry) {
            fun status(): TypingIndicatorStatus = status
        }

        /** An entry was added to the conversation (a message, a participant change …). */
        class EntryEvent(entry: ConversationEntry) : Conversation(entry)
    }
}
