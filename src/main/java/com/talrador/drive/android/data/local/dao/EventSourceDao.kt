/*
 * The delivery events kept on the phone.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import unnamed.DeliveryCompleteEvent

@Dao
interface EventSourceDao {

    /**
     * Looks an event up by its own id, while the delete below works by gig and returns how many
     * rows it removed, 0 when there were none.
     */
    @Query("SELECT * FROM delivery_complete_event WHERE id = :id")
    suspend fun getById(id: Int): DeliveryCompleteEvent?

    @Query("DELETE FROM delivery_complete_event WHERE gigId = :gigId")
    suspend fun deleteForGig(gigId: Int): Int
}
