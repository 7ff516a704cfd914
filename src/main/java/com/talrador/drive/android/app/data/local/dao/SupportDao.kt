/*
 * Room DAO that reads, upserts and deletes support rows, finding a row by gigId.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.app.data.local.TalradorTask.Support

@Dao
interface SupportDao {
    /**
     * Returns null when no row has this gigId.
     */
    @Query("SELECT * FROM support WHERE gigId = :gigId")
    fun query(gigId: Int): Support?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(support: Support): Long

    /**
     * Matches the passed entity by its primary key.
     */
    @Delete
    suspend fun delete(support: Support)
}
