/*
 * Implements the core client for one configuration: blocking REST calls through RestApi for
 * configuration, business hours and conversation actions, and one shared server-sent event stream
 * read by every conversation client of this instance. Each conversation client parses the stream's
 * JSON and the stored entries into domain entries and participants, and builds the entries it
 * sends locally from the messages it posts. The stream opens only after start has fetched an
 * access token, and stop cancels both pending starts and the open stream. The pre-chat values
 * provider and the per-id conversation clients are shared by all callers of this instance.
 */
package com.salesforce.android.smi.core.internal

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import com.salesforce.android.smi.common.internal.util.NetworkStateManager
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.core.events.SdkEvent
import com.salesforce.android.smi.core.events.TypingIndicatorStatus
import com.salesforce.android.smi.core.internal.data.remote.ServerSentEvent
import com.salesforce.android.smi.core.internal.data.remote.SseRemoteDataSource
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.internal.dto.request.CreateConversationRequest
import com.salesforce.android.smi.network.internal.dto.request.QueryConversationEntriesRequest
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHours
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.PreChatConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.remote.internal.api.rest.RestApi
import com.salesforce.android.smi.remote.internal.dto.request.TypingStartedIndicatorRequest
import com.salesforce.android.smi.remote.internal.dto.request.acknowledgement.ReadAcknowledgeEntriesRequest
import java.io.File
import java.io.InputStream
import java.net.URLConnection
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * The core client over the service's REST endpoints and its event stream, for one configuration.
 * The device id is kept in the app's preferences, so the service sees one device across runs.
 */
