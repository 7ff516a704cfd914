package com.talrador.drive.android.app.messaging.data

internal suspend fun MessagesRepository.setSalesForceConnected() {
    // Only sets connectionState to true; the chat type is switched by
    // setSalesForceChatType.
    connectionState.emit(true)
}
