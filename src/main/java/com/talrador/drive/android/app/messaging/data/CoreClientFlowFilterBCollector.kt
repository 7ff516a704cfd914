/*
 * Passes only entry events on to the wrapped collector and drops every other value, null included,
 * keeping source order.
 */
package com.talrador.drive.android.app.messaging.data

import com.salesforce.android.smi.core.events.SdkEvent.Conversation.EntryEvent
import kotlinx.coroutines.flow.FlowCollector

class CoreClientFlowFilterBCollector(
    private val collector: FlowCollector<EntryEvent>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is EntryEvent) {
            collector.emit(value)
        }
    }
}
