package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.ui.ChatFeedEntry
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

private const val ENTRY_PAGE_SIZE = 25

/**
 * The throttled sender shared by every caller of this conversation client.
 */
internal fun ConversationClient.throttled(): ThrottledConversationClient = ThrottledConversationClient.getOrCreate(this)

/**
 * The chat feed's pages once the conversation exists: newest entry first (the feed is drawn in
 * reverse), older pages appended as the user scrolls back. Each entry the service brings reloads
 * the pages, so new entries show at the start.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun ConversationClient.entryUpdatesFlow(conversation: Flow<Result<Conversation>>): Flow<PagingData<ChatFeedEntry>> =
    conversation
        .filterIsInstance<Result.Success<Conversation>>()
        .distinctUntilChangedBy { it.data.identifier }
        .flatMapLatest {
            channelFlow {
                var source: ConversationEntryPagingSource? = null
                launch { entries().collect { source?.invalidate() } }
                Pager(PagingConfig(pageSize = ENTRY_PAGE_SIZE, enablePlaceholders = false)) {
                    ConversationEntryPagingSource(this@entryUpdatesFlow).also { source = it }
                }.flow.collect { send(it) }
            }
        }

/**
 * Pages of the stored entries keyed by timestamp: no key reads the newest page, a key reads the
 * entries older than it.
 */
private class ConversationEntryPagingSource(
    private val conversationClient: ConversationClient
) : PagingSource<Long, ChatFeedEntry>() {

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ChatFeedEntry> =
        when (val result = conversationClient.queryConversationEntries(params.loadSize, params.key, QueryDirection.Descending)) {
            is Result.Success -> {
                val entries = result.data.sortedByDescending { it.timestamp }
                LoadResult.Page(
                    data = entries.map { it.createEntryItem() },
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
