/*
 * Room DAO that reads, upserts and deletes delivery_rating rows, finding a row by gigId.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.app.data.local.TalradorTask.DeliveryRating

@Dao
interface RatingsDetailDao {
    /**
     * Returns null when no row has this gigId.
     */
    @Query("SELECT * FROM delivery_rating WHERE gigId = :gigId")
    fun query(gigId: Int): DeliveryRating?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(rating: DeliveryRating)

    /**
     * Matches the passed rating by its primary key.
     */
    @Delete
    suspend fun delete(rating: DeliveryRating)
}
