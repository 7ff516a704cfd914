/*
 * Declares what every feed entry exposes. Implementers supply the ids, sender, kind, payload, time
 * and status, while identifier, senderDisplayName, transcriptedTimestamp and error have defaults
 * that are derived from those members or are null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

/**
 * One entry of a conversation's feed.
 */
interface ConversationEntry {
    val conversationId: UUID
    val entryId: String
    /**
     * Defaults to entryId, so an implementer that only provides entryId gets both.
     */
    val identifier: String get() = entryId
    val sender: Participant
    /**
     * Read through sender on each access, so it follows whatever sender returns.
     */
    val senderDisplayName: String get() = sender.displayName
    val entryType: ConversationEntryType
    val payload: EntryPayload
    val timestamp: Long
    /**
     * Equal to timestamp unless an implementer overrides it.
     */
    val transcriptedTimestamp: Long get() = timestamp
    val status: ConversationEntryStatus

    /** Why the service refused the entry, when it did. */
    val error: NetworkError? get() = null
}

/** The message of a message entry, else null. */
fun ConversationEntry.getMessage(): Message? = (payload as? EntryPayload.MessagePayload)?.abstractMessage
