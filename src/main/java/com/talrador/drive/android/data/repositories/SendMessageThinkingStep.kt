/*
 * Emits one rosie_is_thinking placeholder on messagesFlow. Unlike the SERVER-error variants, it
 * leaves isSent and errorState at their ChatMessage defaults.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.MessageType
import com.talrador.drive.android.data.model.ChatMessage

internal class SendMessageThinkingStep(
    private val repo: MessagesRepository
) {
    suspend fun invoke() {
        val serverMessage = ChatMessage(
            text = "",
            owner = MessageType.ROSIE,
            id = "rosie_is_thinking",
            timeStamp = ""
        )
        repo.messagesFlow.emit(listOf(serverMessage))
    }
}
