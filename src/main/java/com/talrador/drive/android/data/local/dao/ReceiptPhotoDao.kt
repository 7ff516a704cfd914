/*
 * The receipt photos of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import unnamed.ReceiptPhotoEntity

/**
 * Reads and writes receipt photo rows by gig; insert uses REPLACE, so a conflicting row gives way
 * to the new one.
 */
@Dao
interface ReceiptPhotoDao {

    /**
     * Null when no photo row exists; if several match, Room returns the first one read.
     */
    @Query("SELECT * FROM receipt_photo WHERE gigId = :gigId")
    suspend fun getForGigEntity(gigId: Int): ReceiptPhotoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(receiptPhoto: ReceiptPhotoEntity): Long
}
