/*
 * Builds one ROSIE-type message from a string resource and the caller's timestamp, then emits it
 * to messagesState as a single-item list.
 */
package com.talrador.drive.android.app.messaging.data

import com.talrador.drive.android.R

internal suspend fun MessagesRepository.sendRosieVirtualAgentMessage(currentTimeFormat: String) {
    val message = MessageDataState(
        any = "",
        messageType = MessageType.ROSIE,
        message = context.resources.getString(R.string.messages_rosie_escalate_to_salesforce),
        timeStamp = currentTimeFormat,
    )

    // Collectors get a list holding only this message, not earlier messages plus this one.
    messagesState.emit(listOf(message))
}
