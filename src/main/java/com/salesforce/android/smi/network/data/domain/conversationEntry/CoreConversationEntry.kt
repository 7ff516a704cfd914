/*
 * Holds one feed entry as a plain data class that satisfies ConversationEntry, adding the
 * deployment's developerName.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import java.util.UUID

data class CoreConversationEntry(
    val developerName: String,
    override val conversationId: UUID,
    override val sender: Participant,
    override val payload: EntryPayload,
    override val entryType: ConversationEntryType,
    val id: String,
    override val timestamp: Long,
    override val status: ConversationEntryStatus,
) : ConversationEntry {
    /**
     * Maps to the constructor's id, so identifier, which defaults to entryId, returns id as well.
     */
    override val entryId: String get() = id
}
