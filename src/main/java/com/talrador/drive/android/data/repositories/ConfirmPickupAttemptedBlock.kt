/*
 * Reports a failed pickup attempt for one gig and caches the returned gig detail and events.
 * Errors are logged and returned as a failed Result.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.gigs.gigevents.CancelCollectionBody
import com.talrador.drive.android.data.remote.response.gigevents.GigEventsResponse
import io.sentry.android.core.SentryLogcatAdapter

class ConfirmPickupAttemptedBlock(
    private val repository: GigEventsRepositoryV2,
    private val gigId: Int,
    private val body: CancelCollectionBody,
) {
    suspend operator fun invoke(): Result<GigEventsResponse> {
        // runCatching wraps the call directly instead of using gigEventApiCall, so any exception,
        // coroutine cancellation included, becomes a failed Result, and nothing is queued offline.
        return runCatching {
            repository.gigEventsApi.confirmPickupAttempted(gigId, body)
        }.onSuccess { response ->
            repository.preferencesHolder.saveGigDetail(
                gigId = response.activeGig.gigId,
                category = response.activeGig.category,
                events = response.activeGig.events,
            )
        }.onFailure { error ->
            SentryLogcatAdapter.e("GigEventRepository", "Pickup attempted error for gigId: $gigId", error)
        }
    }
}
