/*
 * The pickup attempts of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.data.local.GigPickup

@Dao
interface GigPickupDao {

    /**
     * Null before any attempt is stored. Since gigId is the primary key, an insert with REPLACE
     * overwrites the gig's earlier pickup, so the last write wins.
     */
    @Query("SELECT * FROM gig_pickup WHERE gigId = :gigId")
    suspend fun gigById(gigId: Int): GigPickup?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pickup: GigPickup): Long
}
