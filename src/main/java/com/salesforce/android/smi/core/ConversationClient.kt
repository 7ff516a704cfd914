package com.salesforce.android.smi.core

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.events.SdkEvent
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * One conversation of the core client: creates it with the pre-chat values, sends to it and
 * reads its events.
 */
interface ConversationClient {
    val conversationId: UUID

    /**
     * Checks the visible fields (a required one left empty is refused with
     * [com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType.RequiredField] and
     * nothing is sent), lets the app's provider fill the hidden ones when [submitHiddenPreChat],
     * and creates the conversation with every filled field as a routing attribute.
     */
    suspend fun submitPreChat(preChatFields: List<PreChatField>, submitHiddenPreChat: Boolean): Result<Unit>

    /**
     * Submits the pre-chat of the first form of [remoteConfiguration]: its fields as the user
     * filled them and, with [submitHiddenPreChat], its hidden fields.
     */
    suspend fun submitPreChat(remoteConfiguration: RemoteConfiguration, submitHiddenPreChat: Boolean): Result<Unit> =
        submitPreChat(
            remoteConfiguration.forms.firstOrNull()?.let { it.formFields + it.hiddenFormFields }.orEmpty(),
            submitHiddenPreChat,
        )

    /** Sends [message] as text; the result is the entry as sent. */
    suspend fun sendMessage(message: String): Result<ConversationEntry>

    /** The message entries of this conversation as the service's event stream brings them, in order. */
    fun entries(): Flow<ConversationEntry>

    /** Sends [file] as an attachment; the result is the entry as sent. */
    suspend fun sendFile(file: File): Result<ConversationEntry>

    /** Sends the image [file] as an attachment; the result is the entry as sent. */
    suspend fun sendImage(file: File): Result<ConversationEntry>

    /** Sends [file] as a PDF document. */
    suspend fun sendPdf(file: File): Result<ConversationEntry>

    /** Answers a choices message with the option [reply]. */
    suspend fun sendReply(reply: OptionItem): Result<ConversationEntry>

    /** Sends the filled-in [form]. */
    suspend fun sendForm(form: Message.FormMessage): Result<ConversationEntry>

    /** Sends [entry] again after it failed. */
    suspend fun retryEntry(entry: ConversationEntry): Result<ConversationEntry>

    /**
     * Sends [entry] again after it failed, first starting the conversation with the hidden
     * pre-chat of [remoteConfiguration]; null when the configuration has no pre-chat to send.
     */
    suspend fun retryEntry(entry: ConversationEntry, remoteConfiguration: RemoteConfiguration): Result<ConversationEntry>?

    /** The conversation, again after each change of its participants. */
    fun conversation(): Flow<Result<Conversation>>

    /** The conversation as it is now. */
    suspend fun retrieveConversation(): Result<Conversation> = conversation().first()

    /** The events of this conversation from the service's event stream: new entries and typing. */
    fun events(): Flow<SdkEvent>

    /** Tells the service the user is typing. */
    suspend fun sendTypingEvent(): Result<Unit>

    /** Tells the service the user read [entry] (a read receipt). */
    suspend fun markAsRead(entry: ConversationEntry): Result<Unit>

    /** A page of the stored entries; see the implementation for the order. */
    suspend fun queryConversationEntries(pageSize: Int, timestamp: Long?, queryDirection: QueryDirection): Result<List<ConversationEntry>>

    suspend fun retrieveTranscript(): Result<InputStream>

    suspend fun endSession(): Result<Unit>
}
