/*
 * Bridges a chat messaging session to the app's chat screen by turning typing indicators,
 * participant changes, wait-time countdowns and received messages into ChatEntry values on one
 * shared flow. Assign coreClient first, then call setCoreClient. It opens the conversation client,
 * fills the pre-chat hidden form through preChatField, reads a saved agent name, and only then
 * builds the typing and entry flows and starts the three register collectors. Every emission is
 * launched on the injected coroutineScope, so callers never suspend. trackEstimatedWaitTime and
 * clearEstimatedWaitTime share the wait-time fields.
 */
package com.talrador.drive.android.data.repositories

import android.os.Build
import android.util.Log
import com.talrador.drive.android.data.local.TalradorRoomRepository
import com.talrador.drive.android.data.model.MessageType
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.LogCategory
import com.salesforce.android.smi.core.events.TypingIndicatorStatus
import com.salesforce.android.smi.core.internal.InternalCoreClient
import com.salesforce.android.smi.core.internal.c
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality.Modality
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import io.sentry.android.core.u0
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ChatEntry
import unnamed.ConversationEvent
import unnamed.PreChatFieldData
import unnamed.TextContent
import unnamed.TypingEvent
import unnamed.qv1
import unnamed.sm8

/**
 * Every job started here is a child of coroutineScope, so cancelling that scope stops the
 * collectors and the countdown.
 */
