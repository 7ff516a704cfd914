/*
 * Stores conversations in the Room database and reads them back, mapping stored rows to domain
 * conversations and back again. Each save runs in one transaction that upserts the deployment
 * record, the conversation record merged with any stored row, the participant accounts and the
 * rows linking the participants to the conversation. The activity-timestamp and watermark updates
 * take an optional block that runs inside the same transaction, so an exception from that block
 * rolls the write back. Where a caller gives no timestamp, the list queries use Long.MAX_VALUE.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.domain

import android.content.Context
import androidx.room.withTransaction
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.core.internal.data.mapper.toChoiceListValueEntities
import com.salesforce.android.smi.core.internal.data.mapper.toConversation
import com.salesforce.android.smi.core.internal.data.mapper.toConversationRecord
import com.salesforce.android.smi.core.internal.data.mapper.toConversations
import com.salesforce.android.smi.core.internal.data.mapper.toParticipantRecords
import com.salesforce.android.smi.core.internal.data.mapper.toPreChatFieldEntities
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversation.participant.Participant
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.internal.api.rest.ConversationRestClient
import entities.DeploymentRecord
import relations.ConversationParticipant
import relations.ChoiceListFieldKey
import watermarks.InboundWatermark
import watermarks.OutboundWatermark
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Conversation repository backed by the local database.
 *
 * Loads and persists conversations together with their participants, pre-chat fields and
 * read watermarks.
 */
