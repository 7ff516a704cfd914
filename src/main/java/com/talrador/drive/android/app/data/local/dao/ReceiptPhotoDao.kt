/*
 * Room DAO that reads, upserts and deletes receipt_photo rows, finding a row by gigId.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.app.data.local.TalradorTask.ReceiptPhoto

@Dao
interface ReceiptPhotoDao {
    /**
     * Returns null when no row has this gigId.
     */
    @Query("SELECT * FROM receipt_photo WHERE gigId = :gigId")
    fun query(gigId: Int): ReceiptPhoto?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(receiptPhoto: ReceiptPhoto)

    /**
     * Matches the passed entity by its primary key.
     */
    @Delete
    suspend fun delete(receiptPhoto: ReceiptPhoto)
}
