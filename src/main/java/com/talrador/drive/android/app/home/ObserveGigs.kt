/*
 * Feeds every gig-id list from the view model to GigListCollector, suspending while collection
 * runs.
 */
package com.talrador.drive.android.app.home

internal suspend fun HomeFragment.observeGigs() {
    homeViewModel.gigIds.collect(GigListCollector(this))
}
