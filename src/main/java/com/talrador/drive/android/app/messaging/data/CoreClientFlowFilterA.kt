package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a source flow and passes on only the values that CoreClientFlowFilterACollector accepts.
 */
class CoreClientFlowFilterA(
    private val source: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(CoreClientFlowFilterACollector(collector))
    }
}
