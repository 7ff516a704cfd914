package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import kotlinx.coroutines.flow.Flow

/**
 * Collects paged chat feed entries and updates the given paging state.
 *
 * This function collects a [PagingData] stream of [ChatFeedEntry] objects,
 * updates the provided [ChatFeedPagingState] with data from the paging stream,
 * and returns the [LazyPagingItems] collection for use in Compose.
 *
 * @param updateBlock A lambda function that updates the [ChatFeedPagingState] with data from [LazyPagingItems].
 * @return [LazyPagingItems] representing the paged chat feed entries.
 */
@Composable
internal fun Flow<PagingData<ChatFeedEntry>>.collectAsLazyPagingItems(
    updateBlock: (ChatFeedPagingState) -> Unit,
): LazyPagingItems<ChatFeedEntry> {
    // This calls the library overload with no arguments, not this function, so it does not
    // recurse. The snapshot holds only the loaded pages. Items that are not loaded yet appear as
    // null, so searches and index checks on it skip unloaded entries.
    val pagingItems: LazyPagingItems<ChatFeedEntry> = this.collectAsLazyPagingItems()
    // This runs on every recomposition of the caller and passes a freshly built
    // ChatFeedPagingState each time. updateBlock should therefore be cheap and tolerate repeated
    // calls with equal data.
    updateBlock(pagingItems.toChatFeedSnapshot())
    // The caller gets the same LazyPagingItems that fed the snapshot, so its indices match the
    // items passed to updateBlock.
    return pagingItems
}

/**
 * Finds the index of the first item in the paged chat feed that matches the given predicate.
 *
 * This function iterates through all available items in the [LazyPagingItems] collection
 * and returns the index of the first element that satisfies the given predicate.
 * If no matching item is found, it returns `null`.
 *
 * @param predicate A lambda function that tests each [ChatFeedEntry].
 * @return The index of the first matching item, or `null` if no match is found.
 */
fun LazyPagingItems<ChatFeedEntry>.indexOfFirstItem(predicate: (ChatFeedEntry?) -> Boolean): Int? =
    itemSnapshotList.indexOfFirst(predicate).takeIf { it >= 0 }

/**
 * Finds the index of a chat message entry with the specified [entryId] in the paged chat feed.
 *
 * This function searches through the [LazyPagingItems] collection to find the first item
 * that is a [ChatFeedEntry.ChatMessageEntry] with a matching [entryId]. If found, it returns the index;
 * otherwise, it returns `null`.
 *
 * @param entryId The unique ID of the message entry to search for.
 * @return The index of the matching entry, or `null` if no match is found.
 */
fun LazyPagingItems<ChatFeedEntry>.findIndexByEntryId(entryId: String): Int? =
    indexOfFirstItem { item ->
        item is ChatFeedEntry.ChatMessageEntry && item.entryId == entryId
    }

/**
 * Converts the current state of a paged chat feed into a [ChatFeedPagingState] snapshot.
 *
 * This function extracts load state information and the current list of items,
 * and returns a [ChatFeedPagingState] instance encapsulating these details.
 *
 * @return A [ChatFeedPagingState] representing the current paging snapshot.
 */
internal fun LazyPagingItems<ChatFeedEntry>.toChatFeedSnapshot(): ChatFeedPagingState = ChatFeedPagingState(
    loadState.refresh,
    loadState.prepend,
    itemSnapshotList,
)

/**
 * Retrieves a [ChatFeedEntry] at a specific index from the paged chat feed.
 *
 * This function returns an item from the [LazyPagingItems] collection at the given index.
 * If the index is not below the size of the current snapshot, `null` is returned.
 *
 * @param index The index of the item to retrieve.
 * @return The [ChatFeedEntry] at the given index, or `null` if the index is beyond the snapshot.
 */
fun LazyPagingItems<ChatFeedEntry>.getEntryAt(index: Int): ChatFeedEntry? =
    if (index < itemSnapshotList.size) get(index) else null

/**
 * Retrieves an action entry (i.e., a delivered message) at the specified index.
 *
 * This function returns a [ConversationEntryState.Delivered] instance if the item at
 * the given index is an action entry. Otherwise, it returns `null`.
 *
 * @param index The index of the item to check.
 * @return The [ConversationEntryState.Delivered] entry if the item is an action entry, otherwise `null`.
 */
internal fun LazyPagingItems<ChatFeedEntry>.getActionEntryAt(index: Int): ConversationEntryState.Delivered? =
    getEntryAt(index)?.let { item ->
        when (item) {
            is ConversationEntryState.Delivered -> item.takeIf { it.isAction }
            else -> null
        }
    }

/**
 * An entry that asks for the reader's action: a received message not read yet.
 */
private val ConversationEntryState.Delivered.isAction: Boolean
    get() = isUnread
