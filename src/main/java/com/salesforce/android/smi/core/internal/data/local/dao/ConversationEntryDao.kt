/*
 * Declares abstract entry operations on top of MessagesWebService: counting by EntryQuery, status
 * updates, id-based fetches and paged reads.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.paging.PagingSource
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import entities.EntryEntity
import model.EntryQuery
import java.util.UUID

internal abstract class ConversationEntryDao : MessagesWebService {

    abstract fun countEntries(query: EntryQuery): Long

    abstract suspend fun updateStatus(id: String, status: ConversationEntryStatus)

    /**
     * limit is nullable, so callers may pass null instead of a number.
     */
    abstract suspend fun getEntries(conversationId: String, entryId: String, limit: Int?): List<EntryEntity>

    /**
     * The defaults give timestamp Long.MAX_VALUE and ascending order.
     */
    abstract fun readPagedList(
        id: UUID,
        timestamp: Long = Long.MAX_VALUE,
        ascending: Boolean = true
    ): PagingSource<*, *>
}
