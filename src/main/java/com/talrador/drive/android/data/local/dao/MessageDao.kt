/*
 * The feedback chat's messages kept on the phone.
 */
package com.talrador.drive.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import unnamed.FeedbackMessageEntity

/**
 * Room DAO for the messages table; every call suspends, so callers run it from a coroutine.
 */
@Dao
interface MessageDao {

    /**
     * Returns all rows with no ORDER BY, so their order is not fixed; an empty table gives an
     * empty list.
     */
    @Query("SELECT * FROM messages")
    suspend fun getAllMessages(): List<FeedbackMessageEntity>

    /**
     * LIMIT 1 gives one row even when several share the type, and null when none matches.
     */
    @Query("SELECT * FROM messages WHERE messageType = :type LIMIT 1")
    suspend fun findByType(type: String): FeedbackMessageEntity?

    @Insert
    suspend fun insert(message: FeedbackMessageEntity): Long

    /**
     * Matches the row by primary key; the Int counts rows changed, zero when no row has that key.
     */
    @Update
    suspend fun update(message: FeedbackMessageEntity): Int

    /**
     * Removes every row of that type.
     */
    @Query("DELETE FROM messages WHERE messageType = :type")
    suspend fun clearMessageForType(type: String)

    /**
     * Empties the whole table.
     */
    @Query("DELETE FROM messages")
    suspend fun clearAllMessages()
}
