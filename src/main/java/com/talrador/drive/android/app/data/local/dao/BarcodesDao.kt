/*
 * Room DAO for the barcodes table that fetches one row by gigId or every row, and upserts.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.app.data.local.TalradorTask.Barcodes

@Dao
interface BarcodesDao {
    /**
     * Returns null when no row has this gigId.
     */
    @Query("SELECT * FROM barcodes WHERE gigId = :gigId")
    fun query(gigId: Int): Barcodes?

    @Query("SELECT * FROM barcodes")
    fun getAllBarcodes(): List<Barcodes?>

    /**
     * REPLACE overwrites a row with the same key and returns the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBarcodes(barcodes: Barcodes): Long
}
