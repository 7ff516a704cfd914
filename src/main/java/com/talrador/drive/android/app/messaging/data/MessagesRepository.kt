/*
 * Merges a chat bot session and a live-agent (SALES_FORCE) session into one stream of
 * MessageDataState batches for the chat screen. On construction it subscribes to
 * chatBotRepository's messages, completion, errors and escalate flows and to
 * salesForceRepository's entry flow, and re-emits each as batches on messagesState. The current
 * chat type and session id are kept in fields and mirrored into DriverPreferences, and sendMessage
 * routes by that type. Escalation requests a handoff summary, logs analytics and starts a
 * SALES_FORCE conversation, while endChatSession and isRosieChatHappening reset state to ROSIE.
 * Every path that builds pre-chat fields needs setGigContext to have supplied a non-null
 * DriverDataCache first.
 */
package com.talrador.drive.android.app.messaging.data

import android.content.Context
import api.SupportChatApi
import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.Message2
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.remote.model.HandoffBody
import com.talrador.drive.android.app.data.remote.model.HandoffResponse
import com.talrador.drive.android.app.messaging.PreChatData
import java.io.File
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ioDispatcher runs the handoff request, endConversation and endChatSession. The init collectors
 * and the fire-and-forget emits run on coroutineScope instead.
 */
