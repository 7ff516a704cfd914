package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

/**
 * The shared base of the messaging DAOs: inserts that ignore a row already present, updates, and
 * the upserts built on them (insert, and update the rows the insert skipped).
 */
abstract class UpsertBaseDao<T> {

    /** One row id per entity, in order; -1 where the row was already present. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertList(entities: List<T>): List<Long>

    /** The new row id, or -1 when the row was already present. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entity: T): Long

    /** The number of rows changed. */
    @Update
    abstract suspend fun update(entity: T): Int

    /**
     * Inserts [entity] or, when its row is present, updates it. Gives the new row id, 0 when an
     * existing row was updated, and -1 when neither happened.
     */
    @Transaction
    open suspend fun upsert(entity: T): Long {
        val id = insert(entity)
        if (id != -1L) return id
        return if (update(entity) > 0) 0L else -1L
    }

    /** Inserts all [entities] and updates those whose rows were present. */
    @Transaction
    open suspend fun upsertAll(entities: List<T>) {
        insertList(entities).forEachIndexed { index, id ->
            if (id == -1L) update(entities[index])
        }
    }
}
