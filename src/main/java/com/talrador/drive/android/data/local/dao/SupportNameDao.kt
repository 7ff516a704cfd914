/*
 * The sender support names of the gigs.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrador.drive.android.data.local.entities.SenderSupportEntity

/**
 * Reads and writes the sender support name keyed by gigId, the entity's primary key.
 */
@Dao
interface SupportNameDao {

    /**
     * At most one row, since gigId is the key; null when none is stored.
     */
    @Query("SELECT * FROM sender_support WHERE gigId = :gigId")
    suspend fun getById(gigId: Int): SenderSupportEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(support: SenderSupportEntity): Long
}
