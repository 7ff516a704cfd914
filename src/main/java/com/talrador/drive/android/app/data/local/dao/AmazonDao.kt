/*
 * Room DAO that reads, upserts and deletes rows of the amazon table, looking a row up by gigId.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.app.data.local.TalradorTask.Amazon

@Dao
interface AmazonDao {
    @Query("SELECT * FROM amazon WHERE gigId = :gigId")
    suspend fun query(gigId: Int): Amazon

    /**
     * On conflict, REPLACE deletes the old row first, and the returned Long is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(amazon: Amazon): Long

    @Delete
    suspend fun delete(amazon: Amazon)
}
