/*
 * Presents an untyped flow as a flow of entry events: each collect call subscribes to the source
 * through a filtering collector.
 */
package com.talrador.drive.android.app.messaging.data

import com.salesforce.android.smi.core.events.SdkEvent.Conversation.EntryEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoreClientFlowFilterB(
    private val source: Flow<Any?>
) : Flow<EntryEvent> {

    override suspend fun collect(collector: FlowCollector<EntryEvent>) {
        source.collect(CoreClientFlowFilterBCollector(collector))
    }
}
