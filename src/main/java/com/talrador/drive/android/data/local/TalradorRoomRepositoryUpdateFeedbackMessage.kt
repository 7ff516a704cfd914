/*
 * Marks the stored feedback message as submitted on the IO dispatcher. It returns true whether or
 * not such a message exists.
 */
package com.talrador.drive.android.data.local

import com.talrador.drive.android.data.model.MessageType
import kotlinx.coroutines.withContext

internal suspend fun TalradorRoomRepository.updateFeedbackMessage(): Boolean = withContext(ioDispatcher) {
    val message = database.messageDao().findByType(MessageType.FEEDBACK.toString())
    if (message != null) {
        database.messageDao().update(message.copy(status = "submitted"))
    }
    true
}
