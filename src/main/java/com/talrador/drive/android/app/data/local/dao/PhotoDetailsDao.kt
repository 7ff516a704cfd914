/*
 * Room DAO that reads, upserts and deletes photo_details rows, finding a row by gigId.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.app.data.local.TalradorTask.PhotoDetails

@Dao
interface PhotoDetailsDao {
    /**
     * Returns null when no row has this gigId.
     */
    @Query("SELECT * FROM photo_details WHERE gigId = :gigId")
    fun query(gigId: Int): PhotoDetails?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(photoDetails: PhotoDetails)

    /**
     * Matches the passed entity by its primary key.
     */
    @Delete
    suspend fun delete(photoDetails: PhotoDetails)
}
