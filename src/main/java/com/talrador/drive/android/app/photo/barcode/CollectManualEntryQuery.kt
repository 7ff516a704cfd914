/*
 * Turns typed manual input into manualResult after 350 ms of quiet input, skipping repeated
 * queries.
 */
package com.talrador.drive.android.app.photo.barcode

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

internal suspend fun BarcodeViewModel.collectManualEntryQuery() {
    manualQueryInput
        .debounce(350L)
        .map { query -> query.trim() }
        .distinctUntilChanged()
        .flatMapLatest { query -> manualEntryFlow(query) }
        .collect { result ->
            manualResult.value = result
        }
}
