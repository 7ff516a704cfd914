package com.salesforce.android.smi.network.internal.api.rest

import com.salesforce.android.smi.common.api.Result
import java.util.UUID

/**
 * The REST calls the core's own interceptors make.
 */
internal interface RestService {
    /** Creates the conversation [conversationId] (no pre-chat values). */
    suspend fun createConversation(conversationId: UUID): Result<Unit>

    /** Registers the device's capabilities with the service, once. */
    suspend fun registerDevice(): Result<Unit>
}
