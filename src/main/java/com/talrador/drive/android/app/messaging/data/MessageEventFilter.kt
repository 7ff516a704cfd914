/*
 * Wraps an untyped flow and passes on only its entry events, dropping every other value. Upstream
 * collection starts only when this wrapper is itself collected.
 */
package com.talrador.drive.android.app.messaging.data

import com.salesforce.android.smi.core.events.SdkEvent.Conversation.EntryEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageEventFilter(
    private val flow: Flow<*>
) : Flow<EntryEvent> {
    override suspend fun collect(collector: FlowCollector<EntryEvent>) {
        flow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                if (value is EntryEvent) {
                    collector.emit(value)
                }
            }
        })
    }
}
