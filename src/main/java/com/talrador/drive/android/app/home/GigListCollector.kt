package com.talrador.drive.android.app.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every emitted gig list, empty ones included, to updateGigs.
 */
internal class GigListCollector(private val fragment: HomeFragment) : FlowCollector<List<Int>> {
    override suspend fun emit(value: List<Int>) {
        fragment.updateGigs(value)
    }
}

/** The ids are the post-pickup cancelled gigs of the route: each gets its cancellation dialog. */
internal suspend fun HomeFragment.updateGigs(gigIds: List<Int>) =
    runPostPickupCancelAlerts(preferenceStore.getGigDetails(gigIds).orEmpty())
