/*
 * One message of the support chat as the chat screen lists it: its text, who wrote it, its id, the
 * time shown beside it, whether it went out and what went wrong if it did not.
 */
package com.talrador.drive.android.data.model

data class ChatMessage(
    val text: String,
    val owner: MessageType,
    val id: String,
    val timeStamp: String,
    val isSent: Boolean = true,
    val errorState: MessageErrorState? = null,
)
