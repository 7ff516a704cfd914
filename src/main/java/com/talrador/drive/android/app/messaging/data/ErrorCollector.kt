package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [MessageDataState] that forwards to chat clicked flow.
 */
internal class ErrorCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<MessageDataState> {
    override suspend fun emit(value: MessageDataState) = forwardError(value)
    /**
     * Every MessageDataState is re-emitted unchanged into chatClicked, with no filtering.
     */
    private suspend fun forwardError(messageState: MessageDataState) {
        model.chatClicked.emit(messageState)
    }
}
