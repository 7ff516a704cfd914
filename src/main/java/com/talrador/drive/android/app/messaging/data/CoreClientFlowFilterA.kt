/*
 * Presents an untyped flow as a flow of typing events: each collect call subscribes to the source
 * through a filtering collector.
 */
package com.talrador.drive.android.app.messaging.data

import com.salesforce.android.smi.core.events.SdkEvent.Conversation.TypingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoreClientFlowFilterA(
    private val source: Flow<Any?>
) : Flow<TypingEvent> {

    override suspend fun collect(collector: FlowCollector<TypingEvent>) {
        source.collect(CoreClientFlowFilterACollector(collector))
    }
}
