package com.talrador.drive.android.app.messaging.data

internal suspend fun MessagesRepository.setSalesForceChatType() {
    // Only changes chatTypeState; connectionState is set separately by
    // setSalesForceConnected.
    chatTypeState.emit(ChatType.SALES_FORCE)
}
