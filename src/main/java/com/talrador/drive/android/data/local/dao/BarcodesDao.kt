/*
 * The barcode lists of each gig in the second data layer's database.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import unnamed.BarcodesEntity

@Dao
interface BarcodesDao {

    @Query("SELECT * FROM barcodes WHERE gigId = :gigId")
    fun getBarcodeForGig(gigId: Int): BarcodesEntity

    @Upsert
    suspend fun upsert(barcodes: BarcodesEntity): Long

    @Upsert
    suspend fun clearBarcodes(barcodes: BarcodesEntity)
}