class SalesForceRepository(
    private val talradorRoomRepository: TalradorRoomRepository,
    private val activeRouteRepository: ActiveRouteRepository,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Must be assigned from outside before setCoreClient or preChatField runs. Both cast it to
     * InternalCoreClient, so any other implementation throws ClassCastException.
     */
    lateinit var coreClient: qv1
    /**
     * No replay and no buffer: emit suspends until current subscribers take the value, and entries
     * emitted while nobody collects are dropped.
     */
    private val messageFlow = MutableSharedFlow<ChatEntry>()
    /**
     * Receives true whenever the agent-left branch runs, with the same no-replay behaviour as
     * messageFlow.
     */
    private val participantFlow = MutableSharedFlow<Boolean>()
    /**
     * Assigned inside setCoreClient's coroutine. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var conversationClient: c
    /**
     * Set in setCoreClient by filtering the conversation event stream by type, together with
     * entryEvent. The register functions must not run before that assignment.
     */
    private lateinit var typingEvents: Flow<TypingEvent>
    private lateinit var entryEvent: Flow<ConversationEvent>
    /**
     * Kept so clearEstimatedWaitTime can cancel the running countdown.
     */
    private var waitTimeJob: Job? = null
    /**
     * Total estimated wait in seconds. trackEstimatedWaitTime subtracts the time elapsed since
     * waitTimeStartMillis from it, and a clear sets it to -1.
     */
    private var estimatedWaitSeconds: Int = 0
    private var waitTimeStartMillis: Long = 0
    /**
     * Read by registerConversationEvents on every event to pick the join or leave line. Null emits
     * nothing.
     */
    private var participantState: ParticipantChanged? = null
    private var agentName: String? = null
    private var agentJoined: Boolean = false
    private var coreClientReady: Boolean = false

    enum class TextContentType {
        TEXT,
        ATTACHMENT,
        RICH_LINK
    }

    enum class ParticipantChanged {
        JOINED,
        LEFT
    }

    /**
     * Clears the stored wait state in Room and in memory, and emits an ESTIMATED_WAIT_TIME entry
     * with an empty message so the UI can blank its display.
     */
    fun clearEstimatedWaitTime() {
        coroutineScope.launch {
            talradorRoomRepository.clearWaitTimeState()
            messageFlow.emit(ChatEntry(messageType = MessageType.ESTIMATED_WAIT_TIME, message = ""))
            estimatedWaitSeconds = -1
            waitTimeStartMillis = 0L
            waitTimeJob?.cancel()
        }
    }

    /**
     * The message is "true" or "false" taken from started, so the UI can show or hide the typing
     * indicator for displayName.
     */
    fun extractConversationEntry(displayName: String, started: Boolean) {
        coroutineScope.launch {
            messageFlow.emit(ChatEntry(displayName, MessageType.SALES_FORCE_THINKING, started.toString(), ""))
        }
    }

    /**
     * Forwards an already built entry unchanged.
     */
    fun handleMessageEntryType(mds: ChatEntry) {
        coroutineScope.launch {
            messageFlow.emit(mds)
        }
    }

    /**
     * Only the sender's display name comes from the event. The text comes from textType.
     */
    fun handleSalesForceMessage(textType: TextContent, event: ConversationEvent) {
        coroutineScope.launch {
            messageFlow.emit(ChatEntry(event.entry.senderDisplayName, MessageType.SALES_FORCE, textType.text, ""))
        }
    }

    /**
     * Runs on Dispatchers.IO. Returns true only when both the configuration result and the later
     * call on conversationClient are Result.Success. Requires both coreClient and
     * conversationClient to be set.
     */
    suspend fun preChatField(prechatFieldData: PreChatFieldData): Boolean = withContext(Dispatchers.IO) {
        (coreClient as InternalCoreClient).e.e = { fields -> fields }
        // An error result is logged and gives false, and any result that is neither Error nor
        // Success also gives false.
        val configurationResult = (coreClient as InternalCoreClient).b_2.d()
        when (configurationResult) {
            is Result.Error -> {
                u0.d("SalesForceRepository", configurationResult.exception.toString())
                false
            }

            is Result.Success<*> -> {
                // Only forms[0] is used, so an empty forms list throws here. The fields are
                // changed in place, so the same configuration object carries the values into the
                // call below.
                for (field in (configurationResult.data as RemoteConfiguration).forms[0].hiddenFormFields) {
                    // Fields whose names are not matched keep their existing userInput. Lookups
                    // through rosieFields and preChatData end in toString(), so a missing key or a
                    // null preChatData yields the text "null", not an empty string.
                    when (field.name) {
                        "Gig_Category" -> {
                            field.userInput = ""
                        }

                        "rosie_language" -> field.userInput = prechatFieldData.rosieFields[field.name].toString()

                        "rosie_message_count" -> field.userInput = prechatFieldData.rosieFields[field.name].toString()

                        "App_Version" -> field.userInput = "9378"
                        "timer_active" -> field.userInput = prechatFieldData.preChatData
                            ?.firstOrNull { it.name == "timer_active" }?.value.toString()

                        "Active_Driver" -> field.userInput = "True"
                        "XD_Driver" -> field.userInput = prechatFieldData.xdDriver.toString()
                        "_LastName" -> {
                            // A null profile gives an empty string here, as with the other profile
                            // name, email and phone fields.
                            field.userInput = prechatFieldData.driver.profile?.lastName ?: ""
                        }

                        "attempted_cancellation_in_app" -> field.userInput = prechatFieldData.preChatData
                            ?.firstOrNull { it.name == "attempted_cancellation_in_app" }?.value.toString()

                        "consolidation_id" -> field.userInput = prechatFieldData.consolidationId
                        "rosie_sentiment" -> field.userInput = prechatFieldData.rosieFields[field.name].toString()

                        "Location_Type" -> field.userInput = prechatFieldData.locationType
                        "premier_support" -> {
                            // Only an explicit true maps to "premier-support". False and null both
                            // give an empty string.
                            field.userInput = if (prechatFieldData.premierSupport == true) "premier-support" else ""
                        }

                        "rosie_intent" -> field.userInput = prechatFieldData.rosieFields[field.name].toString()

                        "rosie_workflow" -> field.userInput = prechatFieldData.rosieFields[field.name].toString()

                        "rosie_error" -> field.userInput = prechatFieldData.rosieError.toString()
                        "rosie_topic" -> field.userInput = prechatFieldData.rosieFields[field.name].toString()

                        "Name" -> {
                            field.userInput = prechatFieldData.driver.profile?.preferredName ?: ""
                        }

                        "sender_id" -> field.userInput = ""
                        "Email" -> {
                            field.userInput = prechatFieldData.driver.profile?.email ?: ""
                        }

                        "in_pickup_area" -> field.userInput = prechatFieldData.preChatData
                            ?.firstOrNull { it.name == "in_pickup_area" }?.value.toString()

                        "_FirstName" -> {
                            field.userInput = prechatFieldData.driver.profile?.firstName ?: ""
                        }

                        "app_menu_path" -> field.userInput = ""
                        "Profile_ID" -> {
                            // Unlike the other profile fields, a null profile or id becomes the
                            // text "null".
                            field.userInput = prechatFieldData.driver.profile?.id.toString()
                        }

                        "active_blocks_driver" -> {
                            // Read once into a local so the null check and both calls see the same
                            // block. The && chain short-circuits: a block that has not started
                            // gives "false" without checking its end time.
                            val block = activeRouteRepository.block
                            field.userInput =
                                (block != null && block.hasBlockStarted() && !block.hasPassedEndTime()).toString()
                        }

                        "Support_ID" -> field.userInput = prechatFieldData.supportId
                        "pharmacy_gig" -> field.userInput = prechatFieldData.pharmacyGig?.toString() ?: ""
                        "Driver_Phone_Number" -> {
                            field.userInput = prechatFieldData.driver.profile?.phoneNumber ?: ""
                        }

                        "sender_support_enabled" -> field.userInput = prechatFieldData.preChatData
                            ?.firstOrNull { it.name == "sender_support_enabled" }?.value.toString()

                        "rosie_duration" -> field.userInput = prechatFieldData.rosieFields[field.name].toString()

                        "swiped_to_arrive" -> field.userInput = prechatFieldData.preChatData
                            ?.firstOrNull { it.name == "swiped_to_arrive" }?.value.toString()

                        "OS_Version" -> field.userInput = Build.VERSION.SDK_INT.toString()

                        "GIG_ID" -> field.userInput = prechatFieldData.gigId
                        "rosie_conversation_id" -> field.userInput = prechatFieldData.rosieFields[field.name].toString()
                    }
                }
                // Logs the visible fields of the same first form.
                Log.d("SalesForceRepository", (configurationResult.data as RemoteConfiguration).forms[0].formFields.toString())
                // The filled configuration is passed on with true and Modality.Messaging, and this
                // result decides the return value.
                val result = conversationClient.j(configurationResult.data as RemoteConfiguration, true, Modality.Messaging)
                Log.d("SalesForceRepository", result.data.toString())
                result is Result.Success<*>
            }

            else -> false
        }
    }

    /**
     * For every event on conversationClient.g, the current participantState picks the line to
     * emit. JOINED emits the joined line each time. LEFT emits the left line and also true on
     * participantFlow. Each emission runs in its own coroutine, so a slow subscriber does not hold
     * up collection.
     */
    fun registerConversationEvents() {
        coroutineScope.launch {
            conversationClient.g.collect {
                when (participantState) {
                    ParticipantChanged.JOINED -> coroutineScope.launch {
                        messageFlow.emit(ChatEntry("", MessageType.JOIN_LEFT, "$agentName Has Joined", ""))
                    }

                    ParticipantChanged.LEFT -> {
                        coroutineScope.launch {
                            messageFlow.emit(ChatEntry("", MessageType.JOIN_LEFT, "$agentName left the chat", ""))
                        }
                        coroutineScope.launch {
                            participantFlow.emit(true)
                        }
                    }

                    null -> Unit
                }
            }
        }
    }

    /**
     * collectLatest cancels work for an older event when a newer one arrives, but
     * extractConversationEntry only launches and returns. Started maps to true and Stopped to
     * false.
     */
    fun registerDidReceiveTypingEvents() {
        coroutineScope.launch {
            typingEvents.collectLatest {
                when (it.status) {
                    TypingIndicatorStatus.Stopped -> extractConversationEntry(it.entry.senderDisplayName, false)
                    TypingIndicatorStatus.Started -> extractConversationEntry(it.entry.senderDisplayName, true)
                }
            }
        }
    }

    fun registerEntryEvent() {
        coroutineScope.launch {
            entryEvent.collect { }
        }
    }

    /**
     * On pre-chat failure, coreClient.c() is called and the flows are never built, so no collector
     * starts. The conversation client is opened before preChatField because that step uses it.
     */
    fun setCoreClient(conversationId: UUID, preChatFieldData: PreChatFieldData) {
        coroutineScope.launch {
            conversationClient = (coreClient as InternalCoreClient).b(conversationId)
            if (!preChatField(preChatFieldData)) {
                coreClientReady = false
                (coreClient as InternalCoreClient).c()
                return@launch
            }
            // A stored non-empty agent name sets the joined state, so the next conversation event
            // announces that agent.
            val savedAgentName = activeRouteRepository.preferences().getString("Preferences.Chat.Sales.Force.Agent", "")
            if (!savedAgentName.isNullOrEmpty()) {
                agentJoined = true
                participantState = ParticipantChanged.JOINED
                // Only the first character is title-cased, so "agent" becomes "Agent".
                agentName = savedAgentName.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
            }
            (coreClient as InternalCoreClient).d_2.A(coroutineScope)
            // Sets the logger stored under LogCategory.SMI in sm8.b to Level.ALL, so every record
            // passes. If no logger is stored there, the one named by the package string is used.
            val level = Level.ALL
            val smi = LogCategory.SMI
            InternalCoreClient.a()
            val logger = sm8.b[smi] as Logger? ?: Logger.getLogger("com.salesforce.android.smi")
            logger.level = level
            // typingEvents and entryEvent both come from this single stream and are set before the
            // register calls that read them.
            val conversationEvents = conversationClient.h_2
            typingEvents = conversationEvents.filterIsInstance<TypingEvent>()
            entryEvent = conversationEvents.filterIsInstance<ConversationEvent>()
            registerDidReceiveTypingEvents()
            registerEntryEvent()
            registerConversationEvents()
        }
    }

    /**
     * Remaining seconds are estimatedWaitSeconds minus whole seconds since waitTimeStartMillis.
     * For example, 150 total with 30 elapsed emits 120, 60 and 0, a minute apart. A negative
     * remainder emits nothing.
     */
    fun trackEstimatedWaitTime() {
        waitTimeJob = coroutineScope.launch {
            // Although it is named minutes, this holds seconds: first the elapsed count, then the
            // remainder.
            var minutes = ((System.currentTimeMillis() - waitTimeStartMillis) / 1000L).toInt()
            minutes = estimatedWaitSeconds - minutes
            // Counts the remaining wait down once a minute until it drops below zero
            for (elapsedSeconds in minutes downTo 0 step 60) {
                Log.d("SalesForceRepository", "Remaining Wait Time: $elapsedSeconds seconds")

                // The message is the bare seconds count as text.
                messageFlow.emit(ChatEntry(messageType = MessageType.ESTIMATED_WAIT_TIME, message = "$elapsedSeconds"))

                // The delay follows each emission, so the job stays alive one more minute after
                // the zero entry.
                delay(60000L)
            }
        }
    }
}
