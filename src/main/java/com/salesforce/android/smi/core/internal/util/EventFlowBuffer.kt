/*
 * Values go in through a non-suspending tryEmit and come out through a read-only shared flow that
 * replays the latest bufferSize values to each new collector.
 */
package com.salesforce.android.smi.core.internal.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

internal abstract class EventFlowBuffer(
    bufferSize: Int = 1,
    overflow: BufferOverflow = BufferOverflow.DROP_OLDEST
) {
    /**
     * A non-SUSPEND overflow needs a replay above zero, so bufferSize 0 with the default
     * DROP_OLDEST makes construction throw; with DROP_OLDEST, tryEmit never fails.
     */
    private val mutableFlow = MutableSharedFlow<Any?>(replay = bufferSize, onBufferOverflow = overflow)
    val flow: SharedFlow<Any?> = mutableFlow.asSharedFlow()

    /**
     * Emits [value] to the flow without suspending; returns whether it was emitted.
     */
    fun tryEmit(value: Any?): Boolean {
        return mutableFlow.tryEmit(value)
    }
}
