package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

class CoreClientFlowFilterACollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values of any other type are dropped without error; null never passes this check.
        if (value is G7.a_2.b.c_2) {
            collector.emit(value)
        }
    }
}
