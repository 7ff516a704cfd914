/*
 * Shows a conversation as a reversed LazyColumn of paged entries. The progress indicator item is
 * the first item, so it sits at the bottom. The loaded entries come next, and a date header is the
 * last item, at the top. Three LaunchedEffects share the list state and each drives scrolling: to
 * the latest outbound entry, on refresh or indicator changes, and once to a requested entry after
 * loading. Every item passes through OverridableEntryContainer, which lets LocalViewComponents
 * customize it. EntryContainer picks a renderer from the entry's type and delivery state.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.paging.LoadState
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToStartOnRefreshError
import com.salesforce.android.smi.ui.internal.common.domain.extensions.nextScrollIndex
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getActionEntryAt
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isNearEndOfList
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToEntryOrStart
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToStartIfScrollable
import com.salesforce.android.smi.ui.internal.common.domain.extensions.toInternalFeedEntry
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ProgressIndicatorEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.ComposedEntryPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlinx.coroutines.launch

/**
 * Builds the feed inside the caller's Column and sends user actions back through the callbacks. It
 * keeps no data of its own apart from scroll bookkeeping.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun ColumnScope.ChatFeed(
    openedTimestamp: Long,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    progressIndicator: ChatFeedEntry.ChatFeedUiState?,
    notificationBadgeState: NotificationBadgeState,
    networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    businessHours: Boolean,
    openToEntryId: String?,
    lastOutboundEntry: ChatFeedEntry?,
    useProgressIndicators: Boolean,
    onRead: (ChatFeedEntry.ChatMessageEntry) -> Unit,
    onRetry: (ChatFeedEntry.ChatMessageEntry) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    val entriesState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // derivedStateOf makes readers recompose only when the Boolean result flips, not on every
    // scroll offset change.
    val isScrolledBack by remember { derivedStateOf { entriesState.isNearEndOfList() } }
    val isScrollInProgress by remember { derivedStateOf { entriesState.isScrollInProgress } }
    val firstFullyVisibleItemIndex by remember { derivedStateOf { entriesState.nextScrollIndex() } }
    // Takes its timestamp from the last loaded item. With nothing loaded yet it falls back to
    // openedTimestamp.
    val startHeader = ChatFeedEntry.DateBreakEntry(
        timestamp = pagingItems.itemSnapshotList.items.lastOrNull()?.timestamp ?: openedTimestamp
    )
    // Holds the keyId of the outbound entry last scrolled for, so the same entry does not trigger
    // a second scroll.
    var scrolledToOutbound by remember { mutableStateOf<String?>(null) }
    // Seeded only on first composition because remember has no key, so later changes to
    // openToEntryId are ignored. It is set to null after the one-time scroll.
    var openToEntryState by remember { mutableStateOf<String?>(openToEntryId) }

    // Mark the first fully visible entry as read while no scroll is in progress
    if (!isScrollInProgress) {
        // Runs during composition, so onRead may be called again for the same entry on each
        // recomposition while idle. A null result from getActionEntryAt calls nothing.
        pagingItems.getActionEntryAt(firstFullyVisibleItemIndex)?.let(onRead)
    }
    // Scroll to the latest outbound entry
    LaunchedEffect(lastOutboundEntry?.keyId) {
        // If we already scrolled to an outbound entry, and that outbound entry is the same, do not scroll.
        if (scrolledToOutbound != null && lastOutboundEntry?.keyId == scrolledToOutbound) {
            return@LaunchedEffect
        }

        // Set the latest outbound entry to the current outbound entry, then scroll to it.
        scrolledToOutbound = lastOutboundEntry?.keyId
        // On first composition scrolledToOutbound is null, so the guard never returns and this
        // scroll runs even when lastOutboundEntry is null.
        entriesState.scrollToStartIfScrollable()
    }

    // Autoscrolling for new messages
    LaunchedEffect(pagingItems.loadState.source.refresh, progressIndicator?.isNotEmpty, isScrolledBack) {
        // The effect restarts whenever the refresh state, the indicator's emptiness or
        // isScrolledBack changes.
        val isNotLoading = pagingItems.loadState.source.refresh is LoadState.NotLoading
        entriesState.scrollToStartOnRefreshError(pagingItems) {
            // The condition is false whenever the user has scrolled back. Otherwise it is true if
            // the indicator has content or the refresh has finished.
            !isScrolledBack && (progressIndicator?.isNotEmpty == true || isNotLoading)
        }
    }
    // Observe the loading state and scroll to the open-to entry accordingly
    LaunchedEffect(openToEntryState, pagingItems.loadState.source.refresh) {
        // Waits for the refresh to reach NotLoading. Because the effect is keyed on the refresh
        // state, it runs again when loading completes.
        if (openToEntryState != null && pagingItems.loadState.source.refresh is LoadState.NotLoading) {
            entriesState.scrollToEntryOrStart(openToEntryState, pagingItems)
            // Clearing the id makes the scroll happen once. EntryContainer also stops receiving
            // the id after this.
            openToEntryState = null
        }
    }

    // Resolved here because stringResource is composable and the semantics block is not.
    val accessibility = stringResource(R.string.chat_feed_accessibility)
    // Composition
    Box(Modifier.fillMaxSize().weight(1f), contentAlignment = Alignment.Center) {
        Column(Modifier.fillMaxSize()) {
            ServiceUnavailableBanner(
                networkIndicatorState = networkIndicatorState,
                isWithinBusinessHours = businessHours
            )
            // With reverseLayout, index 0 is drawn at the bottom, and scrolling to start brings
            // the newest content into view.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = SMIDimens.SMIDimensMedium.spacing12)
                    .semantics {
                        // Marks the list as one traversal group, so the timestamp-based
                        // traversalIndex set on each item orders screen reader focus within it.
                        isTraversalGroup = true
                        contentDescription = accessibility
                    },
                state = entriesState,
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(SMIDimens.zeroDp)
            ) {
                // Top entry (renders bottom)
                item(key = "typingIndicator") {
                    // When progressIndicator is null, the wrapper renders ProgressIndicatorEntry
                    // without customization.
                    OverridableEntryContainer(entry = progressIndicator) {
                        ProgressIndicatorEntry(progressIndicator, useProgressIndicators)
                    }
                }

                // Arranged content
                items(
                    pagingItems.itemCount,
                    key = pagingItems.itemKey { it.keyId }, // Enable reordering detection
                    contentType = pagingItems.itemContentType { it.contentType } // Enable content reuse
                ) { index ->
                    val entry = pagingItems[index]
                    // The entry is null while its page is still a placeholder. EntryContainer then
                    // shows a loading placeholder.
                    OverridableEntryContainer(
                        entry = entry,
                        content = {
                            EntryContainer(
                                entry = entry,
                                onNavigate = onNavigate,
                                openToEntryState = openToEntryState,
                                onRetry = onRetry,
                                onSelection = onSelection
                            )
                        }
                    )
                }

                // End entry (last entry)
                item(key = startHeader.keyId) {
                    OverridableEntryContainer(entry = startHeader) {
                        // The header passes an empty navigation callback, so it has no navigation
                        // action.
                        SyntheticEntryContainer(startHeader) {}
                    }
                }
            }
        }
        // Drawn after the Column inside the Box, so it overlays the list. The click launches in
        // the remembered scope because scrolling is a suspend call.
        NotificationBadge(
            isScrolledBack,
            notificationBadgeState,
            onClick = { scope.launch { entriesState.scrollToStartIfScrollable() } },
        )
    }
}

/**
 * Null entries get a placeholder. Message entries are mapped to a ConversationEntryState: Pending
 * goes to AutomatedEntryContainer, Delivered goes to conversationEntryContainer, and Failed
 * renders nothing here. Progress and date-break entries also render nothing here, because the feed
 * draws them through separate items.
 */
