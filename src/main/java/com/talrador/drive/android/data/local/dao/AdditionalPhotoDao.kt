/*
 * The additional photos of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import unnamed.GigEntity

@Dao
interface AdditionalPhotoDao {

    /**
     * This is the blocking form: it has no suspend, so it runs on the calling thread, and Room
     * refuses main-thread queries unless the builder allows them. findById is the suspending form
     * and gives null when no row matches.
     */
    @Query("SELECT * FROM additional_photo WHERE gigId = :gigId")
    fun getLinkedGigByGigId(gigId: Int): GigEntity

    @Query("SELECT * FROM additional_photo WHERE gigId = :gigId")
    suspend fun findById(gigId: Int): GigEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(photo: GigEntity): Long
}
