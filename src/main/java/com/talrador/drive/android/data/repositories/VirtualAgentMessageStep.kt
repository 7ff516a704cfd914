/*
 * Pushes one placeholder Rosie message onto messagesFlow with the id rosie_is_thinking, empty text
 * and timestamp, marked unsent with a SERVER error state.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.MessageErrorState
import com.talrador.drive.android.data.model.MessageType
import com.talrador.drive.android.data.model.ChatMessage

internal class VirtualAgentMessageStep(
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
        // Sent as a one-item list, so receivers get the placeholder alone.
        repo.messagesFlow.emit(listOf(serverMessage))
    }
}
