/*
 * The support records of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import unnamed.SupportEntity

@Dao
interface SupportDao {

    @Query("SELECT * FROM support WHERE gigId = :gigId")
    suspend fun getByGigId(gigId: Int): SupportEntity?
}
