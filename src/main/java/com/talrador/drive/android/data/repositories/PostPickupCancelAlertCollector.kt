/*
 * Finds post-pickup-cancel gigs on the active route, marks their unfinished local copies
 * cancelled, and emits the collected details once through the repository's alert flow.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.model.CreationContext
import com.talrador.drive.android.data.model.GigDetail

class PostPickupCancelAlertCollector(
    private val repository: ActiveRouteRepository
) {
    suspend fun run() {
        val routeStore = repository.routeStore
        val roomRepository = repository.roomRepository
        val activeRoute = routeStore.getActiveRoute() ?: return
        if (activeRoute.stops.isEmpty()) return
        val allGigIds = activeRoute.allGigIds
        val gigDetails = routeStore.getGigDetails(allGigIds)
        // A null or empty detail list ends the run without touching storage or emitting.
        if (gigDetails == null || gigDetails.isEmpty()) return

        var anyCancelled = false
        val cancelledDetails = mutableListOf<GigDetail>()

        for (detail in gigDetails) {
            if (detail.creationContext != CreationContext.POST_PICKUP_CANCEL) continue

            // Every post-pickup-cancel detail is collected, even when its local gig is missing or
            // already finished.
            cancelledDetails.add(detail)

            // Only locally stored gigs that are not finished yet get updated
            val localGig = roomRepository.findGigById(detail.id)
            if (localGig != null && !localGig.isFinished) {
                roomRepository.markGigCancelled(detail.id)
                anyCancelled = true
            }
        }

        // The whole collected list is emitted, but only if at least one local gig was actually
        // changed.
        if (anyCancelled) {
            repository.alertFlow.emit(cancelledDetails)
        }
    }
}
