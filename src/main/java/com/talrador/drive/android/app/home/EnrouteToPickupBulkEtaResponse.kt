/*
 * Sends a bulk gig event body and returns the response, or null after showing a stop transition
 * that matches the failure. Timeouts and unknown hosts show a poor-connection transition. HTTP
 * errors show an error with the status code, and any other exception shows an error with its
 * message.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.remote.model.BulkGigEventsBody
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsResponse
import com.talrador.drive.android.app.views.StopTransitionView
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

internal class EnrouteToPickupBulkEtaResponse(
    private val body: BulkGigEventsBody,
    private val presenter: HomePresenter
) {
    suspend fun execute(): BulkGigEventsResponse? {
        return try {
            presenter.gigWebService.fetchBulkGigEvents(body)
        } catch (e: Exception) {
            if (e is SocketTimeoutException || e is UnknownHostException) {
                // view is nullable, so nothing is shown when no view is attached, but null is
                // still returned.
                presenter.view?.showStopTransition(
                    StopTransitionView.Type.POOR_CONNECTION
                )
            } else if (e is HttpException) {
                // A 403 also reloads the driver route with override set, before the error
                // transition is shown.
                if (e.code() == 403) {
                    presenter.loadDriverRoute(override = true, isRefreshing = false)
                }
                presenter.view?.showStopTransition(
                    StopTransitionView.Type.ERROR,
                    e.code().toString()
                )
            } else {
                presenter.view?.showStopTransition(
                    StopTransitionView.Type.ERROR,
                    e.localizedMessage
                )
            }
            null
        }
    }
}
