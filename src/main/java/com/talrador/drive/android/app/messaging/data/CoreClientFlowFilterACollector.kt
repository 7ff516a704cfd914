/*
 * Passes only typing events on to the wrapped collector and drops every other value, null
 * included, keeping source order.
 */
package com.talrador.drive.android.app.messaging.data

import com.salesforce.android.smi.core.events.SdkEvent.Conversation.TypingEvent
import kotlinx.coroutines.flow.FlowCollector

class CoreClientFlowFilterACollector(
    private val collector: FlowCollector<TypingEvent>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is TypingEvent) {
            collector.emit(value)
        }
    }
}
