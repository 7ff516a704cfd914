/*
 * The gig details rows of the second data layer's database.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import unnamed.GigDetailsEntity

@Dao
interface GigDetailsDao {

    @Query("SELECT * FROM gig_details WHERE gigId = :gigId")
    suspend fun findById(gigId: Int): GigDetailsEntity?

    @Update
    suspend fun update(gig: GigDetailsEntity): Int

    @Query("SELECT * FROM gig_details")
    suspend fun all(): List<GigDetailsEntity>

    /**
     * With IGNORE, an insert whose key already exists does nothing and returns -1, so the existing
     * row keeps its values; update changes an existing row by its key.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIfAbsent(gig: GigDetailsEntity): Long
}
