package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

class CoreClientFlowFilterBCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only this type reaches the downstream collector; null and every other type are skipped.
        if (value is G7.a_2.b.a_3) {
            collector.emit(value)
        }
    }
}
