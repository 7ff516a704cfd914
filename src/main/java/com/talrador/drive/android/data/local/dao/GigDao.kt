/*
 * The gigs' confirmation rows, and the additional photo a gig's stop stores.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import unnamed.GigEntity
import unnamed.GigRoom

@Dao
interface GigDao {

    @Query("SELECT * FROM gig WHERE gigId = :gigId")
    suspend fun getGigById(gigId: Int): GigRoom?

    @Insert
    suspend fun insertGig(gig: GigRoom)

    @Update
    suspend fun updateGig(gig: GigRoom): Int

    /**
     * Targeted updates that touch one column each; both return the number of rows changed, 0 when
     * the gig is absent.
     */
    @Query("UPDATE gig SET isItemsConfirmed = :confirmed WHERE gigId = :gigId")
    suspend fun setItemsConfirmed(gigId: Int, confirmed: Boolean): Int

    @Query("UPDATE gig SET isComplete = 1 WHERE gigId = :gigId")
    suspend fun setComplete(gigId: Int): Int

    @Upsert
    suspend fun upsert(photo: GigEntity): Long

    @Query("SELECT gigId FROM gig")
    suspend fun gigIds(): List<Int>
}
