package com.talrador.drive.android.app.messaging.data

internal suspend fun MessagesRepository.startSalesForceThroughEscalation3() {
    // Only changes chatTypeState; connectionState is set separately by
    // startSalesForceThroughEscalation2.
    chatTypeState.emit(ChatType.SALES_FORCE)
}
