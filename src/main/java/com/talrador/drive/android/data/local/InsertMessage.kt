/*
 * Writes a feedback message through Room in a suspending call.
 */
package com.talrador.drive.android.data.local

import androidx.room.util.performSuspending
import unnamed.FeedbackMessageEntity
import unnamed.UpdateMessageCallable

suspend fun TalradorRoomRepository.insertMessage(message: FeedbackMessageEntity) {
    // The callable gets the DAO and the message and does the write; its result is dropped.
    val dao = db.messageDao
    // Writable, run inside a transaction
    performSuspending(dao.database, false, true, UpdateMessageCallable(dao, message, 0))
}
