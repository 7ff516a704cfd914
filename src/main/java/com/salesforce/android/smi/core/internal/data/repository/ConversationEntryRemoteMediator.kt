/*
 * Loads conversation entries from the REST service when Paging reaches the edge of the locally
 * loaded data, and writes them to the conversation entry repository instead of returning them to
 * Paging. `load` picks an anchor entry from the current `PagingState`, takes its timestamp and a
 * page size, and passes both to `queryEntries`. `queryEntries` chooses a query direction from the
 * load type and turns the REST `Result` into a `MediatorResult`. Because `initialize` skips the
 * initial refresh, remote queries start only when a `PREPEND`, `APPEND` or explicit refresh is
 * triggered.
 */
package com.salesforce.android.smi.core.internal.data.repository

import entries.InquirySessionResult
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.internal.api.rest.RestService
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

@OptIn(ExperimentalPagingApi::class)
internal class ConversationEntryRemoteMediator(
    private val conversationId: UUID,
    private val conversationEntryRepository: ConversationEntryRepository,
    private val restService: RestService,
) : RemoteMediator<Int, InquirySessionResult>() {
    companion object {
        private val TAG = ConversationEntryRemoteMediator::class.java.name
    }

    private val logger = Logger.getLogger(TAG)

    /**
     * Returns the first entry, in page order, whose entity is not marked as read.
     */
    private fun List<PagingSource.LoadResult.Page<Int, InquirySessionResult>>.findFirstUnread(): InquirySessionResult? {
        for (page in this) {
            for (entry in page.data) {
                if (!entry.entity.isRead) {
                    return entry
                }
            }
        }
        return null
    }

    /**
     * Returns the last entry, in page order, whose entity is not marked as read.
     */
    private fun List<PagingSource.LoadResult.Page<Int, InquirySessionResult>>.findFirstUnreadReversed(): InquirySessionResult? {
        for (page in this.reversed()) {
            for (entry in page.data.reversed()) {
                if (!entry.entity.isRead) {
                    return entry
                }
            }
        }
        return null
    }

    /**
     * `PREPEND` is the only load type that queries `Ascending`, while `REFRESH` and `APPEND` both
     * query `Descending` from the anchor timestamp.
     */
    private fun direction(loadType: LoadType) = when (loadType) {
        LoadType.REFRESH -> QueryDirection.Descending
        LoadType.PREPEND -> QueryDirection.Ascending
        LoadType.APPEND -> QueryDirection.Descending
    }

    private suspend fun queryEntries(timestamp: Long?, pageSize: Int, type: LoadType): MediatorResult {
        return try {
            val queryDirection = direction(type)

            logger.log(Level.INFO, "Querying entries - conversationId: $conversationId | timestamp: $timestamp | direction $queryDirection")
            when (val result = restService.queryConversationEntries(conversationId, pageSize, timestamp, queryDirection)) {
                is Result.Success -> {
                    val entries = result.data
                    // If a Success carries an empty list, `first()` throws, and the catch below
                    // turns that into `MediatorResult.Error`.
                    logger.log(Level.INFO, "Query Success response: entries found - ${entries.size} | start: ${entries.first().timestamp} | end: ${entries.last().timestamp}")
                    // Fetched entries reach Paging only through this repository write, because a
                    // `MediatorResult` carries no data.
                    conversationEntryRepository.saveConversationEntries(entries, false)
                    // Pagination stays open after any success, even a short page, so Paging asks
                    // again until the service answers Empty.
                    MediatorResult.Success(endOfPaginationReached = false)
                }
                is Result.Error -> {
                    logger.log(Level.WARNING, "Query Error response: ${result.exception.message}")
                    MediatorResult.Error(result.exception)
                }
                is Result.Empty -> {
                    logger.log(Level.INFO, "Query Empty response")
                    // Only an Empty response ends pagination in the requested direction.
                    MediatorResult.Success(endOfPaginationReached = true)
                }
                else -> {
                    MediatorResult.Error(Exception("Query unknown response")).also {
                        logger.log(Level.WARNING, it.throwable.message)
                    }
                }
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "MediatorError: ${e.message}")
            MediatorResult.Error(e)
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, InquirySessionResult>
    ): MediatorResult = state.run {
        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${pages.size}")
        val currentEntry = when (loadType) {
            LoadType.REFRESH -> null
            // PREPEND anchors on the first loaded entry in page order. APPEND anchors on the last
            // one.
            LoadType.PREPEND -> firstItemOrNull()
            LoadType.APPEND -> lastItemOrNull()
        }

        // The timestamp is null for REFRESH, and also when no entries are loaded. The query then
        // has no anchor timestamp.
        val localTimestamp = currentEntry?.entity?.timestamp

        val limit = when (loadType) {
            // With Paging's default config, `initialLoadSize` is three times `pageSize`, so
            // `pageSize` 20 makes `REFRESH` request 60 entries and other loads request 20.
            LoadType.REFRESH -> state.config.initialLoadSize
            else -> state.config.pageSize
        }

        queryEntries(localTimestamp, limit, loadType)
    }

    /**
     * Skipping the initial refresh shows locally stored entries first, and no remote query runs
     * until Paging hits an edge or is refreshed.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.SKIP_INITIAL_REFRESH
}
