/*
 * The signatures of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import unnamed.SignatureEntity

/**
 * Reads and upserts signature rows; an existing primary key means an update, not a second row.
 */
@Dao
interface SignatureDao {

    /**
     * Null when the gig has no signature row.
     */
    @Query("SELECT * FROM signature WHERE gigId = :gigId")
    suspend fun getByGigId(gigId: Int): SignatureEntity?

    @Upsert
    suspend fun upsert(signature: SignatureEntity): Long
}
