/*
 * Room DAO that reads, upserts and deletes id_scanned rows, finding a row by gigId.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.app.data.local.TalradorTask.IdScanned

@Dao
interface IdScannedDao {

    /**
     * Returns null when no row has this gigId.
     */
    @Query("SELECT * FROM id_scanned WHERE gigId = :gigId")
    fun query(gigId: Int): IdScanned?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(idScanned: IdScanned)

    /**
     * Matches the passed entity by its primary key.
     */
    @Delete
    suspend fun delete(idScanned: IdScanned)
}
