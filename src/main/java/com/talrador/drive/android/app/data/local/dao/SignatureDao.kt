/*
 * Room DAO that reads, upserts and deletes Signature entities stored in signature_photo, finding a
 * row by gigId.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.app.data.local.TalradorTask.Signature

@Dao
interface SignatureDao {
    /**
     * Returns null when no row has this gigId.
     */
    @Query("SELECT * FROM signature_photo WHERE gigId = :gigId")
    fun query(gigId: Int): Signature?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(photoDetails: Signature)

    /**
     * Matches the passed entity by its primary key.
     */
    @Delete
    suspend fun delete(photoDetails: Signature)
}
