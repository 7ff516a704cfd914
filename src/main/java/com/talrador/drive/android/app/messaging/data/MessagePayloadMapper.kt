/*
 * Wraps a flow of entry events and re-emits the payload of each event's entry, one for one and in
 * order. Upstream collection starts only when this wrapper is collected.
 */
package com.talrador.drive.android.app.messaging.data

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.core.events.SdkEvent.Conversation.EntryEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessagePayloadMapper(
    private val flow: Flow<EntryEvent>
) : Flow<EntryPayload> {
    override suspend fun collect(collector: FlowCollector<EntryPayload>) {
        flow.collect(object : FlowCollector<EntryEvent> {
            override suspend fun emit(value: EntryEvent) {
                val entryPayload = value.entry().payload
                // Suspends until the downstream collector has handled the payload before the next
                // event is taken.
                collector.emit(entryPayload)
            }
        })
    }
}
