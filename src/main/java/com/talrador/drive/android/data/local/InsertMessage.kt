/*
 * Writes a feedback message through Room in a suspending call.
 */
package com.talrador.drive.android.data.local

import unnamed.FeedbackMessageEntity

suspend fun TalradorRoomRepository.insertMessage(message: FeedbackMessageEntity) {
    database.messageDao().insert(message)
}
