/*
 * The photo records of the gigs, by gig and by the uploaded image's id.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import unnamed.GigPhotoDetails

@Dao
interface GigPhotoDetailsDao {

    /**
     * Expects a single record per gig; if several rows share the gig id, Room returns the first
     * one it reads.
     */
    @Query("SELECT * FROM gig_photo_details WHERE gigId = :gigId")
    suspend fun gigById(gigId: Int): GigPhotoDetails?

    @Query("SELECT * FROM gig_photo_details WHERE imageId = :imageId")
    suspend fun findById(imageId: String): GigPhotoDetails?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(photoDetails: GigPhotoDetails): Long

    /**
     * Changes only a row that is already present, matched by primary key, and returns 0 otherwise.
     * The insert above instead replaces the whole row when the key clashes.
     */
    @Update
    suspend fun update(photoDetails: GigPhotoDetails): Int
}
