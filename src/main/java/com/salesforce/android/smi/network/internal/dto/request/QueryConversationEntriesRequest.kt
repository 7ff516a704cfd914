package com.salesforce.android.smi.network.internal.dto.request

import com.salesforce.android.smi.network.api.rest.QueryDirection

/**
 * Body of an entry page query: at most [limit] entries from [timestamp] (the newest when null) in [direction].
 */
internal data class QueryConversationEntriesRequest(
    val limit: Int,
    val timestamp: Long?,
    val direction: QueryDirection,
)
