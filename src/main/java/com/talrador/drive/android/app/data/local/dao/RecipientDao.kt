/*
 * Room DAO that reads, upserts and deletes recipient rows, finding a row by gigId.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.app.data.local.TalradorTask.Recipient

@Dao
interface RecipientDao {
    /**
     * Returns null when no row has this gigId.
     */
    @Query("SELECT * FROM recipient WHERE gigId = :gigId")
    fun query(gigId: Int): Recipient?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recipient: Recipient)

    /**
     * Matches the passed entity by its primary key.
     */
    @Delete
    suspend fun delete(recipient: Recipient)
}
