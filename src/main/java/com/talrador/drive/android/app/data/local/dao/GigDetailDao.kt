/*
 * Room DAO for gig_detail that reads one gig by gigId or all gigs, inserts without overwriting,
 * updates, and deletes one gig or the whole table.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talrador.drive.android.app.data.local.TalradorTask.GigDetail

@Dao
interface GigDetailDao {
    @Query("SELECT * FROM gig_detail WHERE gigId = :gigId")
    fun getGigDetail(gigId: Int): GigDetail?

    @Query("SELECT * FROM gig_detail")
    fun getAllGigs(): List<GigDetail>

    /**
     * IGNORE leaves an existing row with the same key untouched, so changing a stored gig needs
     * update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGigDetail(gigDetail: GigDetail)

    @Query("DELETE FROM gig_detail WHERE gigId = :gigId")
    suspend fun deleteGigDetail(gigId: Int)

    @Query("DELETE FROM gig_detail")
    suspend fun deleteAllGigDetails()

    /**
     * Returns the number of rows matched by primary key; 0 means nothing was stored yet.
     */
    @Update
    suspend fun update(gigDetail: GigDetail): Int
}
