package com.salesforce.android.smi.network.internal.dto.request

/**
 * Body of a conversation list query.
 */
internal data class QueryConversationsRequest(
    val limit: Int,
)
