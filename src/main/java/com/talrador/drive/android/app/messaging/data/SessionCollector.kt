package com.talrador.drive.android.app.messaging.data

import com.talrador.drive.android.app.data.repositories.ScanEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [ScanEvent] and signals [MessageAndBarcodeViewModel.scanRequests].
 */
internal class SessionCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<ScanEvent> {
    /**
     * Each ScanEvent emits one Unit into scanRequests; this emit suspends for as long as
     * that one does.
     */
    override suspend fun emit(value: ScanEvent) = forwardSession(value)
    private suspend fun forwardSession(session: ScanEvent) {
        model.scanRequests.emit(Unit)
    }
}
