/*
 * Writes conversation entries received as domain objects into the Room-backed CoreDatabase, and
 * offers a few read and status-update calls over the same tables. save drives the write path: it
 * records the conversation's participants and updates the conversation's last activity for core
 * entries. It then upserts the base entry row and its sender link, and dispatches on the payload
 * type to helpers that map each component into its own table rows; for messages it also dispatches
 * on the message format. All of these writes share one Room transaction, plus a block supplied by
 * the caller that runs last, so a failure anywhere discards the whole entry. The database is
 * looked up from the context on each access rather than held.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.domain

import android.content.Context
import androidx.room.withTransaction
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createAttachmentEntities
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createCarouselImageEntities
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createFormEntity
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createFormErrorEntity
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createFormRecordEntity
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createFormResponseEntity
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createInputEntity
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createInputOptionItemEntities
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createInputResponseEntity
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createInputSectionEntity
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createOptionItemEntities
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createRichLinkEntity
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.createWebViewEntity
import com.salesforce.android.smi.core.internal.data.mapper.toConversationEntryEntity
import com.salesforce.android.smi.core.internal.data.mapper.toParticipantEntity
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.internal.data.domain.webview.MutableTemplatedWebView
import content.CarouselEntity
import content.InteractionGroupMetadataEntity
import eventmapper.createParticipantChangedEventEntity
import form.InputEntity
import formresponse.FormResponseEntity
import messagemapper.createMessageEntity
import payload.MenuMetadataEntity
import payload.RoutingResultEntity
import payload.RoutingWorkResultEntity
import payload.UnknownEntryEntity
import relation.CarouselItemEntity
import relation.ChoicesResponseSelectionEntity
import relation.EntryParticipantCrossRef
import relation.EventParticipantCrossRef
import relation.OptionSelectionInputEntity
import relation.SelectedOptionEntity
import streaming.StreamingTokenEntity
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Built only through create2, since the constructor is private. It holds the context and the
 * conversation-level DAO that save calls for participant and activity updates.
 */
