package com.salesforce.android.smi.network.internal.dto.response

/**
 * The entries an entry page query found, as the service sent them.
 */
internal data class ConversationEntriesQueryResponse(
    val conversationEntries: List<Map<String, Any?>> = emptyList(),
)
