/*
 * The additional information recorded for the stops.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import unnamed.AdditionalInfo

@Dao
interface AdditionalInfoDao {

    /**
     * Keyed by stop, not by gig, and null when the stop has no stored info. The upsert below
     * inserts the row or updates the one with the same primary key.
     */
    @Query("SELECT * FROM additional_info WHERE stopId = :stopId")
    suspend fun getAdditionalInfo(stopId: Int): AdditionalInfo?

    @Upsert
    suspend fun saveAdditionalInfo(additionalInfo: AdditionalInfo): Long
}
