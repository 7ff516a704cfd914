package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for Int values; forwards them to the badge count flow.
 */
internal class IntCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<Int> {
    /**
     * Every count goes to badgeCountFlow unchanged, including zero and negative values.
     */
    override suspend fun emit(value: Int) = forwardCount(value)
    private suspend fun forwardCount(count: Int) {
        model.badgeCount.emit(count)
    }
}
