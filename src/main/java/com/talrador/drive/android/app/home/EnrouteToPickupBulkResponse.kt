package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.remote.model.BulkGigEventsBody
import java.io.Serializable

internal class EnrouteToPickupBulkResponse(
    private val body: BulkGigEventsBody,
    private val presenter: HomePresenter
) {
    // Returns the response, or the exception thrown while fetching or storing it
    suspend fun execute(): Serializable {
        return try {
            presenter.gigWebService.fetchBulkGigEvents(body).apply {
                // A store failure is caught too, so an exception comes back even after a
                // successful fetch.
                presenter.consolidationStore.updateActiveGigs(gigs)
            }
        } catch (e: Exception) {
            e
        }
    }
}
