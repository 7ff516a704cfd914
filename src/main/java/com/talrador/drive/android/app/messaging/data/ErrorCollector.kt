package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [MessageDataState] that forwards to the load requests flow.
 */
internal class ErrorCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<MessageDataState> {
    override suspend fun emit(value: MessageDataState) = forwardError(value)
    /**
     * Every MessageDataState is emitted into loadRequests as a one-item list, with no filtering.
     */
    private suspend fun forwardError(messageState: MessageDataState) {
        model.loadRequests.emit(listOf(messageState))
    }
}
