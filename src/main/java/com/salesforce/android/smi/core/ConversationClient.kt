package com.salesforce.android.smi.core

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.internal.data.remote.ServerSentEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import java.util.UUID
import kotlinx.coroutines.flow.Flow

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

    suspend fun sendMessage(message: String): Result<Message>

    /** The service's events for this conversation. */
    fun events(): Flow<ServerSentEvent>

    suspend fun retrieveTranscript(): Result<String>

    suspend fun endSession(): Result<Unit>
}
