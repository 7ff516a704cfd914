package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [ChatType] and signals the chat events flow.
 */
internal class ChatTypeCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<ChatType> {
    override suspend fun emit(value: ChatType) = forwardChatType(value)
    /**
     * Each ChatType, repeated values included, emits one Unit into chatEvents.
     */
    private suspend fun forwardChatType(type: ChatType) {
        model.chatEvents.emit(Unit)
    }
}
