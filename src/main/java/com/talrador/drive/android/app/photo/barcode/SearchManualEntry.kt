/*
 * Runs one manual barcode query. When local search is off, it forwards the raw query to
 * manualQueries. Otherwise it searches locally and emits the first match to collector.
 */
package com.talrador.drive.android.app.photo.barcode

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ManualScanFound
import unnamed.ManualScanMissing
import unnamed.ManualScanState

internal suspend fun BarcodeViewModel.searchManualEntry(query: String, collector: FlowCollector<ManualScanState>) {
    if (!searchState.value.localSearchEnabled) {
        // The untrimmed query goes out, and collector gets nothing on this path.
        manualQueries.emit(query)
        return
    }
    val searchBarcodeUseCase = repository.searchBarcodeUseCase
    val trimmedQuery = query.trim()
    Log.d("SearchBarcodeUseCase", "invoke: $query")
    // Queries shorter than six characters are not searched
    val matches = if (trimmedQuery.length < 6) {
        emptyList<ManualScanState>()
    } else {
        // A throwing search becomes null and ends the call silently.
        runCatching { searchBarcodeUseCase.barcodeRepository.search(searchDataState, trimmedQuery) }.getOrNull()
    }
    // An empty or null list returns without emitting, for example a five-character query.
    val result = matches?.firstOrNull()
        ?: return
    // Only these two result kinds reach the handler, which gets the untrimmed query.
    if (result is ManualScanFound || result is ManualScanMissing) repository.manualScanResultHandler.handle(result, query)
    collector.emit(result)
}
