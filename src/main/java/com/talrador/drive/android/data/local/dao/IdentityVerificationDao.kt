/*
 * The recipients' identity checks of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.data.local.IdentityVerification

@Dao
interface IdentityVerificationDao {

    /**
     * gigId is the entity's primary key, so each gig holds one check, and an insert with REPLACE
     * swaps it for the newer one. Null when the recipient was never checked.
     */
    @Query("SELECT * FROM identity_verification WHERE gigId = :gigId")
    suspend fun getByGigId(gigId: Int): IdentityVerification?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(verification: IdentityVerification): Long
}
