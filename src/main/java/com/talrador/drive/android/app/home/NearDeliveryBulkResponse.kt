package com.talrador.drive.android.app.home

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsBody
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsResponse

internal suspend fun fetchNearDeliveryBulkResponse(
    presenter: HomePresenter,
    bulkGigEventsBody: BulkGigEventsBody
): BulkGigEventsResponse? {
    // Any exception other than cancellation is logged and turned into null, so callers must treat null as failure.
    return try {
        presenter.gigWebService.fetchBulkGigEvents(bulkGigEventsBody)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("nearDelivery", e.localizedMessage ?: "")
        null
    }
}
