package com.salesforce.android.smi.core.internal.data.remote

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.Throttle
import com.salesforce.android.smi.core.internal.data.local.dao.domain.ConversationRepositoryDao
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.internal.api.rest.RestService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Allows a client to indicate that a Conversation entry has been read using the [markAsReadThrottled] method.  It is safe
 * to call it as often as needed as it has built in throttling.
 */
internal class ReadAcknowledger private constructor(
    private val dao: ConversationRepositoryDao,
    private val restService: RestService,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Throttled action that sends a read acknowledgement for an entry of a remote participant,
     * unless the entry is older than the stored timestamp of its conversation.
     */
    private val throttle = Throttle.create<ConversationEntry> {
        // Entries from the local participant return an Error instead of throwing, so callers can
        // inspect the result.
        if (it.sender.isLocal()) {
            Result.Error(IllegalArgumentException("Sender cannot be the local participant"))
        } else {
            // Both the database read and the network call run on ioDispatcher, keeping them off
            // the caller's thread.
            withContext(ioDispatcher) {
                val lastAckedTimestamp =
                    dao.getLastReadTimestamp(it.conversationId)

                // Only the stored timestamp is read here; this class does not update it after a
                // successful send.
                if (isEntryNewerThan(lastAckedTimestamp, it)) {
                    sendReadAck(entry = it)
                } else {
                    Result.Empty
                }
            }
        }
    }

    /**
     * Sends read ack to the service
     */
    private suspend fun sendReadAck(entry: ConversationEntry): Result<ConversationEntry> {
        // Any exception from the REST call becomes a Result.Error, so this method does not rethrow
        // it.
        return try {
            restService.sendReadAcknowledgement(
                conversationId = entry.conversationId,
                entryId = entry.identifier
            )
            Result.Success(entry)
        } catch (error: Exception) {
            Result.Error(error)
        }
    }

    /**
     * Marks this conversation entry as read. Streaming token entries are not acknowledged.
     *
     * @return a [Result] containing the result of this operation.
     */
    suspend fun markAsReadThrottled(entry: ConversationEntry): Result<ConversationEntry> {
        // Streaming tokens return Empty without entering the throttle.
        return if (entry.entryType != ConversationEntryType.StreamingToken) {
            throttle(entry)
        } else {
            Result.Empty
        }
    }

    /**
     * Determine if the [entry] is not older than the provided timestamp.
     *
     * @param timestamp the timestamp we are comparing against.
     * @param entry the current entry.
     *
     * @return true if there is no [timestamp] or the entry's timestamp is not older than it.  False if not.
     */
    private fun isEntryNewerThan(timestamp: Long?, entry: ConversationEntry): Boolean {
        val entryTimeStamp = entry.timestamp
        // A missing timestamp counts as newer, and an equal one passes: with 1000 stored, an entry
        // at 1000 is acknowledged, one at 999 is not.
        return timestamp?.let { entryTimeStamp >= it } ?: true
    }

    companion object {

        /**
         * Create a [ReadAcknowledger] object to send read acknowledgements.
         *
         * @param ioDispatcher an [CoroutineDispatcher] instance which will keep network and IO operations off of the main thread.
         *
         * @return [ReadAcknowledger] object.
         */
        fun create(
            conversationRepositoryDao: ConversationRepositoryDao,
            restService: RestService,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): ReadAcknowledger {
            return ReadAcknowledger(conversationRepositoryDao, restService, ioDispatcher)
        }
    }
}
