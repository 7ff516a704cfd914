/*
 * Records an escalation as FEEDBACK. It first inserts a FEEDBACK row with no session id into the
 * local room store. It then emits a matching FEEDBACK chat message on messagesFlow with empty text
 * and id.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.MessageType
import com.talrador.drive.android.data.model.ChatMessage
import unnamed.ChatMessageLocalEntity

/**
 * currentTime and currentTimeFormat fill the stored row's creation fields, while timeFormatted
 * becomes the timestamp of the emitted message.
 */
internal class EscalationStep(
    private val repo: MessagesRepository,
    private val currentTime: Long,
    private val currentTimeFormat: String,
    private val timeFormatted: String
) {
    suspend fun invoke() {
        val escalationMessage =
            ChatMessageLocalEntity(
                sessionId = "",
                messageType = MessageType.FEEDBACK.toString(),
                date_created_in_millis = currentTime,
                date_created = currentTimeFormat
            )
        repo.talradorRoomRepository.insertMessage(
            escalationMessage
        )

        val feedback = ChatMessage(
            text = "",
            owner = MessageType.FEEDBACK,
            id = "",
            timeStamp = timeFormatted
        )
        repo.messagesFlow.emit(listOf(feedback))
    }
}
