package com.salesforce.android.smi.network.data.domain.conversation

/**
 * The conversations a conversation list query found.
 */
internal data class ConversationsQuery(
    val conversations: List<InternalCoreConversation> = emptyList(),
)
