package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects count and sends to [MessageAndBarcodeViewModel.minimizeState].
 */
internal class CountCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = publishCount(value)
    /**
     * Does not suspend; assigning value replaces the previous count immediately.
     */
    private fun publishCount(count: Int) {
        model.minimizeState.value = count
    }
}
