/*
 * Suspends while loading every stored feedback message from the message DAO and returns the whole
 * list unfiltered.
 */
package com.talrador.drive.android.data.local

import unnamed.FeedbackMessageEntity

class GetAllMessagesAction(private val repository: TalradorRoomRepository) {

    suspend operator fun invoke(): List<FeedbackMessageEntity> {
        return repository.database.messageDao().getAllMessages()
    }

}
