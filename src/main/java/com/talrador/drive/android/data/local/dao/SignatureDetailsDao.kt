/*
 * The signature details of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import unnamed.SignatureDetailsEntity

/**
 * Read-only access to signature detail rows by gig.
 */
@Dao
interface SignatureDetailsDao {

    /**
     * Null when the gig has no such row.
     */
    @Query("SELECT * FROM signature_details WHERE gigId = :gigId")
    suspend fun getByGigId(gigId: Int): SignatureDetailsEntity?
}
