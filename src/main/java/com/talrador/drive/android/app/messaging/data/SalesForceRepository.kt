/*
 * Runs one support chat through the Salesforce messaging CoreClient and turns its events into
 * app-facing flows. startConversation makes fresh coroutine scopes and gets a ConversationClient
 * for the given id. It then fills the remote configuration's hidden pre-chat fields from driver
 * data and submits them. Only if that works does it restore the stored agent, attach the typing,
 * entry, participant and logging collectors, and start the core client. The collectors are given
 * this repository, and UI code reads sharedEntryFlow. initialized, conversationStarted,
 * participantState and displayName are shared state that shutdown and the delete methods reset.
 */
package com.talrador.drive.android.app.messaging.data

import android.content.Context
import android.util.Log
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.messaging.PreChatData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.core.events.SdkEvent.Conversation.EntryEvent
import com.salesforce.android.smi.core.events.SdkEvent.Conversation.TypingEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.PreChatConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/**
 * context supplies the client strings and creates the core client at construction; preferenceStore
 * supplies the current block and the stored agent name.
 */
class SalesForceRepository(
    private val context: Context,
    val preferenceStore: DriverPreferences
) {
    /**
     * Assigned only inside the coroutine that startConversation launches, so sendMessage,
     * sendFile, endConversation and the event registrations throw
     * UninitializedPropertyAccessException if they run before that assignment.
     */
    private lateinit var conversationClient: ConversationClient

    /**
     * Both flows are assigned only after pre-chat succeeds, and the register methods that collect
     * them are called after those assignments.
     */
    private lateinit var typingEvents: Flow<TypingEvent>
    private lateinit var entryEvent: Flow<EntryEvent>

    /**
     * Null means no agent is known; loadDisplayName sets JOINED when a stored agent name exists,
     * and shutdown or deleteAllChatUserLocalData clear it.
     */
    var participantState: PARTICIPANT_CHANGED? = null
    var conversationStarted = false
    /**
     * Guards startConversation so a second call does nothing while setup runs or a conversation is
     * live; pre-chat failure and shutdown clear it.
     */
    private var initialized = false
    private val job: Job = Job()
    /**
     * Replaced by each startConversation, because shutdown cancels it and coroutines launched in a
     * cancelled scope never run.
     */
    var scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    enum class TEXT_CONTENT_TYPE {
        TEXT, ATTACHMENT, RICHLINK
    }

    /**
     * Default settings give no replay and no buffer, so a value emitted while nothing collects is
     * dropped, and with collectors emit suspends until each one has it.
     */
    val entryFlow = MutableSharedFlow<MessageDataState>()
    val sharedEntryFlow: SharedFlow<MessageDataState> = entryFlow.asSharedFlow()

    val messageFlow = MutableSharedFlow<Boolean>()
    private val sharedMessageFlow: SharedFlow<Boolean> = messageFlow.asSharedFlow()

    /**
     * Feeds every conversation update to a ParticipantEventCollector bound to this repository; it
     * runs in scope, so shutdown cancels it.
     */
    private fun observeEvents() {
        scope.launch {
            conversationClient.conversation().collect(
                ParticipantEventCollector(this@SalesForceRepository)
            )
        }
    }


    enum class PARTICIPANT_CHANGED {
        JOINED, LEFT
    }

    /**
     * Launched rather than suspending so callers need no coroutine; the flag goes out as the
     * string "true" or "false", and it is lost if no one collects entryFlow at that moment.
     */
    fun emitThinkingState(boolean: Boolean, handle: String) {
        scope.launch {
            entryFlow.emit(
                MessageDataState(
                    handle,
                    MessageType.SALES_FORCE_THINKING,
                    boolean.toString(),
                    ""
                )
            )
        }
    }

    /**
     * One displayable piece of an incoming message: url is empty for plain text, and message is
     * empty for a rich link.
     */
    data class SalesForceTextData(
        val contentType: TEXT_CONTENT_TYPE,
        val message: String,
        val url: String
    )

    /**
     * Returns null for a null entry, a non-message payload or an unhandled content format. An
     * attachments message yields one item per attachment, each repeating the message text, so a
     * text with two attachments gives two ATTACHMENT items with the same message and different
     * urls.
     */
    fun toTextContents(entry: ConversationEntry?): List<SalesForceTextData>? {
        return when (val payload = entry?.payload) {
            is EntryPayload.MessagePayload -> {
                when (val content = payload.abstractMessage.content) {
                    is StaticContentFormat.TextFormat ->
                        listOf(
                            SalesForceTextData(
                                TEXT_CONTENT_TYPE.TEXT,
                                content.text,
                                ""
                            )
                        )

                    is StaticContentFormat.AttachmentsFormat ->
                        content.attachments.map {
                            // An attachments message with an empty list maps to an empty list, not
                            // null.
                            SalesForceTextData(
                                TEXT_CONTENT_TYPE.ATTACHMENT,
                                content.text.toString(),
                                it.url.toString()
                            )
                        }.toList()

                    is StaticContentFormat.RichLinkFormat ->
                        listOf(
                            SalesForceTextData(
                                TEXT_CONTENT_TYPE.RICHLINK,
                                "",
                                content.linkItem.url.toString()
                            )
                        )

                    else -> null
                }
            }

            else -> null
        }
    }

    /**
     * Property initializers run in declaration order, so these three strings must stay above
     * coreConfiguration, which reads them.
     */
    private val clientName = context.getString(R.string.salesforce_client_name)
    private val clientDescription = context.getString(R.string.salesforce_client_description)
    private val clientSubtitle = context.getString(R.string.salesforce_client_subtitle)

    private val coreConfiguration = CoreConfiguration(
        clientName,
        clientDescription,
        clientSubtitle
    )

    /**
     * Created once per repository and reused for every conversation; startConversation stops it
     * when pre-chat fails, and shutdown stops it too.
     */
    private val coreClient = CoreClient.factory.create(context, coreConfiguration)
    /**
     * Stays empty until loadDisplayName finds a stored agent name; shutdown and
     * deleteAllChatUserLocalData reset it.
     */
    var displayName: String = ""

    /**
     * True only when a current block exists, has started and is within its block time; no block
     * gives false.
     */
    private fun isBlockActive(): Boolean {
        return preferenceStore.getCurrentBlock()?.let { nnBlock ->
            nnBlock.hasStarted() && nnBlock.isWithinBlockTime()
        } ?: false
    }

    fun logEntry(type: ConversationEntryType, detail: String? = null) {
        logger.log(Level.INFO, "Entry | $type | $detail")
    }

    /**
     * Runs the client's events through MessageEventFilter and MessagePayloadMapper, and lets
     * EntryPayloadLogger see each resulting value.
     */
    private fun logEvents() {
        scope.launch {
            MessagePayloadMapper(MessageEventFilter(conversationClient.events()))
                .onEach(EntryPayloadLogger(this@SalesForceRepository))
                // Collecting only drives the logging done in onEach
                .collect { }
        }
    }

    private val logger: Logger = Logger.getLogger("SalesForceRepository")

    /**
     * Inputs for the hidden pre-chat fields. preChatData entries are looked up by preChatName, and
     * rosieEscalationData keys must equal the exact field names read below.
     */
    data class PreChatFieldData(
        val profileStore: DriverDataCache,
        val isActive: Boolean,
        val locationType: String? = "",
        val shipmentType: String? = "",
        val supportId: String? = "",
        val gigId: String? = "",
        val isPremierSupport: Boolean? = false,
        val isPharmacyGig: Boolean? = false,
        val consolidationId: String? = "",
        val senderId: String? = "",
        val appMenuPath: String? = "",
        val uuid: String? = "",
        val talradorXD: Boolean = false,
        val errorState: String? = null,
        val preChatData: List<PreChatData>? = null,
        val rosieEscalationData: MutableMap<String, Any?> = mutableMapOf()
    )

    /**
     * Runs on the IO dispatcher and returns whether the fields were submitted. Each hidden field
     * whose name matches a branch gets its userInput set, and fields with other names keep their
     * existing input. An Error result or any other result type gives false.
     */
    private suspend fun populatePreChatFields(preChatFieldData: PreChatFieldData): Boolean {
        return withContext(Dispatchers.IO) {
            val configurationResult = coreClient.retrieveRemoteConfiguration()

            when (configurationResult) {
                is Result.Success -> {
                    val configuration = configurationResult.data
                    // Requires the first remote form to be the pre-chat configuration; an empty
                    // list or another form type throws instead of returning false.
                    val form = configuration.forms[0] as PreChatConfiguration
                    val fields = form.hiddenFormFields

                    for (preChatField in fields) {
                        when (preChatField.name) {
                            /**
                             * Hidden Pre-chat fields
                             * Name: the field name as defined in the remote configuration
                             * Set User Input: the value sent for that field
                             */
                            "Name" -> {
                                // A null profile or null preferred name sends an empty string; the
                                // next three fields follow the same pattern.
                                preChatField.userInput =
                                    preChatFieldData.profileStore.getProfile()?.preferredName
                                        ?: ""
                            }

                            "_FirstName" -> {
                                preChatField.userInput =
                                    preChatFieldData.profileStore.getProfile()?.firstName ?: ""
                            }

                            "_LastName" -> {
                                preChatField.userInput =
                                    preChatFieldData.profileStore.getProfile()?.lastName ?: ""
                            }

                            "Email" -> {
                                preChatField.userInput =
                                    preChatFieldData.profileStore.getProfile()?.email ?: ""
                            }

                            "Profile_ID" -> {
                                // Unlike the name fields, a null profile or id sends the string
                                // "null", because toString is called on the nullable result.
                                preChatField.userInput =
                                    preChatFieldData.profileStore.getProfile()?.id.toString()
                            }

                            "active_blocks_driver" -> {
                                // Sends lowercase "true" or "false", while Active_Driver below
                                // sends capitalized "True" or "False".
                                preChatField.userInput = isBlockActive().toString()
                            }

                            "Driver_Phone_Number" -> {
                                preChatField.userInput =
                                    preChatFieldData.profileStore.getProfile()?.phoneNumber
                                        ?: ""
                            }

                            "Active_Driver" -> {
                                preChatField.userInput = if (preChatFieldData.isActive) "True" else "False"
                            }

                            "OS_Version" -> {
                                // Sends the device API level as a number string, for example "34".
                                preChatField.userInput = android.os.Build.VERSION.SDK_INT.toString()
                            }

                            "App_Version" -> {
                                preChatField.userInput = "7594"
                            }

                            "Location_Type" -> {
                                preChatField.userInput = preChatFieldData.locationType ?: ""
                            }

                            "Gig_Category" -> {
                                preChatField.userInput = preChatFieldData.shipmentType ?: ""
                            }

                            "GIG_ID" -> {
                                preChatField.userInput =
                                    preChatFieldData.gigId ?: ""
                            }

                            "Support_ID" -> {
                                preChatField.userInput =
                                    preChatFieldData.supportId ?: ""
                            }

                            "premier_support" -> {
                                // Only an explicit true sends "premier-support"; false or null
                                // send an empty string.
                                preChatField.userInput =
                                    if (preChatFieldData.isPremierSupport == true) "premier-support" else ""
                            }

                            "pharmacy_gig" -> {
                                // Null sends an empty string; otherwise "true" or "false".
                                preChatField.userInput =
                                    preChatFieldData.isPharmacyGig?.toString() ?: ""
                            }

                            "consolidation_id" -> {
                                // Only an explicit null sends "None"; the default empty string is
                                // sent as is.
                                preChatField.userInput =
                                    preChatFieldData.consolidationId ?: "None"
                            }

                            "sender_id" -> {
                                preChatField.userInput =
                                    preChatFieldData.senderId ?: ""
                            }

                            "app_menu_path" -> {
                                preChatField.userInput =
                                    preChatFieldData.appMenuPath ?: ""
                            }

                            "Ixreno_Conversation_ID" -> {
                                preChatField.userInput =
                                    preChatFieldData.uuid ?: ""
                            }

                            "ft_rc_theme" -> {
                                // Hardcoded Values
                                preChatField.userInput = ""
                            }

                            "ft_rc_topic" -> {
                                // Hardcoded Values
                                preChatField.userInput = ""
                            }

                            "ft_site" -> {
                                // preChatValue is a nullable Boolean here. A found entry with true
                                // sends "driver_app"; a missing list, a missing entry or false
                                // send an empty string.
                                preChatField.userInput =
                                    if (preChatFieldData.preChatData?.find { it.preChatName == "ft_site" }?.preChatValue
                                            ?: false
                                    ) "driver_app" else ""
                            }

                            "XD_Driver" -> {
                                preChatField.userInput = preChatFieldData.talradorXD.toString()
                            }

                            "sender_support_enabled" -> {
                                // A missing list or entry sends "null", otherwise "true" or
                                // "false"; the next four fields use the same lookup under their
                                // own names.
                                preChatField.userInput =
                                    preChatFieldData.preChatData?.find { it.preChatName == "sender_support_enabled" }
                                        ?.preChatValue.toString()
                            }

                            "in_pickup_area" -> {
                                preChatField.userInput =
                                    preChatFieldData.preChatData?.find { it.preChatName == "in_pickup_area" }
                                        ?.preChatValue.toString()
                            }

                            "swiped_to_arrive" -> {
                                preChatField.userInput =
                                    preChatFieldData.preChatData?.find { it.preChatName == "swiped_to_arrive" }
                                        ?.preChatValue.toString()
                            }

                            "timer_active" -> {
                                preChatField.userInput =
                                    preChatFieldData.preChatData?.find { it.preChatName == "timer_active" }
                                        ?.preChatValue.toString()
                            }

                            "attempted_cancellation_in_app" -> {
                                preChatField.userInput =
                                    preChatFieldData.preChatData?.find { it.preChatName == "attempted_cancellation_in_app" }
                                        ?.preChatValue.toString()
                            }

                            "rosie_intent" -> {
                                // The handoff's summary value stored under the field's name. A
                                // missing key or null value becomes the string "null", since
                                // toString on a null Any? returns "null".
                                preChatField.userInput =
                                    preChatFieldData.rosieEscalationData[preChatField.name]
                                        .toString()
                            }

                            "rosie_duration" -> {
                                preChatField.userInput =
                                    preChatFieldData.rosieEscalationData[preChatField.name]
                                        .toString()
                            }

                            "rosie_language" -> {
                                preChatField.userInput =
                                    preChatFieldData.rosieEscalationData[preChatField.name]
                                        .toString()
                            }

                            "rosie_workflow" -> {
                                preChatField.userInput =
                                    preChatFieldData.rosieEscalationData[preChatField.name]
                                        .toString()
                            }

                            "rosie_topic" -> {
                                preChatField.userInput =
                                    preChatFieldData.rosieEscalationData[preChatField.name]
                                        .toString()
                            }

                            "rosie_message_count" -> {
                                preChatField.userInput =
                                    preChatFieldData.rosieEscalationData[preChatField.name]
                                        .toString()
                            }

                            "rosie_conversation_id" -> {
                                preChatField.userInput =
                                    preChatFieldData.rosieEscalationData[preChatField.name]
                                        .toString()
                            }

                            "rosie_sentiment" -> {
                                preChatField.userInput =
                                    preChatFieldData.rosieEscalationData[preChatField.name]
                                        .toString()
                            }

                            "rosie_error" -> {
                                // A null errorState sends the string "null".
                                preChatField.userInput = preChatFieldData.errorState.toString()
                            }
                        }
                    }
                    // Hand the populated hidden pre-chat fields to the conversation client.
                    conversationClient.submitPreChat(fields, true)
                    // Reached once submitPreChat returns, and startConversation then goes on to
                    // register the collectors.
                    true
                }

                is Result.Error -> {
                    // Returning false makes startConversation stop the core client and clear
                    // initialized, so a later call can retry.
                    Log.e("SalesForceRepository", configurationResult.exception.toString())
                    false
                }

                else -> false
            }
        }
    }

    /**
     * collectLatest cancels the handler's work for a typing event when a newer one arrives, so
     * only the latest event's handling runs to the end.
     */
    private fun registerTypingEvents() {
        scope.launch {
            typingEvents.collectLatest(TypingEventHandler(this@SalesForceRepository))
        }
    }

    private fun registerEntryEvent() {
        // Undispatched: the collector subscribes before this returns, so before the stream starts.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            entryEvent.collect(EntryEventCollector(this@SalesForceRepository))
        }
    }

    /**
     * A stored agent name marks the conversation started and the agent joined, with its first
     * letter title-cased, so "agent" becomes "Agent". A null or empty name leaves the state
     * unchanged.
     */
    private fun loadDisplayName() {
        preferenceStore.getChatSalesForceAgent().let {
            if (!it.isNullOrEmpty()) {
                conversationStarted = true
                participantState = PARTICIPANT_CHANGED.JOINED
                displayName =
                    it.replaceFirstChar { char ->
                        if (char.isLowerCase()) char.titlecase() else char.toString()
                    }
            }
        }
    }

    /**
     * Starts the core client first, then raises its log level to ALL.
     */
    private fun enableLogging() {
        startCoreClient()
        CoreClient.setLogLevel(Level.ALL)
    }

    private fun startCoreClient() {
        // Binds the client to the scope current at the call, which is the one startConversation
        // just made, so cancelling that scope in shutdown also ends its work.
        coreClient.start(scope)
    }

    companion object {}

    suspend fun endConversation() {
        conversationClient.endSession()
    }

    /**
     * Cancels both scopes and so every collector launched in them, stops the client and resets the
     * flags, so the next startConversation runs full setup. The stored agent name stays in
     * preferences, so loadDisplayName restores JOINED next time unless deleteAllChatUserLocalData
     * has run.
     */
    fun shutdown() {
        scope.cancel()
        secondaryScope.cancel()
        coreClient.stop()
        initialized = false
        conversationStarted = false
        displayName = ""
        participantState = null
    }

    /**
     * Forgets the agent of the previous conversation, so the next one starts with no one joined.
     */
    suspend fun deleteAllChatUserLocalData() {
        // Clearing the stored name keeps loadDisplayName from marking an agent joined in the next
        // conversation.
        preferenceStore.chatSalesForceAgent = ""
        displayName = ""
        participantState = null
    }

    /**
     * Marks the previous conversation's entries as gone: the next conversation starts unstarted.
     */
    suspend fun deleteAllChatMessagesLocalData() {
        conversationStarted = false
    }

    suspend fun sendFile(file: File) {
        conversationClient.sendFile(file)
    }

    suspend fun sendAttachment(file: File) {
        conversationClient.sendPdf(file)
    }

    /**
     * Only the message text is sent; the other fields of the state are not used.
     */
    suspend fun sendMessage(message: MessageDataState) {
        conversationClient.sendMessage(message.message)
    }

    private var secondaryScope = CoroutineScope(Dispatchers.Default)

    /**
     * Returns at once; all setup runs in a coroutine. Calls after the first do nothing until
     * shutdown or a failed pre-chat clears initialized.
     */
    fun startConversation(
        conversationId: UUID, preChatFieldData: PreChatFieldData
    ) {
        if (!initialized) {
            // Set before the launch so that a second call arriving during setup is ignored.
            initialized = true
            // Create a conversation
            scope = CoroutineScope(Dispatchers.Default)
            secondaryScope = CoroutineScope(Dispatchers.Default)
            scope.launch {
                // This assignment comes before any use of conversationClient, which everything
                // below depends on.
                conversationClient = coreClient.conversationClient(conversationId)
                val result = populatePreChatFields(preChatFieldData)
                if (!result) {
                    // Resetting the flag and stopping the client lets a later startConversation
                    // start over.
                    initialized = false
                    coreClient.stop()
                } else {
                    // Runs before any collector is registered, so the restored agent state is
                    // already set when events arrive.
                    loadDisplayName()
                    // Each filter gets its own events() call, and typingEvents and entryEvent must
                    // be assigned before the register calls that collect them.
                    typingEvents = CoreClientFlowFilterA(conversationClient.events())
                    entryEvent = CoreClientFlowFilterB(conversationClient.events())
                    registerTypingEvents()
                    registerEntryEvent()
                    observeEvents()
                    logEvents()
                    // Started once the entry collector listens: the stream's events reach no collector before.
                    enableLogging()
                }
            }
        }
    }
}
