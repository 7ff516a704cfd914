package com.talrador.drive.android.app.messaging.data

internal suspend fun MessagesRepository.startSalesForceThroughEscalation2() {
    // Only sets connectionState to true; the chat type is switched by
    // startSalesForceThroughEscalation3.
    connectionState.emit(true)
}
