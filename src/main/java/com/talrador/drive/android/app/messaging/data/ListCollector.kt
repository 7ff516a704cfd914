package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for lists; forwards them to the chat events flow.
 */
internal class ListCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) = forwardList(value)
    /**
     * Lists are forwarded as they are, empty ones included, with no element type check.
     */
    private suspend fun forwardList(labels: List<*>) {
        model.chatEvents.emit(labels)
    }
}
