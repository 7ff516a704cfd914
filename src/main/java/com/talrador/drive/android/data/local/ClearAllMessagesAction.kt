/*
 * Deletes every stored feedback message through the message DAO, whatever its type.
 */
package com.talrador.drive.android.data.local

class ClearAllMessagesAction(private val repository: TalradorRoomRepository) {

    suspend operator fun invoke() {
        repository.database.messageDao().clearAllMessages()
    }

}
