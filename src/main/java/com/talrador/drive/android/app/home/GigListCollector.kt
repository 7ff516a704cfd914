package com.talrador.drive.android.app.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every emitted gig list, empty ones included, to updateGigs.
 */
internal class GigListCollector(private val fragment: HomeFragment) : FlowCollector<List<GigFrame>> {
    override suspend fun emit(value: List<GigFrame>) {
        fragment.updateGigs(value)
    }
}
