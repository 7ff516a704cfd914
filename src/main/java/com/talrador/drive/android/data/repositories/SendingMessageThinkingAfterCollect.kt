/*
 * Pushes one placeholder Rosie message onto messagesFlow with the id rosie_is_thinking, empty text
 * and timestamp, marked unsent with a SERVER error state.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.MessageErrorState
import com.talrador.drive.android.data.model.MessageType
import com.talrador.drive.android.data.model.ChatMessage

internal class SendingMessageThinkingAfterCollect(
    private val repo: MessagesRepository
) {
    suspend fun invoke() {
        val serverMessage = ChatMessage(
            text = "",
            owner = MessageType.ROSIE,
            id = "rosie_is_thinking",
            timeStamp = "",
            isSent = false,
            errorState = MessageErrorState.SERVER
        )
        // The message goes out as a one-item list, so receivers get it as its own batch and not
        // merged with others.
        repo.messagesFlow.emit(listOf(serverMessage))
    }
}
