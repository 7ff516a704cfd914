package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects Boolean and forwards to the order requests flow.
 */
internal class BooleanCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = forwardBoolean(value)
    /**
     * Both true and false are forwarded unchanged into orderRequests.
     */
    private suspend fun forwardBoolean(flag: Boolean) {
        model.orderRequests.emit(flag)
    }
}
