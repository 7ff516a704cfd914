/*
 * Sets the stored last-activity timestamp of one conversation, runs an optional caller block, and
 * returns how many rows changed.
 */
package com.salesforce.android.smi.database.storage

import java.util.UUID

/**
 * Updates the [ConversationRecord.lastActivityTimestamp] timestamp for the conversation with the given [id].
 *
 * @param id Should match an existing [ConversationRecord] [Conversation.identifier]
 * @param timestamp The new [Conversation.lastActivity] timestamp value.
 *
 * @return The total number of updated rows. Should be 1 on success.
 */
internal class UpdateLastActivityTransaction(
    private val repository: InternalConversationStore,
    private val id: UUID,
    private val timestamp: Long,
    private val transactionBlock: (suspend () -> Unit)?,
) {
    suspend operator fun invoke(): Int {
        with(repository) {
            // This write does not compare timestamps, unlike the merge in
            // SaveConversationTransaction, so an older value here replaces a newer stored one.
            val updateCount = database().conversationDao().updateLastActivityTimestamp(
                timestamp = timestamp,
                conversationId = id,
            )
            // The block runs after the update whatever the count, including 0.
            transactionBlock?.invoke()
            return updateCount
        }
    }
}
