package com.salesforce.android.smi.network.data.domain.conversationEntry

/**
 * How far an entry got: on its way, sent by its sender, delivered to, or read by the other side;
 * or failed (a precondition failure when the conversation could not take it).
 */
enum class ConversationEntryStatus {
    Sending,
    Sent,
    Delivered,
    Read,
    Error,
    PreconditionFailedError,
}
