/*
 * The recipient contact records of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import unnamed.RecipientContactEntity

/**
 * Reads and upserts recipient contact rows; upsert updates the row with a matching primary key
 * instead of failing.
 */
@Dao
interface RecipientContactDao {

    /**
     * Null when the gig has no contact row.
     */
    @Query("SELECT * FROM recipient_contact WHERE gigId = :gigId")
    suspend fun getByGigId(gigId: Int): RecipientContactEntity?

    @Upsert
    suspend fun upsert(contact: RecipientContactEntity): Long
}
