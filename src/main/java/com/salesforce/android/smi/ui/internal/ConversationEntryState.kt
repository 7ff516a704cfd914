package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry

/**
 * Sealed, so a when over Pending, Delivered and Failed needs no else branch.
 */
internal sealed class ConversationEntryState(
    entry: ConversationEntry
) : ChatFeedEntry.ChatMessageEntry(entry) {
    /** Whether the entry shows its header (the first of a run of one content type) and its status line. */
    var showHeader: Boolean = true
    var showStatus: Boolean = true

    class Pending(entry: ConversationEntry) : ConversationEntryState(entry) {}
    class Delivered(entry: ConversationEntry) : ConversationEntryState(entry) {}
    class Failed(entry: ConversationEntry) : ConversationEntryState(entry) {}
}
