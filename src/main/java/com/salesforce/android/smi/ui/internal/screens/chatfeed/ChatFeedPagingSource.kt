package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.toChatFeedEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

private const val ENTRY_PAGE_SIZE = 25

/**
 * The chat feed's pages: newest entry first (the feed is drawn in reverse), older pages appended
 * as the user scrolls back. Each of [entryUpdates] reloads the pages, so new entries show at the
 * start.
 */
internal fun chatFeedPagingFlow(
    conversationClient: ConversationClient,
    entryUpdates: Flow<ChatFeedEntry>,
): Flow<PagingData<ChatFeedEntry>> = channelFlow {
    var source: ChatFeedPagingSource? = null
    launch { entryUpdates.collect { source?.invalidate() } }
    Pager(PagingConfig(pageSize = ENTRY_PAGE_SIZE, enablePlaceholders = false)) {
        ChatFeedPagingSource(conversationClient).also { source = it }
    }.flow.collect { send(it) }
}

/**
 * Pages of the stored entries keyed by timestamp: no key reads the newest page, a key reads the
 * entries older than it.
 */
internal class ChatFeedPagingSource(
    private val conversationClient: ConversationClient
) : PagingSource<Long, ChatFeedEntry>() {

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ChatFeedEntry> =
        when (val result = conversationClient.queryConversationEntries(params.loadSize, params.key, QueryDirection.Descending)) {
            is Result.Success -> {
                val entries = result.data.sortedByDescending { it.timestamp }
                LoadResult.Page(
                    data = entries.map { it.toChatFeedEntry() },
                    prevKey = null,
                    nextKey = entries.lastOrNull()?.timestamp?.takeIf { entries.size >= params.loadSize }
                )
            }
            is Result.Error -> LoadResult.Error(result.exception)
            else -> LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
        }

    /**
     * A reload always starts again at the newest entry.
     */
    override fun getRefreshKey(state: PagingState<Long, ChatFeedEntry>): Long? = null
}
