package com.salesforce.android.smi.network.data.domain.conversation

import java.util.UUID

/**
 * A conversation as the service reports it when it is created or listed.
 */
internal data class InternalCoreConversation(
    val conversationId: UUID,
    val status: ConversationStatus = ConversationStatus.Unknown,
)
