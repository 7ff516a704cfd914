/*
 * The gig events kept on the phone until they are sent again.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.talrador.drive.android.data.local.QueuedGigEvent

@Dao
interface QueuedGigEventDao {

    @Insert
    suspend fun insert(events: List<QueuedGigEvent>)

    @Query("DELETE FROM queued_gig_event WHERE gigId IN (:gigIds) AND event = :event")
    suspend fun deleteByIdAndType(gigIds: List<Int>, event: String): Int
}
