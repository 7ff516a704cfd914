package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.salesforce.android.smi.ui.ChatFeedEntry

/**
 * Get the next scroll index.
 * If the first visible item is fully visible its index is returned, otherwise the index of the
 * following item, kept within the bounds of the list.
 */
internal fun LazyListState.nextScrollIndex() =
    when {
        // A first item partly scrolled off counts as passed, so the next one is used. Index 3 with
        // offset 20 gives 4, capped at 3 in a 4-item list. In an empty list the upper cap gives
        // -1, and coerceAtLeast(0) raises it to 0.
        firstVisibleItemScrollOffset == 0 -> firstVisibleItemIndex
        else ->
            (firstVisibleItemIndex + 1)
                .coerceAtMost(layoutInfo.totalItemsCount - 1)
                .coerceAtLeast(0)
    }

/**
 * Returns `true` once the next scroll index has reached the fifth item of the list.
 */
internal fun LazyListState.isNearEndOfList(): Boolean =
    nextScrollIndex() >= 5

/**
 * Scrolls the list to the top when a refresh error occurs.
 *
 * @param items The paging items representing the current state of the data being loaded.
 * @param shouldScroll A lambda function that returns `true` if scrolling is allowed.
 */
internal suspend fun LazyListState.scrollToStartOnRefreshError(
    items: LazyPagingItems<*>,
    shouldScroll: () -> Boolean
) {
    val isRefreshError = items.loadState.source.refresh is LoadState.Error
    if (shouldScroll() && isRefreshError) {
        scrollToStartIfScrollable()
    }
}

/**
 * Scrolls the LazyListState to the start if it can be scrolled backward.
 */
internal suspend fun LazyListState.scrollToStartIfScrollable() {
    // If the list is already at the top, no animation is started.
    if (canScrollBackward) {
        animateScrollToItem(0)
    }
}

/**
 * Scrolls the LazyListState to the entry with the given ID if it is found in the paging items,
 * otherwise to the start if it can be scrolled backward.
 *
 * @param entryId An entry ID to scroll to.
 * @param items The paging items in which the entry is looked up.
 */
internal suspend fun LazyListState.scrollToEntryOrStart(entryId: String?, items: LazyPagingItems<ChatFeedEntry>) {
    // A null entry ID or one with no match falls back to the start.
    val targetEntryIndex = entryId?.let { items.findIndexByEntryId(it) }
    if (targetEntryIndex != null) {
        animateScrollToItem(targetEntryIndex)
    } else {
        scrollToStartIfScrollable()
    }
}

/**
 * Scrolls the LazyListState to its last item, if it has any.
 */
internal suspend fun LazyListState.scrollToEnd() {
    val lastIndex = layoutInfo.totalItemsCount - 1
    if (lastIndex >= 0) {
        animateScrollToItem(lastIndex)
    }
}
