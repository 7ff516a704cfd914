package com.salesforce.android.smi.core.internal.data.repository

import messaging.MessagesWebService
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.map
import com.salesforce.android.smi.core.internal.data.local.dao.domain.ConversationRepositoryDao
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.api.rest.RestService
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Repository class that works with local and remote data sources for handling a conversation.
 */
internal class ConversationRepository private constructor(
    private val restService: RestService,
    private val dao: ConversationRepositoryDao,
    private val pagingDataFactory: PagingDataFactory,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val mutex = Mutex()
    private var callback: MessagesWebService? = null

    companion object {
        fun create(
            restService: RestService,
            conversationRepositoryDao: ConversationRepositoryDao,
            pagingDataFactory: PagingDataFactory = PagingDataFactory(),
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        ) = ConversationRepository(restService, conversationRepositoryDao, pagingDataFactory, ioDispatcher)
    }

    /**
     * Get a conversation.
     * @param conversationId: ID of the conversation.
     * @param forceRefresh: Get the latest conversation data from the server. Otherwise, return the local conversation data set.
     * @return The conversation found or not found state.
     */
    suspend fun getConversation(
        conversationId: UUID,
        forceRefresh: Boolean = false,
    ): Result<Conversation> {
        // The lock serializes single-conversation reads so concurrent callers never run
        // overlapping fetch-and-save cycles. Mutex is not reentrant, so nothing inside this block
        // may call getConversation again.
        mutex.withLock {
            // Asks for at most one conversation with no cursor. An empty list becomes Result.Empty
            // rather than an error.
            return getConversations(1, null, conversationId, forceRefresh).map {
                it.firstOrNull()?.let { conversation ->
                    Result.Success(conversation)
                } ?: Result.Empty
            }
        }
    }

    /**
     * Get a conversation flow that follows the local conversation data.
     * @param conversationId: ID of the conversation.
     * @param forceRefresh: Get the latest conversation data from the server. Otherwise, return the local conversation data set.
     * @return The conversation flow.
     */
    fun getConversationFlow(
        conversationId: UUID,
        forceRefresh: Boolean = false,
    ): Flow<Result<Conversation>> {
        return flow {
            emit(Result.Loading)

            // Fetch the conversation and save it in the db.
            val result = getConversation(conversationId, forceRefresh)

            // Emit anything other than a success result.
            if (result !is Result.Success) {
                emit(result)
            }

            // Get the conversation from the DB as a flow for updates.
            emitAll(
                dao.readListAsFlow(1, conversationId, null)
                    .map { conversationList ->
                        conversationList.firstOrNull()
                            ?.let { conversation ->
                                Result.Success(conversation)
                            } ?: Result.Empty
                    },
            )
        }.catch {
            // Catches any errors that might occur.
            emit(Result.Error(Exception(it.message, it)))
        }
    }

    /**
     * Fetch a list of conversations from the network bound cache.
     * @param limit: Limit the number of returned conversations.
     * @param cursor: The pagination cursor.
     * @param conversationId: ID of the conversation.
     * @param forceRefresh: Get the latest data from the server. Otherwise, return the local data set.
     * @return: Results of fetched conversations.
     */
    suspend fun getConversations(
        limit: Int,
        cursor: Long?,
        conversationId: UUID,
        forceRefresh: Boolean,
    ): Result<List<Conversation>> {
        return object : AbstractNetworkFetchedResource<List<Conversation>>(ioDispatcher) {
            override fun isForceRefresh(): Boolean = forceRefresh

            override fun isEmptyResult(result: List<Conversation>?): Boolean = result.isNullOrEmpty()

            /**
             * Reads the local data set through the dao, not the REST service.
             */
            override suspend fun fetchFromNetwork(): Result<List<Conversation>> {
                return dao.readList(limit, conversationId, cursor)
            }

            override suspend fun sendRequest(): List<Conversation> {
                // An Error result is rethrown so the fetch resource handles it as a failure. Empty
                // becomes an empty list, and any other state, such as Loading, is treated as
                // unknown.
                return when (val result = restService.readList(conversationId, limit, cursor)) {
                    is Result.Success -> {
                        result.data
                    }
                    is Result.Error -> {
                        throw result.exception
                    }
                    is Result.Empty -> emptyList()
                    else -> throw Exception("Unknown error")
                }
            }

            override suspend fun processResult(result: List<Conversation>): List<Conversation> {
                return result
            }
            /**
             * Each conversation is written through save(conversation), one dao call per item on
             * the IO dispatcher.
             */
            override suspend fun saveResult(result: List<Conversation>): List<Conversation> {
                save(result)
                return result
            }
        }.fetch()
    }

    /**
     * Saves the specified conversation to the local cache.
     * @param conversation: The conversation to save.
     * @return: ID of the saved conversation.
     * @throws Exception: An exception, if error is occurred.
     */
    suspend fun save(conversation: Conversation): UUID {
        return withContext(ioDispatcher) {
            dao.create(conversation)
        }
    }

    /**
     * Saves the specified conversations to the local cache.
     * @param conversations: The conversations to save.
     * @throws Exception: An exception, if error is occurred.
     */
    suspend fun save(conversations: List<Conversation>) {
        conversations.forEach { save(it) }
    }

    /**
     * Applies the specified participants and configurations to the conversation.
     * @param conversationId ID of the conversation.
     * @param participants List of participants to save for the conversation.
     * @param preChatFields List of pre-chat form fields to save for the conversation.
     * @param hiddenPreChatFields List of hidden pre-chat form fields to save for the conversation.
     * @param configuration The `RemoteConfiguration` of the messaging session.
     * @throws Exception: An exception, if error is occurred.
     */
    suspend fun save(
        conversationId: UUID,
        participants: List<CoreParticipant> = emptyList(),
        preChatFields: List<PreChatField> = emptyList(),
        hiddenPreChatFields: List<PreChatField> = emptyList(),
        configuration: RemoteConfiguration? = null,
    ): Conversation {
        return withContext(ioDispatcher) {
            // A configuration takes precedence: when one is given, the preChatFields and
            // hiddenPreChatFields arguments are ignored.
            val formFields = configuration?.getCombinedPreChatFields() ?: getCombinedPreChatFields(preChatFields, hiddenPreChatFields)
            // Terms and conditions come only from the configuration and are null without it.
            val conditions = configuration?.termsAndConditions
            dao.save(
                conversationId,
                participants,
                formFields,
                conditions,
            )
        }
    }

    private suspend fun RemoteConfiguration.getCombinedPreChatFields(): List<PreChatField> {
        // Only the first form is used. With no forms, no pre-chat fields are saved.
        val preChatConfiguration = forms.firstOrNull()
            ?: return emptyList() // just a safety check, just in case there isn't a form there
        val formFields = preChatConfiguration.formFields
        val hiddenFormFields = preChatConfiguration.hiddenFormFields
        // Only in this path are fields with empty user input dropped. For example, three combined
        // fields with one left blank saves two.
        return getCombinedPreChatFields(formFields, hiddenFormFields).filter { it.userInput.isNotEmpty() }
    }

    private suspend fun getCombinedPreChatFields(
        formFields: List<PreChatField>,
        hiddenFormFields: List<PreChatField>,
    ): List<PreChatField> = when {
        // With no hidden fields the callback is never invoked, and the result equals formFields.
        hiddenFormFields.isEmpty() -> formFields + hiddenFormFields
        else -> {
            // Without a callback, hidden fields are kept exactly as configured.
            val filledHiddenFields = callback?.fillPreChatFields(hiddenFormFields) ?: hiddenFormFields
            formFields + filledHiddenFields
        }
    }

    fun setCallback(messagesWebService: MessagesWebService?) {
        this.callback = messagesWebService
    }

    /**
     * This updates the inbound watermark through the dao, with no lock and no dispatcher switch.
     */
    suspend fun queryMessages(conversationId: UUID, offset: String, block: (Conversation) -> Conversation) =
        dao.updateInboundWatermark(conversationId, offset, block)

    /**
     * This updates the outbound watermark through the dao, with no lock and no dispatcher switch.
     */
    suspend fun observeMessages(conversationId: UUID, offset: String, block: (Conversation) -> Conversation) =
        dao.updateOutboundWatermark(conversationId, offset, block)
}