internal class ConversationEntryRepositoryDao private constructor(
    private val context: Context,
    private val conversationRepositoryDao: ConversationRepositoryDao,
) {
    /**
     * Resolved through CoreDatabase.get on every read, so each helper goes through that call
     * instead of a stored reference.
     */
    private val database: CoreDatabase
        get() = CoreDatabase.get(context)

    /**
     * Shared by every helper below for info logs of upsert results, and for the warning logged
     * when save fails.
     */
    val logger: Logger = Logger.getLogger("CERepositoryDao")

    /**
     * Returns the DAO's paged query for one conversation's entries; no filtering or mapping
     * happens here.
     */
    fun getPagingSource(conversationId: UUID) = database.conversationEntryDao()
        .readPagedList(conversationId)

    /**
     * Persists the entry with its participants and payload rows in one transaction. If any step
     * throws an Exception, the whole write rolls back, the error is logged, and the incoming
     * conversationEntry.entryId is returned instead of rethrowing. Cancellation is rethrown.
     */
    suspend fun save(
        conversationEntry: ConversationEntry,
        isDirty: Boolean,
        transactionBlock: suspend () -> Unit,
    ): String = try {
        // Calls to withTransaction made by helpers below run inside this block, so their rows
        // commit or roll back together with the entry.
        database.withTransaction {
            // Update ConversationDao
            conversationRepositoryDao.save(
                conversationEntry.conversationId,
                buildParticipantList(conversationEntry),
            )

            // Save entry specific details
            if (conversationEntry is CoreConversationEntry) {
                // Only CoreConversationEntry instances move the conversation's last activity
                // timestamp; other ConversationEntry types skip this update but are still saved.
                conversationRepositoryDao.updateLastActivityTimestamp(
                    conversationEntry.conversationId,
                    conversationEntry,
                )
            }

            // Save the Entry
            val newBaseEntryRecord = conversationEntry.toConversationEntryEntity(isDirty)
            logger.log(Level.INFO, "Saving base entry: ${newBaseEntryRecord.entryType}")

            // The DAO write depends on the payload. A StreamingTokenPayload whose token type is
            // MessageStreamingToken goes to upsertStreamingEntry. Every other case goes to
            // upsertEntry, including any non-streaming payload, where the safe cast yields null;
            // for example, a plain message payload gives null here and takes the else branch.
            val result = when ((conversationEntry.payload as? EntryPayload.StreamingTokenPayload)?.streamingToken?.tokenType) {
                StreamingTokenType.MessageStreamingToken -> database.conversationEntryDao().upsertStreamingEntry(newBaseEntryRecord)
                else -> database.conversationEntryDao().upsertEntry(newBaseEntryRecord)
            }

            logger.log(Level.INFO, "Base entry save result: $result")

            // Save the entry - participant intersection record
            database.entryParticipantDao().upsert(
                EntryParticipantCrossRef(newBaseEntryRecord.entryId, conversationEntry.sender.subject),
            )

            // Save Payload specific records
            saveEntryPayloadRelated(newBaseEntryRecord.entryId, conversationEntry.payload)

            // Runs the caller's own writes last and inside the same transaction, so they commit
            // only together with the entry. If the block throws, the entry is rolled back as well,
            // and the catch below still returns an id.
            transactionBlock()

            // On success the returned id is taken from the mapped entity, while the failure path
            // below returns the id of the incoming domain entry.
            return@withTransaction newBaseEntryRecord.entryId
        }
    } catch (e: CancellationException) {
        // CancellationException is a subclass of Exception, so without this earlier catch the
        // clause below would swallow coroutine cancellation and return as if the save had merely
        // failed.
        throw e
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to save entry", e)
        // Returning an id instead of throwing means a caller gets an id back whether or not the
        // rows were written.
        conversationEntry.entryId
    }

    /**
     * The status update and the caller's block share one transaction. The block runs after the
     * update, and also passes the DAO's result back unchanged. If the block throws, the status
     * change rolls back and the exception propagates, since nothing here catches it.
     */
    suspend fun updateStatus(entryId: String, status: ConversationEntryStatus, transactionBlock: suspend () -> Unit) = database.withTransaction {
        return@withTransaction database.conversationEntryDao().updateStatus(entryId, status).also {
            transactionBlock()
        }
    }

    /**
     * Passes the nullable clientMessageId and statusCode straight to the DAO, outside any
     * transaction; what a null does is up to that query.
     */
    suspend fun updateEntryFields(conversationEntryId: String, clientMessageId: String?, statusCode: Int?) =
        database.conversationEntryDao().updateEntry(conversationEntryId, clientMessageId, statusCode)

    /**
     * Makes the same DAO call as updateStatus, but with no transaction and no caller block; the
     * Int comes straight from the DAO.
     */
    suspend fun updateEntryStatus(conversationEntryId: String, status: ConversationEntryStatus): Int {
        return database.conversationEntryDao().updateStatus(conversationEntryId, status)
    }

    /**
     * Routes each payload kind to its helper and collects what the helper returns.
     * Participant-changed payloads give their list of event row ids, and the other handled kinds
     * wrap a single Unit. Any payload not listed writes nothing and yields an empty list.
     */
    private suspend fun saveEntryPayloadRelated(entryId: String, payload: EntryPayload): List<Any> = when (payload) {
        is EntryPayload.MessagePayload -> listOf(saveMessageRelated(entryId, payload))
        is EntryPayload.RoutingResultPayload -> listOf(saveRoutingResultRelated(entryId, payload))
        is EntryPayload.RoutingWorkResultPayload -> listOf(saveRoutingWorkResultRelated(entryId, payload))
        is EntryPayload.ParticipantChangedPayload -> saveParticipantChangedRelated(entryId, payload)
        is EntryPayload.UnknownEntryPayload -> listOf(saveUnknownEntryRelated(entryId, payload))
        is EntryPayload.StreamingTokenPayload -> listOf(saveStreamingTokenRelated(payload))
        else -> emptyList()
    }

    /**
     * The message row is written before its format-specific rows, and all of them are keyed by the
     * same entryId.
     */
    private suspend fun saveMessageRelated(entryId: String, payload: EntryPayload.MessagePayload) {
        database.messageDao().upsert(
            createMessageEntity(entryId, payload),
        ).also {
            logger.log(Level.INFO, "Saved message ($entryId): $it")
        }
        saveMessageFormatRelated(entryId, payload.content)
    }

    private suspend fun saveRoutingResultRelated(entryId: String, payload: EntryPayload.RoutingResultPayload) {
        // Null recordId and failureReason are stored as empty strings, while estimatedWaitTime and
        // the other fields pass through as they are.
        database.routingResultDao().upsert(
            RoutingResultEntity(
                payload.id,
                payload.recordId.orEmpty(),
                payload.failureType,
                payload.routingType,
                payload.failureReason.orEmpty(),
                payload.estimatedWaitTime,
                entryId,
            ),
        )
    }

    private suspend fun saveRoutingWorkResultRelated(entryId: String, payload: EntryPayload.RoutingWorkResultPayload) {
        database.routingWorkResultDao().upsert(
            RoutingWorkResultEntity(
                payload.id,
                payload.workType,
                entryId,
            ),
        )
    }

    /**
     * Walks the change entries in order. For each one it writes the event row, the participant
     * with that entry's display name, and the event-to-participant link keyed by the id the event
     * upsert returned. For two entries the result is a list of two event ids in input order. When
     * called from save, this transaction runs inside save's own.
     */
    private suspend fun saveParticipantChangedRelated(entryId: String, payload: EntryPayload.ParticipantChangedPayload): List<Long> = database.withTransaction {
        val ids = mutableListOf<Long>()
        payload.entries.forEach {
            val participantEventId = database.participantChangedEventDao().upsert(
                createParticipantChangedEventEntity(entryId, it),
            )
            database.taskParticipantDao().upsert(it.participant.toParticipantEntity().copy(displayName = it.displayName))
            database.eventParticipantDao().upsert(
                EventParticipantCrossRef(participantEventId, it.participant.subject),
            )
            // An entry with menu metadata also writes a menu row for the whole entry, plus its
            // option items as button-type choices under entryId; entries without it add nothing
            // extra.
            it.menuMetadata?.let { menuMetadata ->
                database.menuMetadataDao().insert(MenuMetadataEntity(entryId))
                database.optionItemDao().upsertAll(
                    createOptionItemEntities(
                        entryId,
                        menuMetadata.optionItems,
                        ChoicesFormat.ChoicesFormatType.Buttons,
                    ),
                )
            }
            ids.add(participantEventId)
        }

        return@withTransaction ids
    }

    /**
     * Unlike the other helpers, this one takes no entryId; its rows are built from the token
     * itself.
     */
    private suspend fun saveStreamingTokenRelated(payload: EntryPayload.StreamingTokenPayload) {
        val streamingToken = payload.streamingToken

        when (streamingToken) {
            is StreamingToken.MessageStreamingToken -> {
                val type = streamingToken.token
                // A message token whose format is not StreamingTextFormat ends the method with no
                // write.
                if (type !is StreamingTokenMessageFormat.StreamingTextFormat) {
                    // Only text streaming tokens are saved
                    return
                }

                // Text tokens pass their text to the entity constructor as a separate argument,
                // while validation tokens below use the constructor without it.
                val streamingTokenEntity = StreamingTokenEntity(streamingToken, type.text)
                database.streamingTokenDao().upsert(streamingTokenEntity).also {
                    logger.log(Level.INFO, "Saved streaming token [$it]: $streamingTokenEntity")
                }
            }

            is StreamingToken.StreamingTokenValidation -> {
                val streamingTokenEntity = StreamingTokenEntity(streamingToken)
                database.streamingTokenDao().upsert(streamingTokenEntity).also {
                    logger.log(Level.INFO, "Saved streaming token [$it]: $streamingTokenEntity")
                }
            }

            else -> return
        }
    }

    /**
     * Keeps only the payload id and the owning entryId for entries of unknown type.
     */
    private suspend fun saveUnknownEntryRelated(entryId: String, payload: EntryPayload.UnknownEntryPayload) {
        database.unknownEntryDao().upsert(UnknownEntryEntity(payload.id, entryId))
    }

    /**
     * Builds the list handed to ConversationRepositoryDao.save. The sender comes first, carrying
     * senderDisplayName, followed by each participant-changed participant with that entry's
     * display name; a sender with two change entries gives a list of three. If the sender is not a
     * CoreParticipant, the cast throws, and save catches it and rolls the whole write back.
     */
    private fun buildParticipantList(conversationEntry: ConversationEntry): List<Participant> {
        return listOf(
            (conversationEntry.sender as CoreParticipant).copy(displayName = conversationEntry.senderDisplayName),
        ) + (conversationEntry.payload as? EntryPayload.ParticipantChangedPayload)?.entries.orEmpty()
            .map {
                it.participant.copy(displayName = it.displayName)
            }
    }

    /**
     * Dispatches on the concrete format. Because when takes the first matching branch, a
     * CarouselFormat is handled by its own case before the general ChoicesFormat case is checked.
     * Formats not listed write nothing beyond the message row.
     */
    private suspend fun saveMessageFormatRelated(entryId: String, messageFormat: MessageFormat) {
        when (messageFormat) {
            is StaticContentFormat.AttachmentsFormat -> {
                database.attachmentDao().upsertAll(createAttachmentEntities(entryId, messageFormat.attachments))
            }

            is StaticContentFormat.RichLinkFormat -> {
                // A rich link without an image is saved with a default RichLinkImage instead of
                // null.
                database.richLinkDao().upsert(
                    createRichLinkEntity(
                        entryId,
                        messageFormat.image ?: FileAsset.ImageAsset.RichLinkImage(),
                        messageFormat.linkItem,
                    ),
                )
            }

            is StaticContentFormat.WebViewFormat -> {
                (messageFormat.templatedWebView as? MutableTemplatedWebView)?.prepareForSave()
                // prepareForSave runs first on a mutable templated web view, so the entity below
                // is built after that call.
                database.webViewDao().upsert(
                    createWebViewEntity(
                        entryId,
                        messageFormat,
                    ),
                )
            }

            is ChoicesFormat.CarouselFormat -> {
                // The carousel row and its images are stored under entryId. Each item then gets an
                // interaction group row, whose returned id keys that item.
                database.carouselDao().upsert(CarouselEntity(entryId))

                database.attachmentDao().upsertAll(createCarouselImageEntities(messageFormat.images, entryId))

                messageFormat.items.forEach { carouselItem ->
                    val interactionGroupId = database.interactionGroupMetadataDao().upsert(
                        InteractionGroupMetadataEntity(
                            entryId,
                            carouselItem.titleItem.title,
                            carouselItem.titleItem.subTitle,
                            carouselItem.titleItem.imageId,
                        ),
                    )

                    // The item entity's id is read before the item row is written: its option
                    // items are upserted with that id as their parent, and the item row itself
                    // follows.
                    val carouselItemEntity = CarouselItemEntity(interactionGroupId)

                    database.optionItemDao().upsertAll(
                        createOptionItemEntities(
                            carouselItemEntity.id,
                            carouselItem.interactionItems.map { interactionItem ->
                                OptionItem.TypedOptionItem.TitleOptionItem(
                                    interactionItem.optionId,
                                    carouselItemEntity.id,
                                    interactionItem.titleItem,
                                    carouselItem.titleItem,
                                )
                            },
                            ChoicesFormat.ChoicesFormatType.Carousel,
                        ),
                    )

                    database.carouselItemDao().upsert(carouselItemEntity)
                }
            }

            is ChoicesFormat -> {
                // Any ChoicesFormat not caught by the carousel case stores its option items with
                // its own format type.
                database.optionItemDao().upsertAll(
                    createOptionItemEntities(entryId, messageFormat.optionItems, messageFormat.formatType),
                )
            }

            is FormFormat.InputsFormat -> {
                database.formDao().upsert(createFormEntity(messageFormat, entryId))

                // Each section row is upserted to get its id. Only SingleInputSection sections
                // then save an input under that id; other section kinds keep just the section row.
                messageFormat.sections.forEach { section ->
                    val sectionId = database.inputSectionDao().upsert(createInputSectionEntity(section, entryId))

                    if (section is InputSection.SingleInputSection) {
                        saveInputRelated(sectionId, section.input)
                    }
                }
            }

            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                // Stores one row per selected option, each pairing entryId with the option's id;
                // an empty selection writes no rows.
                database.choicesResponseDao().upsertAll(
                    messageFormat.selectedOptions.map { ChoicesResponseSelectionEntity(entryId, it.optionId) },
                )
            }

            is FormResponseFormat.InputsFormResponseFormat -> {
                database.formResponseDao().upsert(createFormResponseEntity(messageFormat, entryId))

                // Each input value row returns an id, and only SelectedOptionsInputValue values
                // add selected-option rows linked to it.
                messageFormat.inputValues.forEach { inputValue ->
                    val inputResponseId = database.inputResponseDao().upsert(createInputResponseEntity(inputValue, entryId))

                    if (inputValue is InputValue.SelectedOptionsInputValue) {
                        database.selectedOptionDao().upsertAll(
                            inputValue.selectedOptions.map { SelectedOptionEntity(inputResponseId, it.optionId) },
                        )
                    }
                }
            }

            is FormResponseFormat.ResultFormResponseFormat -> {
                // The response row gets null as its third field here. The result rows written
                // depend on the result kind, either errors or records, each mapped with entryId.
                // From save, this transaction runs inside the outer one.
                database.withTransaction {
                    database.formResponseDao().upsert(
                        FormResponseEntity(
                            entryId,
                            messageFormat.result.resultType,
                            null,
                        ),
                    )

                    when (val result = messageFormat.result) {
                        is FormResult.FormErrorResult -> {
                            database.formErrorDao().upsertAll(
                                result.errors.map { error -> createFormErrorEntity(error, entryId) },
                            )
                        }

                        is FormResult.FormRecordsResult -> {
                            database.formRecordDao().upsertAll(
                                result.records.map { formRecord -> createFormRecordEntity(formRecord, entryId) },
                            )
                        }
                    }
                }
            }

            else -> return
        }
    }

    // region Input Saving Logic
    private suspend fun saveInputRelated(sectionId: Long, input: Input) {
        // The mapper decides the entity subtype, and each subtype goes to its own DAO keyed by
        // sectionId; a subtype not listed here writes no input row.
        when (val inputModel = createInputEntity(input, sectionId)) {
            is InputEntity.SingleIntegerInput -> {
                database.singleIntegerInputDao().upsert(inputModel)
            }

            is InputEntity.SingleOptionSelectionInput -> {
                database.singleOptionSelectionInputDao().upsert(inputModel)
            }

            is InputEntity.SingleStringInput -> {
                database.singleStringInputDao().upsert(inputModel)
            }
        }

        // Only select and option-picker inputs carry option items; every other input returns right
        // after its input row.
        val titleItems = when (input) {
            is Input.SelectInput -> input.optionItems
            is Input.OptionPickerInput -> input.optionItems
            else -> null
        } ?: return

        // As with carousel items, the option items use this entity's id as their parent before the
        // entity row itself is upserted.
        val optionSelectionInput = OptionSelectionInputEntity(sectionId)

        database.optionItemDao().upsertAll(
            createInputOptionItemEntities(titleItems, optionSelectionInput.id),
        )

        database.optionSelectionInputDao().upsert(optionSelectionInput)
    }
    // endregion

    companion object {
        /**
         * The only way to build an instance, since the constructor is private; each call returns a
         * new one.
         */
        fun create2(
            context: Context,
            conversationRepositoryDao: ConversationRepositoryDao,
        ) = ConversationEntryRepositoryDao(context, conversationRepositoryDao)
    }
}
