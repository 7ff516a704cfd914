/*
 * Builds the result flow for one query. Queries under six characters give Empty at once, longer
 * ones run searchManualEntry, and any exception becomes the empty gig result.
 */
package com.talrador.drive.android.app.photo.barcode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import unnamed.ManualScanState

internal fun BarcodeViewModel.manualEntryFlow(query: String): Flow<ManualScanState> {
    if (query.length < 6) return flowOf(ManualScanState.Empty)
    return flow { searchManualEntry(query, this) }
        .catch { emitEmptyGigResult() }
}
