/*
 * The receipt records of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import unnamed.ReceiptEntity

/**
 * Reads and upserts receipt rows; upsert inserts the row or updates the one with the same primary
 * key.
 */
@Dao
interface ReceiptDao {

    /**
     * Null when the gig has no receipt row.
     */
    @Query("SELECT * FROM receipt WHERE gigId = :gigId")
    suspend fun getByGigId(gigId: Int): ReceiptEntity?

    @Upsert
    suspend fun upsert(receipt: ReceiptEntity): Long
}
