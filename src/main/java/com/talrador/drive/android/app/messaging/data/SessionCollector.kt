package com.talrador.drive.android.app.messaging.data

import com.talrador.drive.android.app.data.repositories.ScanEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [ScanEvent] and forwards it to [MessageAndBarcodeViewModel.badgeCount].
 */
internal class SessionCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<ScanEvent> {
    /**
     * Each ScanEvent is re-emitted unchanged into badgeCount; this emit suspends for as long as
     * that one does.
     */
    override suspend fun emit(value: ScanEvent) = forwardSession(value)
    private suspend fun forwardSession(session: ScanEvent) {
        model.badgeCount.emit(session)
    }
}
