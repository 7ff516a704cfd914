/*
 * Holds one snapshot of the chat feed's paging: the refresh and prepend load states plus the
 * loaded items, which default to not loading and no items. Lookups scan the snapshot in list
 * order, either for a message with a given entry id or for a delivered entry whose send ended in
 * an expectation failure.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.ConversationEntryState

@Suppress("UNCHECKED_CAST")
data class ChatFeedPagingState(
    val refreshState: LoadState = LoadState.NotLoading(endOfPaginationReached = false),
    val prependState: LoadState = LoadState.NotLoading(endOfPaginationReached = false),
    val itemSnapshotList: ItemSnapshotList<ChatFeedEntry>? = null
) {
    /**
     * Only ChatMessageEntry items are matched, so entries of other kinds that carry the same id
     * are skipped.
     */
    fun findItemByEntryId(entryId: String): ChatFeedEntry.ChatMessageEntry? =
        itemSnapshotList?.firstOrNull { entry ->
            entry is ChatFeedEntry.ChatMessageEntry && entry.entryId == entryId
        } as? ChatFeedEntry.ChatMessageEntry

    // Returns the first completed delivered entry only when it failed with an expectation error.
    internal fun findExpectationFailedItem(): ConversationEntryState.Delivered? {
        // A null snapshot maps to -1, so having no snapshot gives null.
        val deliveredCompleteIndex = itemSnapshotList?.indexOfFirst { entry ->
            entry is ConversationEntryState.Delivered && entry.isComplete()
        } ?: -1
        if (deliveredCompleteIndex == -1) return null
        val expectationFailedIndex = itemSnapshotList?.indexOfFirst { entry ->
            entry is ConversationEntryState.Delivered &&
                entry.isComplete() &&
                entry.error is NetworkError.ExpectationFailedError
        } ?: -1
        // A match counts only at the first completed delivered position: if index 0 is completed
        // without error and index 2 failed, 0 differs from 2 and the result is null.
        return if (expectationFailedIndex == deliveredCompleteIndex) {
            itemSnapshotList?.get(deliveredCompleteIndex) as ConversationEntryState.Delivered
        } else {
            null
        }
    }

    fun hasExpectationFailedItem() =
        findExpectationFailedItem() != null

    /** True once the feed holds any loaded entry. */
    fun hasEntries(): Boolean = itemSnapshotList?.items?.isNotEmpty() == true
}

/**
 * True once the entry is no longer on its way, whether it went through or failed.
 */
private fun ConversationEntry.isComplete(): Boolean = status != ConversationEntryStatus.Sending
