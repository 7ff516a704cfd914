package com.salesforce.android.smi.ui.internal.conversation

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

/**
 * Told by the conversation's list which entries (each with its position) were inserted while
 * [visibleRange] (first and last position) was on screen, and which entries are visible now.
 */
internal interface ConversationAdapterDataObserver {
    fun itemsInserted(items: List<Pair<ConversationEntry, Int>>, visibleRange: Pair<Int, Int>)

    fun visibleItemsChanged(items: List<Pair<ConversationEntry, Int>>)
}
