package com.salesforce.android.smi.core.internal

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.core.internal.data.remote.SseRemoteDataSource
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.internal.dto.request.CreateConversationRequest
import com.salesforce.android.smi.network.internal.dto.request.QueryConversationEntriesRequest
import com.salesforce.android.smi.remote.internal.api.rest.RestApi
import com.salesforce.android.smi.remote.internal.dto.request.TypingStartedIndicatorRequest
import com.salesforce.android.smi.remote.internal.dto.request.acknowledgement.ReadAcknowledgeEntriesRequest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.HttpException

/**
 * The core client over the service's REST endpoints and its event stream, for one configuration.
 * The device id is kept in the app's preferences, so the service sees one device across runs.
 */
internal class RemoteCoreClient private constructor(
    context: Context,
    private val configuration: CoreConfiguration,
) : CoreClient {

    private val baseUrl = configuration.serviceAPI.toString().let { if (it.endsWith("/")) it else "$it/" }.toHttpUrl()

    private val restApi = RestApi(
        baseUrl = baseUrl,
        organizationId = configuration.organizationId,
        developerName = configuration.developerName,
        deviceId = deviceId(context),
        capabilitiesVersion = CAPABILITIES_VERSION,
        appName = context.applicationInfo.loadLabel(context.packageManager).toString(),
        deviceType = Build.MODEL ?: "Android",
        os = "Android",
        osVersion = Build.VERSION.RELEASE ?: "",
        clientVersion = CLIENT_VERSION,
    )

    // The stream stays open while the server has nothing to send, so no read timeout.
    private val eventSource = SseRemoteDataSource(
        restApi.client.newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build(),
        baseUrl,
        configuration.organizationId,
    )

    @Volatile
    private var preChatValuesProvider: PreChatValuesProvider? = null

    private val conversationClients = ConcurrentHashMap<UUID, ConversationClient>()

    override fun registerHiddenPreChatValuesProvider(preChatValuesProvider: PreChatValuesProvider) {
        this.preChatValuesProvider = preChatValuesProvider
    }

    override fun conversationClient(conversationId: UUID): ConversationClient =
        conversationClients.getOrPut(conversationId) { RemoteConversationClient(conversationId) }

    /**
     * Gets a token first: the stream starts after the last event the service reported with it.
     */
    override fun start(scope: CoroutineScope) {
        scope.launch {
            restApi.authorizationService.getAccessToken()
            eventSource.connect(scope, restApi.authorizationService.lastEventId)
        }
    }

    override fun stop() {
        eventSource.job?.cancel()
    }

    private inner class RemoteConversationClient(override val conversationId: UUID) : ConversationClient {

        override suspend fun submitPreChat(preChatFields: List<PreChatField>, submitHiddenPreChat: Boolean): Result<Unit> {
            val visible = preChatFields.filter { !it.isHidden }
            visible.forEach { field ->
                field.errorType = when {
                    field.required && field.userInput.isBlank() -> PreChatErrorType.RequiredField
                    field.maxLength > 0 && field.userInput.length > field.maxLength -> PreChatErrorType.MaxLength
                    else -> PreChatErrorType.None
                }
            }
            visible.firstOrNull { it.errorType != PreChatErrorType.None }?.let {
                return Result.Error(IllegalArgumentException("Pre-chat field ${it.name}: ${it.errorType}"))
            }
            val hidden = preChatFields.filter { it.isHidden }
                .takeIf { submitHiddenPreChat && it.isNotEmpty() }
                ?.let { fields -> preChatValuesProvider?.setValues(fields) ?: fields }
                .orEmpty()
            val routingAttributes = (visible + hidden)
                .filter { it.userInput.isNotEmpty() }
                .associate { it.name to it.userInput as Any }
            return try {
                restApi.conversationApi.createConversation(
                    CreateConversationRequest(conversationId, configuration.developerName, routingAttributes)
                )
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }

        override suspend fun sendMessage(message: String): Result<ConversationEntry> = try {
            val sent = Message.StaticContentMessage(UUID.randomUUID().toString(), StaticContentFormat.TextFormat(message))
            val response = restApi.conversationApi.sendMessage(sent, conversationId)
            if (response.isSuccessful) {
                Result.Success(
                    CoreConversationEntry(
                        developerName = configuration.developerName,
                        conversationId = conversationId,
                        sender = CoreParticipant("", true, ParticipantRoleType.EndUser, ""),
                        payload = EntryPayload.MessagePayload(sent.id, sent),
                        entryType = ConversationEntryType.Message,
                        id = sent.id,
                        timestamp = System.currentTimeMillis(),
                        status = ConversationEntryStatus.Sent,
                    )
                )
            } else {
                Result.Error(HttpException(response))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }

        /** The message entries the event stream brings for this conversation, in order. */
        override fun entries(): Flow<ConversationEntry> = eventSource.events.mapNotNull { event ->
            if (event.type != MESSAGE_EVENT) return@mapNotNull null
            val data = runCatching { JsonParser.parseString(event.data).asJsonObject }.getOrNull() ?: return@mapNotNull null
            if (data.str("conversationId") != conversationId.toString()) return@mapNotNull null
            data.getAsJsonObject("conversationEntry")?.let(::entryOf)
        }

        /**
         * One page of the stored entries: [pageSize] entries from [timestamp] (the newest when
         * null), older ones newest first ([QueryDirection.Descending]) or newer ones oldest first.
         * A page with no entries is [Result.Empty].
         */
        override suspend fun queryConversationEntries(pageSize: Int, timestamp: Long?, queryDirection: QueryDirection): Result<List<ConversationEntry>> = try {
            val response = restApi.conversationApi.queryConversationEntries(
                QueryConversationEntriesRequest(pageSize, timestamp, queryDirection), conversationId
            )
            val entries = response.conversationEntries.mapNotNull { entryOf(gson.toJsonTree(it).asJsonObject) }
            if (entries.isEmpty()) Result.Empty else Result.Success(entries)
        } catch (e: Exception) {
            Result.Error(e)
        }

        /**
         * A text message becomes a message entry, any other message one of unknown payload. The
         * app's own messages come back from the service too, marked local.
         */
        private fun entryOf(entry: JsonObject): ConversationEntry? {
            val sender = entry.getAsJsonObject("sender")
            val role = ParticipantRoleType.entries.firstOrNull { it.name == sender?.str("role") } ?: ParticipantRoleType.System
            val message = entry.getAsJsonObject("entryPayload")?.getAsJsonObject("abstractMessage")
            val id = entry.str("identifier") ?: message?.str("id") ?: return null
            val text = message?.getAsJsonObject("staticContent")?.str("text")
            return CoreConversationEntry(
                developerName = configuration.developerName,
                conversationId = conversationId,
                sender = CoreParticipant(sender?.str("subject") ?: role.name, role == ParticipantRoleType.EndUser, role, sender?.str("displayName") ?: ""),
                payload = if (message != null && text != null) {
                    EntryPayload.MessagePayload(id, Message.StaticContentMessage(message.str("id") ?: id, StaticContentFormat.TextFormat(text)))
                } else {
                    EntryPayload.UnknownEntryPayload(message?.str("messageType") ?: MESSAGE_EVENT)
                },
                entryType = ConversationEntryType.Message,
                id = id,
                timestamp = entry.get("transcriptedTimestamp")?.asLong ?: 0L,
                status = if (role == ParticipantRoleType.EndUser) ConversationEntryStatus.Sent else ConversationEntryStatus.Delivered,
            )
        }

        override suspend fun sendTypingEvent(): Result<Unit> = try {
            restApi.conversationApi.sendTypingIndicator(TypingStartedIndicatorRequest(conversationId), conversationId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }

        override suspend fun markAsRead(entry: ConversationEntry): Result<Unit> = try {
            restApi.conversationApi.acknowledgeRead(ReadAcknowledgeEntriesRequest(entry.entryId, conversationId), conversationId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }

        override suspend fun retrieveTranscript(): Result<String> = try {
            val response = restApi.conversationApi.getTranscript(conversationId)
            val body = response.body()
            if (response.isSuccessful && body != null) Result.Success(body.string()) else Result.Error(HttpException(response))
        } catch (e: Exception) {
            Result.Error(e)
        }

        override suspend fun endSession(): Result<Unit> = try {
            restApi.conversationApi.endSession(conversationId, configuration.developerName)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    companion object : SingletonHolder<RemoteCoreClient, Pair<Context, CoreConfiguration>>(
        { (context, configuration) -> RemoteCoreClient(context, configuration) },
        { it.stop() },
    ) {
        private const val MESSAGE_EVENT = "CONVERSATION_MESSAGE"
        private val gson = Gson()
        private const val CAPABILITIES_VERSION = "1"
        private const val CLIENT_VERSION = "1"
        private const val PREFERENCES = "smi_core"
        private const val DEVICE_ID = "deviceId"

        private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

        private fun deviceId(context: Context): String {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            return preferences.getString(DEVICE_ID, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(DEVICE_ID, it).apply() }
        }
    }
}
