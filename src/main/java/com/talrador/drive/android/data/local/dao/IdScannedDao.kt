/*
 * The id scans of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import unnamed.IdScannedEntity

@Dao
interface IdScannedDao {

    @Query("SELECT * FROM id_scanned WHERE gigId = :gigId")
    suspend fun getByGigId(gigId: Int): IdScannedEntity?
}