@Composable
private fun EntryContainer(
    entry: ChatFeedEntry?,
    onNavigate: (ChatFeedDestination) -> Unit,
    openToEntryState: String?,
    onRetry: (ChatFeedEntry.ChatMessageEntry) -> Unit,
    onSelection: (OptionItem) -> Unit
) {
    if (entry == null) {
        ComposedEntryPlaceholder()
    } else {
        Box(contentAlignment = Alignment.CenterStart) {
            when (entry) {
                is ChatFeedEntry.DateSeparatorEntry -> SyntheticEntryContainer(entry, onNavigate)
                is ChatFeedEntry.ChatMessageEntry -> when (val internalEntry = entry.toInternalFeedEntry()) {
                    is ConversationEntryState.Pending -> AutomatedEntryContainer(internalEntry, openToEntryState)
                    is ConversationEntryState.Delivered -> conversationEntryContainer(internalEntry, openToEntryState, onRetry, onNavigate, onSelection)
                    is ConversationEntryState.Failed -> {}
                    else -> {}
                }
                is ChatFeedEntry.ProgressIndicatorModelState -> {
                    // Progress indicator entries are not rendered here
                }
                is ChatFeedEntry.DateBreakEntry -> {}
                else -> {}
            }
        }
    }
}

/**
 * A render wrapper for entries which can be customized. If [entry] is null, [content] is rendered without customization.
 */
@Composable
private fun LazyItemScope.OverridableEntryContainer(
    entry: ChatFeedEntry?,
    content: @Composable () -> Unit
) {
    // LocalViewComponents supplies the hooks that may wrap or replace each entry's default
    // rendering.
    val components = LocalViewComponents.current

    // The fade specs are null, so items do not fade. Only position changes animate, with a
    // medium-stiffness spring. The merged semantics make each entry one focusable node.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .animateItem(
                fadeInSpec = null,
                placementSpec = spring(stiffness = Spring.StiffnessMedium),
                fadeOutSpec = null
            )
            .semantics(mergeDescendants = true) {
                // Entries without a timestamp keep the default traversal index.
                entry?.timestamp?.let {
                    traversalIndex = it.toFloat()
                }
            },
        contentAlignment = Alignment.CenterStart
    ) {
        // The customization hook receives the entry together with the default content, which it
        // may use or replace. A null entry skips the hook and draws the default content directly.
        entry?.let {
            components.ChatFeedEntry(entry) {
                content()
            }
        } ?: run { content() }
    }
}
