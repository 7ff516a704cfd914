package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [ChatType] and forwards to chat visible flow.
 */
internal class ChatTypeCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<ChatType> {
    override suspend fun emit(value: ChatType) = forwardChatType(value)
    /**
     * Each ChatType, repeated values included, is re-emitted unchanged into chatVisible.
     */
    private suspend fun forwardChatType(type: ChatType) {
        model.chatVisible.emit(type)
    }
}
