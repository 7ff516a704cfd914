/*
 * Holds a nullable session id and status; being a data class, it compares by value.
 */
package com.salesforce.android.smi.network.data.domain.conversation

internal data class CoreConversationContextParamMap(
    override val sessionId: String?,
    override val sessionStatus: String?,
) : ConversationContextParamMap
