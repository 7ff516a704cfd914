package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for lists; signals the chat events flow.
 */
internal class ListCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) = forwardList(value)
    /**
     * Each list, empty ones included, emits one Unit into chatEvents.
     */
    private suspend fun forwardList(labels: List<*>) {
        model.chatEvents.emit(Unit)
    }
}
