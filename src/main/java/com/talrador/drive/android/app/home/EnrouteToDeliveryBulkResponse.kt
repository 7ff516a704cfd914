/*
 * Sends a prepared bulk gig event body and returns the response, or null on any exception. An HTTP
 * 403 also calls presenter.loadDriverRoute(true, false) before the failure is logged.
 */
package com.talrador.drive.android.app.home

import android.util.Log
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsBody
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsResponse
import retrofit2.HttpException

internal class EnrouteToDeliveryBulkResponse(
    private val body: BulkGigEventsBody,
    private val presenter: HomePresenter
) {
    suspend fun execute(): BulkGigEventsResponse? {
        return try {
            presenter.gigWebService.fetchBulkGigEvents(body)
        } catch (t: Exception) {
            if (t is HttpException && t.code() == 403) {
                Log.e("enrouteToDelivery", "403: loading driver route")
                presenter.loadDriverRoute(true, false)
            }
            // Every failure, 403 included, is logged here and ends as null, so callers must handle
            // a null result.
            Log.e("enrouteToDelivery", t.localizedMessage.orEmpty())
            null
        }
    }
}
