package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry

/**
 * Sealed, so a when over Pending, Delivered and Failed needs no else branch.
 */
internal sealed class ConversationEntryState(
    entry: ConversationEntry
) : ChatFeedEntry.ChatMessageEntry(entry) {
    class Pending(entry: ConversationEntry) : ConversationEntryState(entry) {}
    class Delivered(entry: ConversationEntry) : ConversationEntryState(entry) {}
    class Failed(entry: ConversationEntry) : ConversationEntryState(entry) {}
}
