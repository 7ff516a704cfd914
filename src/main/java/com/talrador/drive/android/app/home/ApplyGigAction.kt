/*
 * Routes a batch of gig ids to either acceptance or the en-route-to-delivery step.
 */
package com.talrador.drive.android.app.home

internal suspend fun HomeFragment.applyGigAction(isPickup: Boolean, gigIds: List<Int>) {
    when (isPickup) {
        true -> presenter.acceptGigs(gigIds)
        false -> homeViewModel.enrouteToDeliveryController(gigIds)
    }
}
