/*
 * Deletes only the stored messages of the estimated wait time type, matching on the enum's string
 * form.
 */
package com.talrador.drive.android.data.local

import com.talrador.drive.android.data.model.MessageType

class ClearEstimatedWaitMessagesAction(private val repository: TalradorRoomRepository) {

    suspend operator fun invoke() {
        repository.database.messageDao().clearMessageForType(MessageType.ESTIMATED_WAIT_TIME.toString())
    }

}
