package com.salesforce.android.smi.network.data.domain.conversationEntry

/**
 * How far an entry got: sent by its sender, delivered to, or read by the other side; or failed.
 */
enum class ConversationEntryStatus {
    Sent,
    Delivered,
    Read,
    Error,
}
