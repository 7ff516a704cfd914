/*
 * Sets the stored endedAt timestamp of one conversation, runs an optional caller block, and
 * returns how many rows the update changed.
 */
package com.salesforce.android.smi.database.storage

import java.util.UUID

/**
 * Updates the [ConversationRecord.endedAt] timestamp for the conversation with the given [id].
 *
 * @param id Should match an existing [ConversationRecord] [Conversation.identifier]
 * @param endedAt The new [Conversation.endedAt] value.
 *
 * @return The total number of updated rows. Should be 1 on success.
 */
internal class UpdateEndedAtTransaction(
    private val repository: InternalConversationStore,
    private val id: UUID,
    private val endedAt: Long,
    private val transactionBlock: (suspend () -> Unit)?,
) {
    suspend operator fun invoke(): Int {
        with(repository) {
            val updateCount = database().conversationDao().updateEndedAt(
                timestamp = endedAt,
                conversationId = id,
            )
            // The block runs after the update whatever the count, including 0 when no conversation
            // matched. The count is returned only after the block finishes.
            transactionBlock?.invoke()
            return updateCount
        }
    }
}
