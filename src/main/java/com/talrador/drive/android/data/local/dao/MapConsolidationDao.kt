/*
 * The consolidations shown on the map.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.data.local.MapConsolidation

@Dao
interface MapConsolidationDao {

    /**
     * A consolidation already stored under the same id is replaced, so its distance, bearing and
     * position take the newest values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(consolidation: MapConsolidation): Long

    /**
     * Prunes the map to the given ids by removing every other consolidation's row. An empty list
     * removes all rows.
     */
    @Query("DELETE FROM map_consolidation WHERE consolidationId NOT IN (:consolidationIds)")
    suspend fun deleteAllExcept(consolidationIds: List<Int>)

    /**
     * Removes only the listed ids; ids with no row are ignored.
     */
    @Query("DELETE FROM map_consolidation WHERE consolidationId IN (:consolidationIds)")
    suspend fun deleteByIds(consolidationIds: List<Int>)
}
