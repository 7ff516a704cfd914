/*
 * Logs each collected scan state, then passes it to the view model's upsertItem.
 */
package com.talrador.drive.android.app.messaging.data

import android.util.Log
import com.talrador.drive.android.app.data.repositories.ScanState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [ScanState] and forwards to upsertItemFor.
 */
internal class ScanFlowCollector(private val model: MessageAndBarcodeViewModel) : FlowCollector<ScanState> {
    override suspend fun emit(value: ScanState) = handleScanFlow(value)
    /**
     * Not suspending, so each state reaches upsertItem synchronously, in the order the flow emits
     * it.
     */
    private fun handleScanFlow(state: ScanState) {
        Log.d("compare_saved_pref", "viewModelScanFlow: $state")
        model.upsertItem(state)
    }
}