internal class RemoteCoreClient private constructor(
    context: Context,
    private val configuration: CoreConfiguration,
) : CoreClient {

    /**
     * Kept for the network status manager and for the attachments folder under filesDir; the
     * constructor's own context is used only while building the fields below.
     */
    private val appContext = context.applicationContext

    private val baseUrl = configuration.serviceAPI.toString().let { if (it.endsWith("/")) it else "$it/" }.toHttpUrl()

    /**
     * Built once per instance with the device's identity: the device id persisted by deviceId, the
     * app's label, Build.MODEL (or "Android" when null) and the release string (or "" when null).
     */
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

    /**
     * Read by submitPreChat on coroutine threads and set from whichever thread registers it;
     * volatile makes the latest registration visible to them.
     */
    @Volatile
    private var preChatValuesProvider: PreChatValuesProvider? = null

    /**
     * One conversation client per conversation id, kept for the life of this instance; nothing in
     * this class removes an entry.
     */
    private val conversationClients = ConcurrentHashMap<UUID, ConversationClient>()

    override fun registerHiddenPreChatValuesProvider(preChatValuesProvider: PreChatValuesProvider) {
        // Replaces any provider registered before; it is consulted only when hidden pre-chat
        // fields are submitted.
        this.preChatValuesProvider = preChatValuesProvider
    }

    /**
     * getOrPut on a ConcurrentMap stores a value only when the key is absent, so every caller gets
     * the instance stored first, though a racing call may build a client that is then dropped.
     */
    override fun conversationClient(conversationId: UUID): ConversationClient =
        conversationClients.getOrPut(conversationId) { RemoteConversationClient(conversationId) }

    /**
     * The deployment's configuration (GET iamessage/v1/configuration): its pre-chat forms, each with
     * its visible and its hidden fields.
     */
    override suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration> = withContext(Dispatchers.IO) {
        // Network, status and parsing failures all land in the catch below, including a body that
        // is not a JSON object, because asJsonObject throws for it.
        try {
            val url = baseUrl.newBuilder().addPathSegments("iamessage/v1/configuration")
                .addQueryParameter("esDeveloperName", configuration.developerName).build()
            // execute blocks, which is why the call runs on Dispatchers.IO; use closes the
            // response on every path, including the early return.
            restApi.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body?.string()
                // The body is read before the status check; a failed status becomes an IOException
                // that carries the HTTP code, e.g. "Configuration status 404".
                if (!response.isSuccessful || body == null) {
                    return@withContext Result.Error(java.io.IOException("Configuration status ${response.code}"))
                }
                val json = JsonParser.parseString(body).asJsonObject
                // The forms are read from embeddedServiceConfig when the response wraps them in
                // it, otherwise from the top level itself.
                val config = json.getAsJsonObject("embeddedServiceConfig") ?: json
                // Builds the fields of one form array: elements that are not objects or have no
                // name are dropped, order and maxLength default to 0, required to false and
                // userInput to "", and isHidden records which array the field came from.
                fun fields(form: JsonObject, name: String, hidden: Boolean) = form.getAsJsonArray(name)?.mapNotNull { element ->
                    val field = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
                    PreChatField(
                        name = field.str("name") ?: return@mapNotNull null,
                        order = field.get("order")?.asInt ?: 0,
                        required = field.get("required")?.asBoolean ?: false,
                        maxLength = field.get("maxLength")?.asInt ?: 0,
                        userInput = field.str("userInput") ?: "",
                        isHidden = hidden,
                    )
                }.orEmpty()
                // Each object in forms becomes one pre-chat configuration with its visible and
                // hidden lists; a missing forms array gives an empty list.
                val forms = config.getAsJsonArray("forms")?.mapNotNull { element ->
                    element.takeIf { it.isJsonObject }?.asJsonObject?.let { form ->
                        PreChatConfiguration(fields(form, "formFields", false), fields(form, "hiddenFormFields", true))
                    }
                }.orEmpty()
                // The timestamp is taken from the top-level JSON, not from the wrapped config, and
                // falls back to the current time when absent.
                Result.Success(RemoteConfiguration(forms, json.get("timestamp")?.asLong ?: System.currentTimeMillis()))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Gets a token first: the stream starts after the last event the service reported with it.
     */
    /**
     * Reads the deployment's business hours (GET iamessage/v1/businesshours): the schedule's name,
     * whether it is active, and its windows.
     */
    override suspend fun retrieveBusinessHours(): Result<BusinessHoursInfo> = withContext(Dispatchers.IO) {
        // Same request, status and parse pattern as retrieveRemoteConfiguration, for the business
        // hours endpoint.
        try {
            val url = baseUrl.newBuilder().addPathSegments("iamessage/v1/businesshours")
                .addQueryParameter("esDeveloperName", configuration.developerName).build()
            restApi.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful || body == null) {
                    return@withContext Result.Error(java.io.IOException("Business hours status ${response.code}"))
                }
                val json = JsonParser.parseString(body).asJsonObject
                // The schedule is read from businessHoursInfo when present, otherwise from the top
                // level.
                val info = json.getAsJsonObject("businessHoursInfo") ?: json
                val windows = info.getAsJsonArray("businessHours")?.mapNotNull { element ->
                    val window = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
                    // A window missing either startTime or endTime is dropped rather than given a
                    // default.
                    BusinessHours(window.get("startTime")?.asLong ?: return@mapNotNull null, window.get("endTime")?.asLong ?: return@mapNotNull null)
                }.orEmpty()
                // A missing name becomes "" and a missing isActive becomes false, so an empty
                // response reads as an inactive schedule with no windows.
                Result.Success(BusinessHoursInfo(info.str("name") ?: "", info.get("isActive")?.asBoolean ?: false, windows))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * The status flow of the manager held for the application context, not a new source for each
     * call.
     */
    override fun getNetworkEvents(): Flow<NetworkConnectivityStatus> = NetworkStateManager.getForArg(appContext).status

    /** The starts in progress: a stop while they still wait for their token keeps the stream from opening. */
    private val starting = ConcurrentHashMap.newKeySet<Job>()

    /**
     * Each start is tracked in starting; if the job has already completed when invokeOnCompletion
     * is registered, the handler runs at once, so the job is still removed after it was added.
     */
    override fun start(scope: CoroutineScope) {
        scope.launch {
            // The stream is not opened until this token call returns, and lastEventId is only read
            // afterwards.
            restApi.authorizationService.getAccessToken()
            // Throws CancellationException when stop cancelled this job while it was waiting for
            // the token, so connect is never reached.
            ensureActive()
            // connect gets the caller's scope and the authorization service's lastEventId, read
            // after the token call.
            eventSource.connect(scope, restApi.authorizationService.lastEventId)
        }.let { job -> starting += job; job.invokeOnCompletion { starting -= job } }
    }

    /**
     * Cancels the starts still in progress first, so those waiting on their token never connect,
     * then the stream's job; the safe call skips that step when eventSource.job is null.
     */
    override fun stop() {
        starting.forEach { it.cancel() }
        eventSource.job?.cancel()
    }

    /**
     * An inner class, so it shares the outer restApi, eventSource, configuration and provider;
     * instances come only from conversationClient.
     */
    private inner class RemoteConversationClient(override val conversationId: UUID) : ConversationClient {

        /**
         * Both validation and routing use the fields as given, and the errorType of each visible
         * field is set on the caller's own objects, so a form can show every field's error.
         */
        override suspend fun submitPreChat(preChatFields: List<PreChatField>, submitHiddenPreChat: Boolean): Result<Unit> {
            val visible = preChatFields.filter { !it.isHidden }
            visible.forEach { field ->
                field.errorType = when {
                    // Required is checked before length: a required field holding "   " is
                    // RequiredField; with maxLength 5, "abcdef" is MaxLength; a maxLength of 0
                    // sets no limit.
                    field.required && field.userInput.isBlank() -> PreChatErrorType.RequiredField
                    field.maxLength > 0 && field.userInput.length > field.maxLength -> PreChatErrorType.MaxLength
                    else -> PreChatErrorType.None
                }
            }
            // All visible fields are marked before this check; the first one with an error ends
            // the call with nothing sent.
            visible.firstOrNull { it.errorType != PreChatErrorType.None }?.let {
                return Result.Error(IllegalArgumentException("Pre-chat field ${it.name}: ${it.errorType}"))
            }
            // Hidden fields are used only when submitHiddenPreChat is true and some exist; they go
            // through the registered provider if there is one, otherwise they are sent with the
            // userInput they already hold.
            val hidden = preChatFields.filter { it.isHidden }
                .takeIf { submitHiddenPreChat && it.isNotEmpty() }
                ?.let { fields -> preChatValuesProvider?.setValues(fields) ?: fields }
                .orEmpty()
            // Only fields with a non-empty input become attributes; hidden fields come after
            // visible ones, so a hidden field with the same name overwrites the visible value in
            // associate.
            val routingAttributes = (visible + hidden)
                .filter { it.userInput.isNotEmpty() }
                .associate { it.name to it.userInput as Any }
            return try {
                // The request carries this client's conversation id, so the conversation is
                // created under the id the app chose.
                restApi.conversationApi.createConversation(
                    CreateConversationRequest(conversationId, configuration.developerName, routingAttributes)
                )
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }

        /**
         * The message gets a fresh random id; the returned entry is built locally with that id, an
         * EndUser sender with empty subject and name, the current time and status Sent.
         */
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
                // A non-2xx response becomes an HttpException that carries the response.
                Result.Error(HttpException(response))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }

        /**
         * The type is guessed from the file name's extension; when nothing is known for it, the
         * file is sent as application/octet-stream.
         */
        override suspend fun sendFile(file: File): Result<ConversationEntry> =
            upload(file, URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")

        /**
         * A guessed type is kept only if it is an image type, so "scan.png" keeps image/png, while
         * a name with no known image extension is sent as image/jpeg.
         */
        override suspend fun sendImage(file: File): Result<ConversationEntry> =
            upload(file, URLConnection.guessContentTypeFromName(file.name)?.takeIf { it.startsWith("image/") } ?: "image/jpeg")

        /**
         * Always sent with the PDF MIME type, whatever the file name says.
         */
        override suspend fun sendPdf(file: File): Result<ConversationEntry> =
            upload(file, FileAsset.PdfAsset.PdfMimeType.PDF.value)

        /**
         * The selected option is sent as the only selection of a new choices response message with
         * its own random id.
         */
        override suspend fun sendReply(reply: OptionItem): Result<ConversationEntry> = post(
            Message.ChoicesResponseMessage(
                UUID.randomUUID().toString(),
                ChoicesResponseFormat.ChoicesResponseSelectionsFormat(listOf(reply)),
            )
        )

        /**
         * Posts the form with the values the user gave its inputs; the entry as sent is the
         * response to the form.
         */
        override suspend fun sendForm(form: Message.FormMessage): Result<ConversationEntry> {
            // A form without an InputsFormat body gets an empty title for its response.
            val title = (form.data as? FormFormat.InputsFormat)?.formTitle ?: TitleItem.DefaultTitleItem("")
            // The answer is a new entry: its own id, not the form's (the feed keys its entries by id).
            val id = UUID.randomUUID().toString()
            // The response message shares the new id, so the local entry made from it and the
            // posted form copy refer to the same entry.
            val response = Message.FormResponseMessage(id, FormResponseFormat.InputsFormResponseFormat(title))
            // The form copy with the new id is what goes to the service; the response message is
            // what the returned entry holds.
            return post(form.copy(id = id), response)
        }

        /** Sends the message of [entry] again: text as text, a file from the device by upload. */
        override suspend fun retryEntry(entry: ConversationEntry): Result<ConversationEntry> {
            // An entry whose payload is not a message cannot be resent and ends in an error naming
            // its entry id.
            val message = (entry.payload as? EntryPayload.MessagePayload)?.message
                ?: return Result.Error(IllegalArgumentException("Entry ${entry.entryId} holds no message"))
            // Text is sent through sendMessage, which gives it a new id, so the result is a new
            // entry rather than the failed one; only the first attachment that has a file on the
            // device is uploaded, under its own MIME type; any other message is posted again
            // unchanged, keeping its id.
            return when (val content = message.content) {
                is StaticContentFormat.TextFormat -> sendMessage(content.text)
                is StaticContentFormat.AttachmentsFormat -> content.attachments.firstNotNullOfOrNull { asset ->
                    asset.file?.let { upload(it, asset.mimeType) }
                } ?: Result.Error(IllegalArgumentException("Entry ${entry.entryId} holds no file on the device"))
                else -> post(message)
            }
        }

        /**
         * Returns null, with nothing sent, when the configuration has no form or its first form
         * has no hidden fields.
         */
        override suspend fun retryEntry(entry: ConversationEntry, remoteConfiguration: RemoteConfiguration): Result<ConversationEntry>? {
            val hidden = remoteConfiguration.forms.firstOrNull()?.hiddenFormFields?.takeIf { it.isNotEmpty() } ?: return null
            // Only the hidden fields are submitted, so the visible checks in submitPreChat have
            // nothing to refuse; any result other than an error goes on to the resend.
            return when (val started = submitPreChat(hidden, true)) {
                is Result.Error -> Result.Error(started.exception)
                else -> retryEntry(entry)
            }
        }

        /** Posts [sent]; the entry it makes is [shown] (the message itself unless told). */
        private suspend fun post(sent: Message, shown: Message = sent): Result<ConversationEntry> = try {
            // Posts to the same conversation endpoint that sendMessage uses.
            val response = restApi.conversationApi.sendMessage(sent, conversationId)
            // The local entry is built from shown, not from sent, which lets sendForm return its
            // response while posting the form.
            if (response.isSuccessful) Result.Success(localEntry(shown)) else Result.Error(HttpException(response))
        } catch (e: Exception) {
            Result.Error(e)
        }

        /**
         * Uploads [file] (POST conversation/{id}/file: the message entry and the file as parts); the
         * entry as sent holds the file without its URL, which the service gives once it stored it.
         */
        private suspend fun upload(file: File, mimeType: String): Result<ConversationEntry> = try {
            // One id serves the message, the file asset, its fileId and its parent entry, tying
            // the local entry to the uploaded file.
            val id = UUID.randomUUID().toString()
            // The local asset is generic with no URL whatever the MIME type; the typed assets
            // appear only when the entry is parsed back from the service.
            val asset = FileAsset.GenericAsset(id, null, file.name, mimeType, parentEntryId = id)
            val sent = Message.StaticContentMessage(id, StaticContentFormat.AttachmentsFormat(null, listOf(asset)))
            // The metadata part holds id, fileId, fileName and mimeType as JSON.
            val messageEntry = gson.toJson(mapOf("id" to id, "fileId" to id, "fileName" to file.name, "mimeType" to mimeType))
                .toRequestBody("application/json".toMediaType())
            // The file is streamed from disk as the multipart part named "file" with the given
            // MIME type.
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType.toMediaType()))
            val response = restApi.conversationApi.uploadFile(messageEntry, part, conversationId)
            // On success the entry holds the local message built above, not anything read from the
            // response.
            if (response.isSuccessful) Result.Success(localEntry(sent)) else Result.Error(HttpException(response))
        } catch (e: Exception) {
            Result.Error(e)
        }

        /**
         * Builds the same shape of entry as sendMessage: EndUser sender with empty subject and
         * name, entry id equal to the message id, the current time and status Sent.
         */
        private fun localEntry(sent: Message) = CoreConversationEntry(
            developerName = configuration.developerName,
            conversationId = conversationId,
            sender = CoreParticipant("", true, ParticipantRoleType.EndUser, ""),
            payload = EntryPayload.MessagePayload(sent.id, sent),
            entryType = ConversationEntryType.Message,
            id = sent.id,
            timestamp = System.currentTimeMillis(),
            status = ConversationEntryStatus.Sent,
        )

        /** The data of [event] when it belongs to this conversation. */
        private fun dataOf(event: ServerSentEvent): JsonObject? {
            // An event whose data is not a JSON object is dropped instead of failing the flow.
            val data = runCatching { JsonParser.parseString(event.data).asJsonObject }.getOrNull() ?: return null
            // The ids are compared as strings, so an event matches only when its conversationId
            // equals this UUID's toString form.
            return data.takeIf { it.str("conversationId") == conversationId.toString() }
        }

        /**
         * Starts with the conversation as it is, then gives it again after each of its events; a
         * participant change adds or removes the participants it names. The participants stand as the
         * service's stored changes have them when the stream is subscribed, so a change read before is not lost.
         */
        override fun conversation(): Flow<Result<Conversation>> = flow {
            // Starts empty; the subscription marker replaces it with the participants rebuilt from
            // the stored entries.
            var active = listOf<Participant>()
            // A conversation the service does not hold (not created yet) is missing until its first event.
            val held = queryConversationEntries(1, null, QueryDirection.Descending)
            emit(if (held is Result.Error) held else Result.Success(ActiveConversation(conversationId, active)))
            // onSubscription injects a marker event, with a null id, only into this collector once
            // it is subscribed to the shared stream; it triggers the read of the stored changes.
            eventSource.events.onSubscription { emit(ServerSentEvent(null, SUBSCRIBED, "")) }.collect { event ->
                if (event.type == SUBSCRIBED) {
                    // Reads up to STORED_PAGE newest entries and reverses them to oldest first, so
                    // the changes are applied in the order they happened; if the read fails, the
                    // marker is ignored and the list stays as it is.
                    val stored = runCatching {
                        restApi.conversationApi.queryConversationEntries(
                            QueryConversationEntriesRequest(STORED_PAGE, null, QueryDirection.Descending), conversationId
                        ).conversationEntries.map { gson.toJsonTree(it).asJsonObject }.reversed()
                    }.getOrNull() ?: return@collect
                    // Folding oldest first, "add A", "add B", then "remove A" leaves only B; a
                    // change that also arrives on the stream afterwards does no harm, because
                    // changed replaces by subject.
                    active = stored.filter { it.str("entryType") == "ParticipantChanged" }
                        .fold(listOf()) { participants, entry -> changed(participants, entry) }
                    emit(Result.Success(ActiveConversation(conversationId, active)))
                    return@collect
                }
                // Events of other conversations produce no emission at all.
                val data = dataOf(event) ?: return@collect
                // Only participant changes alter the list; a message or typing event of this
                // conversation re-emits the same participants.
                if (event.type == PARTICIPANT_CHANGED_EVENT) {
                    data.getAsJsonObject("conversationEntry")?.let { active = changed(active, it) }
                }
                emit(Result.Success(ActiveConversation(conversationId, active)))
            }
        }

        /** [active] after the participant change [entry]: the participants it names added or removed. */
        private fun changed(active: List<Participant>, entry: JsonObject): List<Participant> {
            // Works on a copy of the reference, so the caller's list is never changed.
            var participants = active
            // Each element of entryPayload.entries is one change; elements that are not objects
            // are skipped.
            entry.getAsJsonObject("entryPayload")?.getAsJsonArray("entries")?.forEach { element ->
                val change = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
                // The participant is read from a nested participant object when present, otherwise
                // from the change itself; the display name always comes from the change.
                val participant = participantOf(change.getAsJsonObject("participant") ?: change, change.str("displayName"))
                // Removing by subject first makes an add replace an existing participant (moved to
                // the end with its new data) instead of duplicating it, and makes any operation
                // other than "add" a removal.
                participants = participants.filter { it.subject != participant.subject }
                if (change.str("operation").equals("add", ignoreCase = true)) participants = participants + participant
            }
            return participants
        }

        /**
         * Entries (messages, participant changes) as [SdkEvent.Conversation.EntryEvent], typing
         * started/stopped as [SdkEvent.Conversation.TypingEvent], in the stream's order.
         */
        override fun events(): Flow<SdkEvent> = eventSource.events.mapNotNull { event ->
            val data = dataOf(event) ?: return@mapNotNull null
            // Typing events may arrive without an entry; message and participant events without
            // one are dropped.
            val entry = data.getAsJsonObject("conversationEntry")
            when (event.type) {
                // An entry that entryOf cannot parse, because it has neither an identifier nor a
                // message id, yields no event.
                MESSAGE_EVENT, PARTICIPANT_CHANGED_EVENT -> entry?.let(::entryOf)?.let { SdkEvent.Conversation.EntryEvent(it) }
                TYPING_STARTED_EVENT, TYPING_STOPPED_EVENT -> {
                    // Without a parseable entry, a synthetic typing entry is made: the sender is
                    // read from the event data itself and the id is the event id, or "" when the
                    // event has none.
                    val typingEntry = entry?.let(::entryOf) ?: CoreConversationEntry(
                        developerName = configuration.developerName,
                        conversationId = conversationId,
                        sender = participantOf(data, data.str("displayName")),
                        payload = EntryPayload.UnknownEntryPayload(event.id ?: "", ConversationEntryType.TypingIndicator),
                        entryType = ConversationEntryType.TypingIndicator,
                        id = event.id ?: "",
                        timestamp = System.currentTimeMillis(),
                        status = ConversationEntryStatus.Delivered,
                    )
                    // Any typing event type other than started is reported as stopped.
                    val status = if (event.type == TYPING_STARTED_EVENT) TypingIndicatorStatus.Started else TypingIndicatorStatus.Stopped
                    SdkEvent.Conversation.TypingEvent(typingEntry, status)
                }
                else -> null
            }
        }

        /**
         * The message entries the event stream brings for this conversation, in order, after the newest one the
         * service held when the collector subscribed (stored before that moment, so one the stream brings later does
         * not come first): an entry read from the stream before it subscribed is not lost.
         */
        override fun entries(): Flow<ConversationEntry> = eventSource.events.onSubscription { emit(ServerSentEvent(System.currentTimeMillis().toString(), SUBSCRIBED, "")) }.mapNotNull { event ->
            if (event.type == SUBSCRIBED) return@mapNotNull queryConversationEntries(1, event.id?.toLong(), QueryDirection.Descending).getData()?.firstOrNull()
            // Only message events count here; participant changes and typing are left to events.
            if (event.type != MESSAGE_EVENT) return@mapNotNull null
            // Same ownership check as dataOf: data that is not a JSON object, or belongs to
            // another conversation, is dropped.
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
            // Runs on Dispatchers.IO because with fetch true entryOf downloads attachments with
            // blocking calls; each response entry goes through a JSON tree so the stream's parser
            // can read it, and entries it cannot parse are dropped.
            val entries = withContext(Dispatchers.IO) { response.conversationEntries.mapNotNull { entryOf(gson.toJsonTree(it).asJsonObject, fetch = true) } }
            // A page whose entries all failed to parse is also reported as Result.Empty.
            if (entries.isEmpty()) Result.Empty else Result.Success(entries)
        } catch (e: Exception) {
            Result.Error(e)
        }

        /**
         * A text, quick-replies or form message becomes a message entry, any other message one of unknown payload. The
         * app's own messages come back from the service too, marked local. With [fetch], its files are fetched onto the device.
         */
        private fun entryOf(entry: JsonObject, fetch: Boolean = false): ConversationEntry? {
            // May be absent; the sender then becomes a System participant with an empty JSON
            // object as its source.
            val sender = entry.getAsJsonObject("sender")
            // Matched against the enum names exactly; an unknown or missing role counts as System.
            val role = ParticipantRoleType.entries.firstOrNull { it.name == sender?.str("role") } ?: ParticipantRoleType.System
            val message = entry.getAsJsonObject("entryPayload")?.getAsJsonObject("abstractMessage")
            // The entry's identifier wins over the message id; without either, the entry cannot be
            // keyed and is dropped.
            val id = entry.str("identifier") ?: message?.str("id") ?: return null
            // A missing or unknown entryType is treated as Message.
            val entryType = ConversationEntryType.entries.firstOrNull { it.name == entry.str("entryType") } ?: ConversationEntryType.Message
            // All three parts are parsed independently; the payload below takes the first that
            // parsed, in the order static content, choices, form.
            val format = message?.getAsJsonObject("staticContent")?.let { formatOf(it, id, fetch) }
            val choices = message?.getAsJsonObject("choices")?.let(::choicesOf)
            val form = message?.getAsJsonObject("form")?.let(::formOf)
            return CoreConversationEntry(
                developerName = configuration.developerName,
                conversationId = conversationId,
                sender = participantOf(sender ?: JsonObject(), sender?.str("displayName")),
                payload = if (message != null && format != null && entryType == ConversationEntryType.Message) {
                    // The message keeps its own id when it has one, otherwise the entry's id.
                    EntryPayload.MessagePayload(id, Message.StaticContentMessage(message.str("id") ?: id, format))
                } else if (message != null && choices != null && entryType == ConversationEntryType.Message) {
                    EntryPayload.MessagePayload(id, Message.ChoicesMessage(message.str("id") ?: id, choices))
                } else if (message != null && form != null && entryType == ConversationEntryType.Message) {
                    EntryPayload.MessagePayload(id, Message.FormMessage(message.str("id") ?: id, form))
                } else {
                    // Also taken for any entry whose type is not Message, even when it carries a
                    // readable message.
                    EntryPayload.UnknownEntryPayload(id, entryType)
                },
                entryType = entryType,
                id = id,
                timestamp = entry.get("transcriptedTimestamp")?.asLong ?: 0L,
                status = if (role == ParticipantRoleType.EndUser) ConversationEntryStatus.Sent else ConversationEntryStatus.Delivered,
            )
        }

        /**
         * Text, files (with their caption; each an image, a PDF or another file by its type, fetched onto the
         * device when [fetch]) or a rich link; another format is not read.
         */
        private fun formatOf(content: JsonObject, entryId: String, fetch: Boolean): StaticContentFormat? = when (content.str("formatType")) {
            "Attachments" -> StaticContentFormat.AttachmentsFormat(
                content.str("text"),
                content.getAsJsonArray("attachments")?.mapNotNull { element ->
                    val file = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
                    // Missing id, name and mimeType become "", while the URL stays null.
                    val id = file.str("id") ?: ""
                    val url = file.str("url")
                    val name = file.str("name") ?: ""
                    val mimeType = file.str("mimeType") ?: ""
                    // Downloads happen only with fetch, which only the stored-entries query sets;
                    // stream entries never download here.
                    val local = if (fetch) fetched(id, url, name) else null
                    when {
                        // Image types are matched first, then any type containing "pdf", such as
                        // application/pdf; everything else is a generic file.
                        mimeType.startsWith("image/") -> FileAsset.ImageAsset(id, url, name, mimeType, local, entryId)
                        mimeType.contains("pdf") -> FileAsset.PdfAsset(id, url, name, mimeType, local, entryId)
                        else -> FileAsset.GenericAsset(id, url, name, mimeType, local, entryId)
                    }
                }.orEmpty(),
            )
            "RichLink" -> content.getAsJsonObject("linkItem")?.str("url")?.let { StaticContentFormat.RichLinkFormat(LinkItem(it)) }
            else -> content.str("text")?.let { StaticContentFormat.TextFormat(it) }
        }

        /** The file at [url] (with the client's token), kept in the app's files once fetched; null when it can't be had. */
        private fun fetched(id: String, url: String?, name: String): File? = url?.let {
            // Any failure, such as an unwritable folder, a bad URL or a network error, yields null
            // instead of failing the entry.
            runCatching {
                // File(name).name drops any directories from the name, so id "f1" with name
                // "a/b/c.pdf" is stored as smi/attachments/f1-c.pdf.
                val file = File(File(appContext.filesDir, "smi/attachments").apply { mkdirs() }, "$id-${File(name).name}")
                // A file already stored under that name is returned without a request, so each
                // attachment is downloaded at most once.
                if (!file.exists()) restApi.client.newCall(Request.Builder().url(it).build()).execute().use { response ->
                    if (!response.isSuccessful) return@runCatching null
                    // The whole body is held in memory before it is written; a null body throws
                    // here and is caught by runCatching.
                    file.writeBytes(response.body!!.bytes())
                }
                file
            }.getOrNull()
        }

        /** Quick replies: the options the other side offers, each with its id and title; another choice format is not read. */
        private fun choicesOf(content: JsonObject): ChoicesFormat? = if (content.str("formatType") != "QuickReplies") null else ChoicesFormat.QuickRepliesFormat(
            content.getAsJsonArray("optionItems")?.mapNotNull { element ->
                val option = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
                // An option without a title is dropped.
                val title = option.getAsJsonObject("titleItem")?.str("title") ?: return@mapNotNull null
                // The option id falls back to the title text; the option value may stay null.
                OptionItem.TypedOptionItem.TitleOptionItem(option.str("optionId") ?: title, option.str("optionValue"), TitleItem.DefaultTitleItem(title))
            }.orEmpty(),
            content.str("text"),
        )

        /** A form of text inputs, one a section (the last one submits it); another input kind is not read. */
        private fun formOf(content: JsonObject): FormFormat? {
            // Only the Inputs format is read; any other form format yields no form.
            if (content.str("formatType") != "Inputs") return null
            val inputs = content.getAsJsonArray("inputs")?.mapNotNull { element ->
                val input = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
                // An input without a label is dropped; its id falls back to the label and required
                // defaults to false.
                val label = input.str("label") ?: return@mapNotNull null
                Input.TextInput(input.str("id") ?: label, TitleItem.DefaultTitleItem(label), required = input.get("required")?.asBoolean ?: false)
            }.orEmpty()
            // Each input gets its own section, and only the last one submits: with three inputs,
            // the third submits, and with none the form has no sections.
            return FormFormat.InputsFormat(
                TitleItem.DefaultTitleItem(content.str("title") ?: ""),
                TitleItem.DefaultTitleItem(content.str("text") ?: ""),
                inputs.mapIndexed { i, input -> InputSection.SingleInputSection(input, submitForm = i == inputs.lastIndex) },
            )
        }

        /** A participant from its role, subject and [displayName] (the role's name when none is given). */
        private fun participantOf(json: JsonObject, displayName: String?): Participant {
            // Unknown or missing roles count as System, as in entryOf.
            val role = ParticipantRoleType.entries.firstOrNull { it.name == json.str("role") } ?: ParticipantRoleType.System
            // Without a subject the role's name stands in as the subject, so all System senders
            // with no subject share the subject "System"; only the EndUser role is marked local.
            return CoreParticipant(json.str("subject") ?: role.name, role == ParticipantRoleType.EndUser, role, displayName ?: "")
        }

        /**
         * Always sends the typing-started request.
         */
        override suspend fun sendTypingEvent(): Result<Unit> = try {
            restApi.conversationApi.sendTypingIndicator(TypingStartedIndicatorRequest(conversationId), conversationId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }

        override suspend fun markAsRead(entry: ConversationEntry): Result<Unit> = try {
            // Acknowledges only the given entry's id, by its entryId.
            restApi.conversationApi.acknowledgeRead(ReadAcknowledgeEntriesRequest(entry.entryId, conversationId), conversationId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }

        override suspend fun retrieveTranscript(): Result<InputStream> = try {
            val response = restApi.conversationApi.getTranscript(conversationId)
            val body = response.body()
            // The body is read fully into memory, so the stream handed back does not depend on the
            // HTTP connection.
            if (response.isSuccessful && body != null) Result.Success(body.bytes().inputStream()) else Result.Error(HttpException(response))
        } catch (e: Exception) {
            Result.Error(e)
        }

        override suspend fun endSession(): Result<Unit> = try {
            // The conversation is named by id and the deployment by this configuration's developer
            // name.
            restApi.conversationApi.endSession(conversationId, configuration.developerName)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** A conversation and who takes part in it now. */
    private data class ActiveConversation(
        override val identifier: UUID,
        override val activeParticipants: List<Participant>,
    ) : Conversation

    /**
     * The creator unpacks the (context, configuration) pair and the second lambda stops a released
     * instance; CoreConfiguration is a data class, so two equal configurations make equal keys.
     */
    companion object : SingletonHolder<RemoteCoreClient, Pair<Context, CoreConfiguration>>(
        { (context, configuration) -> RemoteCoreClient(context, configuration) },
        { it.stop() },
    ) {
        // Event type names matched against ServerSentEvent.type by the flows above.
        private const val MESSAGE_EVENT = "CONVERSATION_MESSAGE"
        /** Not from the stream: marks where a collector of [entries] subscribed. */
        private const val SUBSCRIBED = "subscribed"
        /** How many stored entries are read for the participants at a subscription. */
        private const val STORED_PAGE = 100
        private const val PARTICIPANT_CHANGED_EVENT = "CONVERSATION_PARTICIPANT_CHANGED"
        private const val TYPING_STARTED_EVENT = "CONVERSATION_TYPING_STARTED_INDICATOR"
        private const val TYPING_STOPPED_EVENT = "CONVERSATION_TYPING_STOPPED_INDICATOR"
        // Shared by all instances to write the upload metadata and to turn response entries into
        // JSON trees.
        private val gson = Gson()
        // Handed to RestApi, as is CLIENT_VERSION below.
        internal const val CAPABILITIES_VERSION = "1"
        internal const val CLIENT_VERSION = "1"
        // The private preferences file that holds the device id.
        private const val PREFERENCES = "smi_core"
        private const val DEVICE_ID = "deviceId"

        // Only primitives are read, so an object, array or JSON null gives null; a number is
        // returned as its text, e.g. 5 becomes "5".
        private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

        // The first call creates a random UUID and stores it with apply, which writes in the
        // background; later calls return the stored value, so the id stays the same across app
        // runs.
        internal fun deviceId(context: Context): String {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            return preferences.getString(DEVICE_ID, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(DEVICE_ID, it).apply() }
        }
    }
}