internal class ConversationRepositoryDao private constructor(
    private val context: Context,
    private val configuration: Configuration,
) : ConversationRestClient {

    /**
     * The getter calls CoreDatabase.getInstance(context) on every access, so the class holds no
     * database reference of its own.
     */
    private val instance: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    /**
     * distinctUntilChanged drops emissions equal to the previous list before mapping, so
     * collectors are not notified again when the rows have not changed.
     */
    override fun readListAsFlow(
        limit: Int,
        uuid: UUID,
        timestamp: Long?,
        descending: Boolean,
    ): Flow<List<Conversation>> = instance.readListDao().readListAsFlow(
        limit,
        uuid,
        timestamp.valueOrMax(),
        descending,
    ).distinctUntilChanged().map { alias ->
        alias.toConversations()
    }

    override suspend fun save(
        conversation: Conversation,
    ): UUID = instance.withTransaction {
        // The cast throws ClassCastException for any other Conversation type; since this happens
        // inside the transaction, nothing is written in that case.
        val coreConversation = conversation as CoreConversation
        // The existing row is read before the upsert so that its stored fields can be merged into
        // the new record.
        val preExistingConversation = instance.readListDao().readLast(coreConversation.identifier)
        val preExistingConversationRecord = preExistingConversation?.record

        instance.conversationDetailsDao().upsert(
            DeploymentRecord(
                configuration.developerName,
                configuration.deploymentInfo(),
            ),
        )

        // When a row already exists, the new record is combined with it through record.merge;
        // otherwise the new record is written unchanged.
        instance.readListDao().upsert(
            coreConversation.toConversationRecord().let { record ->
                preExistingConversationRecord?.let { record.merge(it) } ?: record
            },
        )

        // Account rows are upserted first, and then one link row is written for each participantId
        // in those same records.
        coreConversation.participants.toParticipantRecords().let { records ->
            instance.accountDao().upsertAll(records)
            instance.conversationParticipantDao().upsertAll(
                records.map { record ->
                    ConversationParticipant(
                        coreConversation.identifier,
                        record.participantId,
                    )
                },
            )
        }
        return@withTransaction coreConversation.identifier
    }

    override suspend fun readList(
        limit: Int,
        uuid: UUID,
        timestamp: Long?,
        descending: Boolean,
    ): List<Conversation> = instance
        .readListDao()
        .readList(
            limit,
            uuid,
            timestamp.valueOrMax(),
            descending,
        )
        .toConversations()

    /**
     * The timestamp is set to the current time only when pre-chat fields or terms are supplied;
     * when both are null, the timestamp stays null. save(conversation) commits its own transaction
     * before the pre-chat fields are written in a second one, so a failure in the second
     * transaction still leaves the conversation saved.
     */
    override suspend fun save(
        uuid: UUID,
        localParticipants: List<Participant>,
        preChatFields: List<PreChatField>?,
        termsAndConditions: TermsAndConditions?,
    ): CoreConversation = CoreConversation(
        identifier = uuid,
        developerName = configuration.developerName,
        localParticipants = localParticipants,
        preChatFields = preChatFields,
        termsAndConditions = termsAndConditions,
        timestamp = if (preChatFields != null || termsAndConditions != null) Date().time else null,
    ).also { conversation ->
        save(conversation)
        // This step is skipped when preChatFields is null. An empty list still runs
        // updatePreChatFields, which deletes the stored contact rows for the conversation.
        conversation.preChatFields?.let { preChatFields ->
            updatePreChatFields(conversation.identifier, preChatFields)
        }
    }

    /**
     * Returns the number of rows updated. It returns 0 without touching the database when the
     * entry has no transcripted timestamp or when its payload is neither a message nor a
     * participant change.
     */
    override suspend fun updateLastActivityTimestamp(
        id: UUID,
        entry: CoreConversationEntry,
        transactionBlock: (suspend () -> Unit)?,
    ): Int = entry.transcriptedTimestamp?.toLong().let { timestamp ->
        when {
            timestamp == null -> 0
            else -> when (entry.payload) {
                is EntryPayload.MessagePayload, is EntryPayload.ParticipantChangedPayload -> instance.withTransaction {
                    val count = instance.readListDao().updateLastActivityTimestamp(
                        id,
                        timestamp,
                    )

                    // Runs inside the same transaction as the update, so an exception here rolls
                    // the update back.
                    transactionBlock?.invoke()

                    return@withTransaction count
                }
                else -> 0
            }
        }
    }

    override suspend fun read(
        uuid: UUID,
    ): Conversation? = instance.readListDao().readLast(uuid)?.toConversation()

    /**
     * Returns null when there is no stored conversation or when it has no inbound watermark entry.
     */
    suspend fun readInboundHighWatermark(
        uuid: UUID,
    ): Long? = instance.readListDao().readLast(uuid)?.inboundWatermarks?.entry?.timestamp

    /**
     * Watches the single row for this id and emits null while no row exists. There is no
     * distinctUntilChanged here, so the same timestamp can be emitted more than once.
     */
    fun readInboundWatermarkAsFlow(
        id: UUID,
    ): Flow<Long?> = instance.readListDao().readListAsFlow(
        1,
        id,
        Long.MAX_VALUE,
    ).map { list ->
        list.firstOrNull()?.inboundWatermarks?.entry?.timestamp
    }

    /**
     * Works like the inbound flow, but reads the outbound watermark.
     */
    fun readOutboundWatermarkAsFlow(
        id: UUID,
    ): Flow<Long?> = instance.readListDao().readListAsFlow(
        1,
        id,
        Long.MAX_VALUE,
    ).map { list ->
        list.firstOrNull()?.outboundWatermarks?.entry?.timestamp
    }

    /**
     * Stores an InboundWatermark that pairs the conversation id with entryId, and returns the
     * DAO's row count.
     */
    suspend fun updateInboundWatermark(
        id: UUID,
        entryId: String,
        transactionBlock: (suspend () -> Unit)?,
    ): Int = instance.withTransaction {
        val count = instance.readListDao().updateInboundWatermark(
            InboundWatermark(
                id,
                entryId,
            ),
        )

        // Runs inside the transaction, so an exception here undoes the watermark update.
        transactionBlock?.invoke()

        return@withTransaction count
    }

    /**
     * The outbound counterpart of updateInboundWatermark, with the same transaction and rollback
     * behaviour.
     */
    suspend fun updateOutboundWatermark(
        id: UUID,
        entryId: String,
        transactionBlock: (suspend () -> Unit)?,
    ): Int = instance.withTransaction {
        val count = instance.readListDao().updateOutboundWatermark(
            OutboundWatermark(
                id,
                entryId,
            ),
        )

        transactionBlock?.invoke()

        return@withTransaction count
    }

    private suspend fun updatePreChatFields(
        conversationId: UUID,
        preChatFields: List<PreChatField>,
    ) {
        instance.withTransaction {
            // Deleting before the upsert replaces the conversation's whole set of contact rows, so
            // fields missing from the new list do not remain stored.
            instance.contactDao().deleteByConversationId(conversationId)
            instance.contactDao()
                .upsertAll(preChatFields.toPreChatFieldEntities(conversationId))

            // Only ChoiceListField entries get a key row, made from the field name, the choice
            // list id and the conversation id, along with their values tagged with the same ids.
            preChatFields.filterIsInstance<ChoiceListField>().forEach { choiceListField ->
                val choiceList = choiceListField.choiceList
                instance.choiceListFieldDao().upsert(
                    ChoiceListFieldKey(choiceListField.name, choiceList.choiceListId, conversationId),
                )
                instance.choiceListValueDao().upsertAll(
                    choiceList.choiceListValues.toChoiceListValueEntities(choiceList.choiceListId, conversationId),
                )
            }
        }
    }

    /**
     * Replaces a missing timestamp with Long.MAX_VALUE; for example, null becomes
     * 9223372036854775807 before it reaches the query.
     */
    private fun Long?.valueOrMax(): Long = valueOrDefault(Long.MAX_VALUE)

    private fun Long?.valueOrDefault(default: Long): Long = this ?: default

    companion object {
        /**
         * This is the only way to build an instance, because the constructor is private.
         */
        fun create(context: Context, coreConfig: Configuration) = ConversationRepositoryDao(context, coreConfig)
    }
}
