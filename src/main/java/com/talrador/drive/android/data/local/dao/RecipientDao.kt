/*
 * The recipients of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import unnamed.RecipientEntity

/**
 * Read-only access to recipient rows, looked up by gig.
 */
@Dao
interface RecipientDao {

    /**
     * Null when the gig has no recipient row.
     */
    @Query("SELECT * FROM recipient WHERE gigId = :gigId")
    suspend fun getByGigId(gigId: Int): RecipientEntity?
}