class MessagesRepository(
    internal val context: Context,
    internal val roomRepository: TalradorRoomRepository,
    private val messagesWebService: SupportChatApi,
    internal val preferenceStore: DriverPreferences,
    private val chatBotRepository: ChatBotRepository,
    private val salesForceRepository: SalesForceRepository,
    private val performGigEvents: PerformGigAnalytics,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * These three fields are written only by setGigContext and read only by buildSalesForceParams.
     * If they are stale, every later live-agent start carries stale pre-chat fields.
     */
    private var stopDetail: StopDetail? = null
    private var consolidations: ArrayList<Consolidation>? = null
    private var chatContext: DriverDataCache? = null

    /**
     * Every collector started in init and every emit launched by the methods runs here. Emits from
     * separate launches are independent coroutines, so batches from different calls may reach
     * collectors in either order.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * There is no replay and no buffer. emit suspends until each current subscriber takes the
     * batch, and a batch emitted while nobody collects is dropped.
     */
    internal val messagesState = MutableSharedFlow<List<MessageDataState>>()
    val messages = messagesState.asSharedFlow()

    /**
     * replay = 1 lets a screen that subscribes late still see the most recent chat type.
     */
    internal val chatTypeState = MutableSharedFlow<ChatType>(replay = 1)
    val chatTypeFlow = chatTypeState.asSharedFlow()

    internal val connectionEvents = MutableSharedFlow<Boolean>(replay = 1)
    val connectionStatus = connectionEvents.asSharedFlow()

    /**
     * Exposed as escalations with replay = 1. In the code shown it is set to true by init when a
     * stored session id exists, and by startSalesForceConnection.
     */
    internal val connectionState = MutableSharedFlow<Boolean>(replay = 1)
    val escalations = connectionState.asSharedFlow()

    private val errorEvents = MutableSharedFlow<MessageErrorState>()
    private val errorEventsFlow = errorEvents.asSharedFlow()

    /**
     * This starts as "" until setCurrentChatSession, an escalation or a reset assigns it. While it
     * is "", sendMessage and sendDriverEndedChat do nothing.
     */
    private var chatType: String = ""

    /**
     * For ROSIE chats this id is passed to chatBotRepository.sendMessage. For SALES_FORCE chats it
     * is the conversation UUID as a string.
     */
    internal var chatSessionId: String = ""

    init {
        // The local shadows the field, and a null stored value becomes "".
        val chatSessionId = preferenceStore.chatSessionId ?: ""
        this.chatSessionId = chatSessionId
        // A stored session id is read as an ongoing chat, so escalations replays true to later
        // subscribers.
        if (chatSessionId.isNotEmpty()) {
            coroutineScope.launch {
                connectionState.emit(true)
            }
        }

        coroutineScope.launch {
            // The collector receives this repository itself, which is why context, roomRepository,
            // preferenceStore and several flows are internal rather than private.
            chatBotRepository.messages.collect(MessageDataCollector(this@MessagesRepository))
        }

        coroutineScope.launch {
            // Each completion value becomes a single WELCOME_SCREEN entry whose isLoading mirrors
            // that value, with an empty message and time.
            chatBotRepository.completion.collect { isLoading ->
                messagesState.emit(
                    listOf(
                        MessageDataState(
                            message = "",
                            messageType = MessageType.ROSIE,
                            rosieMessage = RosieMessageType.WELCOME_SCREEN.value,
                            time = "",
                            isLoading = isLoading,
                            error = null
                        )
                    )
                )
            }
        }

        coroutineScope.launch {
            chatBotRepository.errors.collect { botErrorState ->
                when (botErrorState.errorState) {
                    MessageErrorState.CONNECTION -> {
                        messagesState.emit(
                            listOf(
                                MessageDataState(
                                    message = "",
                                    messageType = MessageType.ROSIE,
                                    rosieMessage = RosieMessageType.ROSIE_EXPECTED_ERROR.value,
                                    time = this@MessagesRepository.formatTimeOfDay(System.currentTimeMillis())
                                )
                            )
                        )
                    }
                    MessageErrorState.SERVER -> {
                        messagesState.emit(
                            listOf(
                                MessageDataState(
                                    message = "",
                                    messageType = MessageType.ROSIE,
                                    rosieMessage = RosieMessageType.ROSIE_EXPECTED_ERROR.value,
                                    time = this@MessagesRepository.formatTimeOfDay(System.currentTimeMillis())
                                )
                            )
                        )
                    }
                    MessageErrorState.PARSING, MessageErrorState.EMPTY -> {
                        messagesState.emit(
                            listOf(
                                MessageDataState(
                                    message = "${botErrorState.errorState}",
                                    messageType = MessageType.ERROR,
                                    timeStamp = this@MessagesRepository.formatTimeOfDay(System.currentTimeMillis())
                                )
                            )
                        )
                    }
                }
            }
        }

        coroutineScope.launch {
            // escalate() is called with no error, so the handoff's errorState starts as null.
            chatBotRepository.escalate.collect { botState ->
                // The bot only ever asks for a handoff (true); its failures come in on errors.
                if (botState) escalate()
            }
        }

        coroutineScope.launch {
            // Each live-agent entry is forwarded as a one-item batch that copies any, message,
            // messageType and timeStamp.
            salesForceRepository.sharedEntryFlow.collect { entry ->
                messagesState.emit(
                    listOf(
                        MessageDataState(
                            any = entry.any,
                            message = entry.message,
                            messageType = entry.messageType,
                            timeStamp = entry.timeStamp,
                        )
                    )
                )
            }
        }
    }

    /**
     * Clearing the stored session id first means a restart during the handoff does not resume the
     * old bot session. One epochTime feeds both formats, so the stored and displayed feedback rows
     * agree.
     */
    internal fun escalate(error: MessageErrorState? = null) {
        preferenceStore.chatSessionId = ""
        val epochTime = System.currentTimeMillis()
        val formattedTime = formatLongTimestamp(epochTime)
        val simpleTime = formatTimeOfDay(epochTime)

        // The Job is kept so the second launch can join it before switching the chat type.
        val feedbackRow = coroutineScope.launch {
            roomRepository.insertMessage(
                Message2(
                    content = "",
                    sender = MessageType.FEEDBACK.toString(),
                    timestamp = epochTime,
                    timeStampFormat = formattedTime
                )
            )
            // The row is emitted only after the Room insert returns, so the displayed feedback row
            // already has a stored counterpart.
            messagesState.emit(
                listOf(
                    MessageDataState(
                        message = "",
                        messageType = MessageType.FEEDBACK,
                        timeStamp = simpleTime
                    )
                )
            )
        }
        // The chat type switches to Salesforce only after the handoff request has finished or
        // failed, and after the feedback row above (which hides the chat's input icons).
        coroutineScope.launch {
            // An empty pre-chat list is passed, unlike startSalesForceConnection, which forwards
            // caller data.
            startSalesForceThroughEscalation(error, arrayListOf())
            feedbackRow.join()
            chatTypeState.emit(ChatType.SALES_FORCE)
        }
    }

    /**
     * Maps the incoming error to a label and asks the web service for a handoff summary on
     * ioDispatcher. It logs one of three analytics events, or none, then switches to a new
     * SALES_FORCE conversation. The error label and summary values are passed on as pre-chat data.
     */
    private suspend fun startSalesForceThroughEscalation(
        error: MessageErrorState?,
        list: ArrayList<PreChatData>
    ) {
        val rosieEscalationData: MutableMap<String, Any?> = mutableMapOf()
        // This one UUID is both the handoff conversationId and the new live-agent session id saved
        // below.
        val sessionId = UUID.randomUUID()
        val start = System.currentTimeMillis()
        // This is a var because a failed request or an incomplete summary later overwrites the
        // mapped label.
        var errorState: String? = when (error) {
            null -> null
            MessageErrorState.CONNECTION -> "network_error"
            MessageErrorState.SERVER -> "server_error"
            MessageErrorState.PARSING -> "parse_error"
            MessageErrorState.EMPTY -> "message_empty"
        }

        // A thrown exception is returned as a value, so result is either the response or the
        // Exception, and the when below branches on its type.
        val result = withContext(ioDispatcher) {
            try {
                messagesWebService.requestHandoff(
                    HandoffBody(
                        conversationId = sessionId.toString(),
                        sessionId = preferenceStore.chatRosieSessionId.toString()
                    )
                )
            } catch (e: Exception) {
                e
            }
        }
        val end = System.currentTimeMillis()
        // Integer division truncates, so for example 2999 ms is recorded as 2 seconds.
        val duration = (end - start) / 1000
        when (result) {
            is Exception -> {
                // A failed request replaces any mapped label. For example, network_error becomes
                // summary_failure.
                errorState = "summary_failure"
                performGigEvents.logRosieHandoff(
                    eventName = "chat_bot_handoff_failed",
                    id = preferenceStore.chatRosieSessionId.toString(),
                    requestDuration = duration,
                    responseCode = null,
                    responseHeaders = null,
                    rosieHandoffValues = null
                )
            }
            else -> {
                // The cast lets the lines below read HandoffResponse fields. This branch is
                // reached by any result that is not an Exception.
                result as HandoffResponse
                // chatSessionId still holds the previous session's id here, because it is
                // reassigned only after the handoff.
                rosieEscalationData["rosie_conversation_id"] = chatSessionId.toString()
                rosieEscalationData["rosie_topic"] = result.topic
                rosieEscalationData["rosie_duration"] = result.duration
                rosieEscalationData["rosie_message_count"] = result.messageCount
                rosieEscalationData["rosie_intent"] = result.intent
                rosieEscalationData["rosie_language"] = result.language
                rosieEscalationData["rosie_workflow"] = result.workflow
                rosieEscalationData["rosie_sentiment"] = result.sentiment
                // A missing intent or topic overrides any incoming label, even when the request
                // itself succeeded.
                if (result.intent.isNullOrEmpty() || result.topic.isNullOrEmpty()) {
                    errorState = "summary_missing_values"
                }
                // The event depends on the label: null logs successful, and summary_missing_values
                // logs missing_values. A mapped label such as server_error with a complete summary
                // logs no event but is still sent as errorState.
                if (errorState == null) {
                    performGigEvents.logRosieHandoff(
                        eventName = "chat_bot_handoff_successful",
                        id = preferenceStore.chatRosieSessionId.toString(),
                        requestDuration = duration,
                        responseCode = null,
                        responseHeaders = null,
                        rosieHandoffValues = result.toString()
                    )
                } else if (errorState == "summary_missing_values") {
                    performGigEvents.logRosieHandoff(
                        eventName = "chat_bot_handoff_missing_values",
                        id = preferenceStore.chatRosieSessionId.toString(),
                        requestDuration = duration,
                        responseCode = null,
                        responseHeaders = null,
                        rosieHandoffValues = result.toString()
                    )
                }
            }
        }
        // The two deletions are launched and not awaited, so they may still be running when
        // startConversation below begins.
        coroutineScope.launch {
            salesForceRepository.deleteAllChatUserLocalData()
        }
        coroutineScope.launch {
            salesForceRepository.deleteAllChatMessagesLocalData()
        }
        // Saving the id and type lets a later startSalesForceConnection or setCurrentChatSession
        // reuse this UUID, because both parse the stored id.
        preferenceStore.chatSessionId = sessionId.toString()
        preferenceStore.chatSessionType = ChatType.SALES_FORCE.type
        chatType = ChatType.SALES_FORCE.type
        chatSessionId = sessionId.toString()
        // buildSalesForceParams dereferences chatContext, so setGigContext must have stored a
        // non-null DriverDataCache.
        salesForceRepository.startConversation(
            conversationId = sessionId,
            preChatFieldData = this.buildSalesForceParams(list)
                .copy(
                    uuid = sessionId.toString(),
                    errorState = errorState,
                    rosieEscalationData = rosieEscalationData
                )
        )
    }

    /**
     * Formats in the system default zone with the English pattern. The whole string is lowercased
     * and only its first character is uppercased again, so the month keeps its capital while the
     * AM/PM marker ends up lowercase.
     */
    private fun formatLongTimestamp(epochMs: Long): String {
        val formatter = DateTimeFormatter.ofPattern("MMM d, yyyy - h:mm a", Locale.ENGLISH)
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMs), ZoneId.systemDefault())
        return dateTime.format(formatter)
            .lowercase(Locale.ROOT)
            .replace("am", "am")
            .replace("pm", "pm")
            .replaceFirstChar { it.uppercase(Locale.ROOT) }
    }

    /**
     * Uses the device's default locale, unlike formatLongTimestamp. In an English locale, 14:05
     * gives "2:05 PM", which is lowercased to "2:05 pm". A new formatter is built on each call.
     */
    internal fun formatTimeOfDay(epochMs: Long): String {
        val formatter = SimpleDateFormat("h:mm a", Locale.getDefault())
        return formatter.format(Date(epochMs))
            .lowercase(Locale.ROOT)
            .replace("am", "am")
            .replace("pm", "pm")
    }

    /**
     * Returns nothing. It resets a ROSIE chat only when all three checks pass: the stored type is
     * ROSIE, the last message is at least 3,600,000 ms old, and the bot reports a current session.
     * A chat last active 59 minutes ago is left alone.
     */
    suspend fun isRosieChatHappening() {
        if (preferenceStore.chatSessionType != ChatType.ROSIE.type) return
        val timestamp = preferenceStore.chatRosieTimeStamp
        // Only reset a Rosie chat whose last message is at least an hour old
        if (System.currentTimeMillis() - timestamp < 60 * 60 * 1000) return
        val checkCurrentChatBotSession = chatBotRepository.checkCurrentChatBotSession()
        if (!checkCurrentChatBotSession) return
        // This clears the same stored state as endChatSession, but it does not complete the bot or
        // shut down the live-agent connection.
        preferenceStore.chatSessionId = ""
        preferenceStore.chatRosieSessionId = ""
        preferenceStore.chatSessionType = ""
        preferenceStore.chatSalesForceAgent = ""
        roomRepository.clearAllMessages()
        chatType = ChatType.ROSIE.type
        chatSessionId = ""
        coroutineScope.launch {
            // This guard keeps Room from holding more than one empty FEEDBACK row.
            val isEmptyChatMessageExists = roomRepository.getAllMessages().any { it.sender == MessageType.FEEDBACK.toString() && it.content.isEmpty() }
            if (!isEmptyChatMessageExists) {
                roomRepository.insertMessage(Message2(id = 0, content = "", sender = MessageType.FEEDBACK.toString(), timestamp = System.currentTimeMillis(), timeStampFormat = formatLongTimestamp(System.currentTimeMillis())))
                messagesState.emit(
                    listOf(
                        MessageDataState(
                            message = "",
                            messageType = MessageType.FEEDBACK,
                            timeStamp = formatTimeOfDay(System.currentTimeMillis()),
                            error = null
                        )
                    )
                )
            }
        }
    }

    /**
     * Hands the rows read back from Room to the chat list as one batch.
     */
    suspend fun restoreChatHistory(history: List<MessageDataState>) {
        messagesState.emit(history)
    }

    /**
     * Only a SALES_FORCE chat ends a remote conversation. ROSIE or an unset type returns without
     * doing anything.
     */
    suspend fun sendDriverEndedChat() {
        withContext(ioDispatcher) {
            if (chatType == ChatType.SALES_FORCE.type) {
                salesForceRepository.endConversation()
            }
        }
    }

    suspend fun uploadAttachment(file: File) {
        salesForceRepository.sendFile(file)
    }

    /**
     * Routes by chatType. For ROSIE, the thinking placeholder is launched so it need not wait for
     * subscribers before the bot request starts. Any other type, including "", drops the message.
     * retry is passed through to the bot unchanged.
     */
    suspend fun sendMessage(message: MessageDataState, retry: Int) {
        if (chatType == ChatType.ROSIE.type) {
            coroutineScope.launch {
                messagesState.emit(
                    listOf(
                        MessageDataState(
                            messageType = MessageType.ROSIE,
                            message = "rosie_is_thinking",
                            timeStamp = ""
                        )
                    )
                )
            }
            chatBotRepository.sendMessage(chatSessionId, message, retry)
        } else if (chatType == ChatType.SALES_FORCE.type) {
            salesForceRepository.sendMessage(message)
        }
    }

    suspend fun sendFileAttachment(file: File) {
        salesForceRepository.sendAttachment(file)
    }

    /**
     * An empty message first shows a thinking placeholder that carries a SERVER error, then waits
     * 1500 ms. Both empty and non-empty messages then get a ROSIE_EXPECTED_ERROR entry stamped
     * with the time taken at the start of the call.
     */
    suspend fun sendRosieVirtualAgentMessage(message: String) {
        val time = formatTimeOfDay(System.currentTimeMillis())

        if (message.isEmpty()) {
            coroutineScope.launch {
                messagesState.emit(
                    listOf(
                        MessageDataState(
                            messageType = MessageType.ROSIE,
                            message = "rosie_is_thinking",
                            timeStamp = "",
                            error = MessageErrorState.SERVER
                        )
                    )
                )
            }
            delay(1500)
        }

        coroutineScope.launch {
            messagesState.emit(
                listOf(
                    MessageDataState(
                        message = "",
                        messageType = MessageType.ROSIE,
                        rosieMessage = RosieMessageType.ROSIE_EXPECTED_ERROR.value,
                        time = time,
                        isLoading = false,
                        error = null
                    )
                )
            )
        }
    }

    /**
     * A null or empty type falls back to ROSIE. For SALES_FORCE the conversation restarts with the
     * stored id, and the emitted chat type tells the screen which mode to show.
     */
    fun setCurrentChatSession(sessionType: String?, sessionId: String) {
        var type = sessionType
        if (type.isNullOrEmpty()) {
            type = ChatType.ROSIE.type
        }
        chatType = type
        chatSessionId = sessionId
        if (chatType == ChatType.SALES_FORCE.type) {
            val chatSessionIdString = preferenceStore.chatSessionId
            // This local shadows the sessionId parameter. A stored string that is not a valid UUID
            // raises IllegalArgumentException and falls back to a fresh random UUID, as does a
            // null or empty one.
            val sessionId = if (chatSessionIdString != null && chatSessionIdString.isNotEmpty()) {
                try {
                    UUID.fromString(chatSessionIdString)
                } catch (e: IllegalArgumentException) {
                    UUID.randomUUID()
                }
            } else {
                UUID.randomUUID()
            }
            salesForceRepository.startConversation(
                conversationId = sessionId,
                preChatFieldData = this.buildSalesForceParams(null)
                    .copy(
                        uuid = sessionId.toString()
                    )
            )
        }

        coroutineScope.launch {
            // Any type other than ROSIE, including an unrecognised string, is emitted as
            // SALES_FORCE.
            when (chatType) {
                ChatType.ROSIE.type -> {
                    chatTypeState.emit(ChatType.ROSIE)
                }

                else -> {
                    chatTypeState.emit(ChatType.SALES_FORCE)
                }
            }
        }
    }

    /**
     * Starts a live-agent chat directly. Unlike escalation, it makes no handoff request, deletes
     * no local live-agent data and sends a null errorState. A stored valid UUID is reused, so
     * reconnecting keeps the same conversation id.
     */
    fun startSalesForceConnection(preChatData: List<PreChatData>?) {
        val chatSessionId = preferenceStore.chatSessionId
        val sessionId =
            if (chatSessionId != null && chatSessionId.isNotEmpty()) {
                try {
                    UUID.fromString(chatSessionId)
                } catch (e: IllegalArgumentException) {
                    UUID.randomUUID()
                }
            } else {
                UUID.randomUUID()
            }
        // These emits are launched, so they may reach collectors before or after the preferences
        // below are written and startConversation is called.
        coroutineScope.launch {
            connectionState.emit(true)
        }

        coroutineScope.launch {
            chatTypeState.emit(ChatType.SALES_FORCE)
        }

        preferenceStore.chatSessionId = sessionId.toString()
        preferenceStore.chatSessionType = ChatType.SALES_FORCE.type
        chatType = ChatType.SALES_FORCE.type
        this.chatSessionId = sessionId.toString()
        salesForceRepository.startConversation(
            conversationId = sessionId,
            preChatFieldData = this.buildSalesForceParams(preChatData)
                .copy(
                    uuid = sessionId.toString(),
                    errorState = null
                )
        )
    }

    /**
     * Forwards the selected answer to the bot's feedback call, with null utility values turned
     * into an empty list.
     */
    suspend fun sendChatMessage(
        sessionId: String,
        isUtilityQuestion: Boolean,
        utilityQuestionValues: List<String>?,
        selectedValue: String
    ) {
        chatBotRepository.feedback(
            sessionId,
            isUtilityQuestion,
            utilityQuestionValues.orEmpty(),
            selectedValue
        )
    }

    /**
     * The returned Job is the feedback-row launch, so a caller can join it to wait for that row.
     * Clearing state, completing the bot and shutting down the live-agent connection have already
     * finished when this returns.
     */
    suspend fun endChatSession(): Job = withContext(ioDispatcher) {
        preferenceStore.chatSessionId = ""

        preferenceStore.chatRosieSessionId = ""

        preferenceStore.chatSessionType = ""
        preferenceStore.chatSalesForceAgent = ""
        roomRepository.clearAllMessages()
        chatType = ChatType.ROSIE.type
        chatSessionId = ""
        chatBotRepository.complete()
        salesForceRepository.shutdown()
        coroutineScope.launch {
            val isEmptyChatMessageExists = roomRepository.getAllMessages().any { it.sender == MessageType.FEEDBACK.toString() && it.content.isEmpty() }
            if (!isEmptyChatMessageExists) {
                roomRepository.insertMessage(Message2(id = 0, content = "", sender = MessageType.FEEDBACK.toString(), timestamp = System.currentTimeMillis(), timeStampFormat = formatLongTimestamp(System.currentTimeMillis())))
                messagesState.emit(
                    listOf(
                        MessageDataState(
                            message = "",
                            messageType = MessageType.FEEDBACK,
                            timeStamp = formatTimeOfDay(System.currentTimeMillis()),
                            error = null
                        )
                    )
                )
            }
        }
    }

    /**
     * Stores the context used for the next pre-chat fields. fieldData must be non-null before any
     * SALES_FORCE start, and passing null stopDetail makes location, gig and certification fields
     * fall back to defaults.
     */
    fun setGigContext(
        stopDetail: StopDetail?,
        consolidations: ArrayList<Consolidation>?,
        fieldData: DriverDataCache?
    ) {
        this.stopDetail = stopDetail
        this.consolidations = consolidations
        this.chatContext = fieldData
    }

    private fun buildSalesForceParams(preChatData: List<PreChatData>?): SalesForceRepository.PreChatFieldData {
        // Without a stop, the location type is "".
        val locationType = stopDetail?.let {
            if (it.isPickup) {
                "pickup"
            } else {
                "delivery"
            }
        } ?: ""
        // Premier support is read from the gig's allowPartialBarcodeMatch setting, and any null
        // along the chain gives false.
        val isPremierSupport = stopDetail?.gig?.settings?.allowPartialBarcodeMatch ?: false
        // This stays null when there is no stop or gig, and that nullable value is passed through
        // as-is.
        val isPharmacyGig =
            stopDetail?.gig?.hasCertification(DeliveryCertification.PHARMACY_GIG)
        // toString on a null id yields the string "null", which happens when there are no
        // consolidations or no stop.
        val firstConId = consolidations?.firstOrNull()?.id.toString()
        val gigId = stopDetail?.gig?.id.toString()
        val supportId = stopDetail?.gig?.supportId ?: ""
        // True when any gig detail carries the TALRADOR_XD certification, and false when there are
        // no details.
        val isTalradorXd = stopDetail?.gigDetails?.any { gig ->
            gig.deliveryCertifications.contains(DeliveryCertification.TALRADOR_XD)
        } ?: false

        // isActive is always true here. chatContext!! throws NullPointerException if setGigContext
        // has not supplied fieldData.
        return SalesForceRepository.PreChatFieldData(
            profileStore = chatContext!!,
            isActive = true,
            locationType = locationType,
            supportId = supportId,
            gigId = gigId,
            isPremierSupport = isPremierSupport,
            isPharmacyGig = isPharmacyGig,
            consolidationId = firstConId,
            talradorXD = isTalradorXd,
            preChatData = preChatData
        )
    }

}
