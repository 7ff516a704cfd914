/*
 * Declares abstract EntryEntity reads and writes on top of UpsertBaseDao, as suspend lists or as a
 * Flow.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import entities.EntryDetail
import entities.EntryEntity
import kotlinx.coroutines.flow.Flow
import java.util.UUID

internal abstract class ReadListDao : UpsertBaseDao<EntryEntity>() {

    /**
     * The defaults give no id, timestamp Long.MAX_VALUE, showHidden false and ascending order.
     */
    abstract suspend fun readList(
        count: Int,
        id: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        showHidden: Boolean = false,
        isAscending: Boolean = true
    ): List<EntryEntity>

    /**
     * Takes the same parameters and defaults as readList, but returns a Flow of lists.
     */
    abstract fun readListAsFlow(
        count: Int,
        id: UUID? = null,
        timestamp: Long = Long.MAX_VALUE,
        showHidden: Boolean = false,
        isAscending: Boolean = true
    ): Flow<List<EntryEntity>>

    /**
     * The result is nullable.
     */
    abstract suspend fun readLast(id: UUID): EntryEntity?

    abstract suspend fun deleteBefore(id: UUID, timestamp: Long)

    abstract suspend fun saveEntry(entry: EntryEntity)

    abstract suspend fun saveDetail(detail: EntryDetail)
}
