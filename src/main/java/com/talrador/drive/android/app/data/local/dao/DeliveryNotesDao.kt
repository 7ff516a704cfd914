/*
 * Room DAO that looks up, upserts and deletes delivery_notes rows, finding a row by gigId.
 */
package com.talrador.drive.android.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.app.data.local.TalradorTask.DeliveryNotes

@Dao
interface DeliveryNotesDao {

    /**
     * Returns null when no row has this gigId.
     */
    @Query("SELECT * FROM delivery_notes WHERE gigId = :gigId")
    fun query(gigId: Int): DeliveryNotes?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeliveryNotes(deliveryNotes: DeliveryNotes): Long

    /**
     * Matches the passed entity by its primary key, not by the gigId used in query.
     */
    @Delete
    suspend fun delete(deliveryNotes: DeliveryNotes)
}
