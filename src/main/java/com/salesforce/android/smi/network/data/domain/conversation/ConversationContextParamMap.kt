package com.salesforce.android.smi.network.data.domain.conversation

/**
 * The context parameters of a conversation's session: its id and its status, each null when not known.
 */
interface ConversationContextParamMap {
    val sessionId: String?
    val sessionStatus: String?
}
