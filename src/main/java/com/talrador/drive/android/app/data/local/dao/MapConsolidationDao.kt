/*
 * Room DAO for map_consolidation rows keyed by consolidationId that lists them all, inserts
 * without overwriting and updates, and deletes one row, all rows, a chosen set, or everything
 * outside a kept set.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talrador.drive.android.app.data.local.TalradorTask.MapConsolidation

@Dao
interface MapConsolidationDao {
    @Query("SELECT * FROM map_consolidation")
    fun getAllMapConsolidations(): List<MapConsolidation>

    /**
     * IGNORE skips an entity whose key already exists, so changes go through update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(consolidation: MapConsolidation)

    @Update
    suspend fun update(consolidation: MapConsolidation): Int

    @Query("DELETE FROM map_consolidation WHERE consolidationId = :consolidationId")
    suspend fun deleteMapConsolidation(consolidationId: Int)

    @Query("DELETE FROM map_consolidation")
    suspend fun deleteAllMapConsolidations()

    /**
     * Deletes every row whose id is absent from the list, keeping only the given ids; an empty
     * list removes all rows.
     */
    @Query("DELETE FROM map_consolidation WHERE consolidationId NOT IN (:consolidationIds)")
    suspend fun removeOffMapConsolidations(consolidationIds: ArrayList<Int>)

    /**
     * Deletes only the listed ids; an empty list deletes nothing.
     */
    @Query("DELETE FROM map_consolidation WHERE consolidationId IN (:consolidationIds)")
    suspend fun removeSelectedConsolidations(consolidationIds: List<Int>)
}
