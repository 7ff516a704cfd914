/*
 * Emits one Rosie message with empty text. Its id is the rosie_virtual_assistant string resource,
 * and its timestamp is the formatted time passed in.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.app.R
import com.talrador.drive.android.data.model.MessageType
import java.util.Objects
import com.talrador.drive.android.data.model.ChatMessage

internal class VirtualAgentNameStep(
    private val repo: MessagesRepository,
    private val currentTimeFormat: String
) {
    suspend fun invoke() {
        val intro = ChatMessage(
            text = "",
            owner = MessageType.ROSIE,
            id = Objects.requireNonNull(
                repo.context
                    .resources
                    .getString(R.string.rosie_virtual_assistant)
            ),
            timeStamp = currentTimeFormat,
        )
        repo.messagesFlow.emit(listOf(intro))
    }
}
