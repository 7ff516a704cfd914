/*
 * Replaces the stored outbound watermark entry ID of one conversation, runs an optional caller
 * block, and returns the updated row count.
 */
package com.salesforce.android.smi.database.storage

import unnamed.OutboundWatermarkRecord
import java.util.UUID

/**
 * Updates the [ConversationRecord.outboundEntryId] entry ID for the conversation with the given [id].
 *
 * @param id Should match an existing [ConversationRecord] [Conversation.identifier]
 * @param entryId The new [Conversation.outboundHighWatermarkEntry] entry ID value.
 * @return The total number of updated rows. Should be 1 on success.
 */
internal class UpdateOutboundWatermarkTransaction(
    private val id: UUID,
    private val entryId: String,
    private val repository: InternalConversationStore,
    private val transactionBlock: (suspend () -> Unit)?,
) {
    suspend operator fun invoke(): Int {
        with(repository) {
            // The entry ID and the conversation id go to the DAO wrapped in a single
            // OutboundWatermarkRecord.
            val updateCount = database().conversationDao().updateOutboundWatermark(
                watermark = OutboundWatermarkRecord(
                    outboundEntryId = entryId,
                    conversationId = id,
                ),
            )
            // The block runs after the update even if no row matched and 0 is returned. If the
            // block throws, the count is not returned.
            transactionBlock?.invoke()
            return updateCount
        }
    }
}
