/*
 * The stop data rows (arrived flags) of the second data layer's database.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import unnamed.StopDataEntity

/**
 * Reads, writes and deletes stop_data rows by gig.
 */
@Dao
interface StopDataDao {

    /**
     * Null when the gig has no row.
     */
    @Query("SELECT * FROM stop_data WHERE gigId = :gigId")
    suspend fun getByGigId(gigId: Int): StopDataEntity?

    @Update
    suspend fun update(stopData: StopDataEntity): Int

    /**
     * Despite its name this is an upsert: it writes the given row by key and deletes nothing.
     */
    @Upsert
    suspend fun clearStops(stopData: StopDataEntity)

    /**
     * Removes the rows of every gig.
     */
    @Query("DELETE FROM stop_data")
    suspend fun deleteAll()

    /**
     * Removes only this gig's rows.
     */
    @Query("DELETE FROM stop_data WHERE gigId = :gigId")
    suspend fun deleteByGigId(gigId: Int)
}
