package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/**
 * What an entry carries.
 */
sealed class EntryPayload {

    /** A message: [abstractMessage] is the message itself. */
    data class MessagePayload(val messageId: String, val message: Message) : EntryPayload() {
        val abstractMessage: Message get() = message
    }

    /** A payload of a kind the client does not read. */
    data class UnknownEntryPayload(val entryType: String) : EntryPayload()
}
