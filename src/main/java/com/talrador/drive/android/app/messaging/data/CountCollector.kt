package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects count and signals [MessageAndBarcodeViewModel.scanRequests].
 */
internal class CountCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = publishCount(value)
    /**
     * Does not suspend; scanRequests replays one value, so tryEmit always succeeds.
     */
    private fun publishCount(count: Int) {
        model.scanRequests.tryEmit(Unit)
    }
}
