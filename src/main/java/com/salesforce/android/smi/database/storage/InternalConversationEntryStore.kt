/*
 * Builds a flow of paged conversation entries for one conversation, read from the local database
 * while a remote mediator fetches further pages and hands each fetched entry to mediate. Pages are
 * cached in a scope tied to the collecting coroutine, then combined with the conversation's
 * outbound and inbound water marks, so every row is converted using the latest marks and wrapped
 * in Result.Success.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.mediate
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import unnamed.toConversationEntry

/**
 * Internal store for conversation entries in the database.
 */
@OptIn(ExperimentalPagingApi::class)
internal class InternalConversationEntryStore(
    private val database: CoreDatabase,
    private val conversationEntryRepository: ConversationEntryRepository
) {

    fun readRemotePagedList(
        conversationId: UUID,
        getConversationEntries: suspend (UUID, Int, Long?, Long?) -> Result<List<ConversationEntry>>,
        pageSize: Int
    ) = flow {
        // The scope is built from the collector's context, so the paging cache made by cachedIn
        // lasts only as long as that collection.
        val scope = CoroutineScope(coroutineContext)
        val remoteMediator = ConversationEntryRemoteMediator(
            conversationId = conversationId,
            getConversationEntries = getConversationEntries,
            mediate = { conversationEntries: List<ConversationEntry> ->
                conversationEntries.forEach {
                    // Fetched entries are passed to mediate one at a time, each together with this
                    // store.
                    mediate(this@InternalConversationEntryStore, it)
                }
            }
        )
        // With a pageSize of 20, loading prefetches 40 items ahead and the first load asks for 60.
        val config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = pageSize * 2,
            initialLoadSize = pageSize * 3
        )
        // Pager needs a new PagingSource from each call of this factory, since a source that has
        // been invalidated cannot be reused.
        val pagingSourceFactory = {
            conversationEntryRepository.database.conversationDao().entriesFor(conversationId)
        }

        val flowData = Pager(
            config = config,
            pagingSourceFactory = pagingSourceFactory,
            remoteMediator = remoteMediator
        ).flow.cachedIn(scope)

        // Both water marks are read from the same conversation query.
        val flowOutbound = conversationEntryRepository.database.conversationDao()
            .observeConversation(conversationId, Long.MAX_VALUE)
            .map { it.outboundWaterMark }
        val flowInbound = conversationEntryRepository.database.conversationDao()
            .observeConversation(conversationId, Long.MAX_VALUE)
            .map { it.inboundWaterMark }

        // Nothing is emitted until all three flows have emitted once, and after that any new page
        // or water mark emits again.
        val combinedFlow = combine(flowData, flowOutbound, flowInbound) { entries, outbound, inbound ->
            Result.Success(entries.map { it.toConversationEntry(outbound, inbound) })
        }.catch {
            emit(Result.Error(Exception(it.message, it)))
        }
        emitAll(combinedFlow)
    }
}
