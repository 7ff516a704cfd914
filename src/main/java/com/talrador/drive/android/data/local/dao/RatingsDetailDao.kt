/*
 * The driver's ratings of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import unnamed.RatingsDetailEntity

/**
 * Reads and writes ratings rows by gig; insert uses REPLACE, so a row with a conflicting key is
 * replaced by the new one.
 */
@Dao
interface RatingsDetailDao {

    /**
     * Null when the gig has no ratings row.
     */
    @Query("SELECT * FROM ratings_detail WHERE gigId = :gigId")
    suspend fun getByGigId(gigId: Int): RatingsDetailEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ratingsDetail: RatingsDetailEntity): Long
}
