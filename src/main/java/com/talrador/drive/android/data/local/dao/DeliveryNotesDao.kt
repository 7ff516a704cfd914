/*
 * The delivery notes of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import unnamed.DeliveryNotesEntity

@Dao
interface DeliveryNotesDao {

    /**
     * Null when no notes are stored for the gig. This DAO only reads the table; nothing here
     * writes it.
     */
    @Query("SELECT * FROM delivery_notes WHERE gigId = :gigId")
    suspend fun getByGigId(gigId: Int): DeliveryNotesEntity?
}
