/*
 * Switches the home screen on availableMarkersVisible(): markers shown leaves search mode;
 * otherwise search mode starts and nearby gigs are searched when the last refresh is stale.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.R
import org.joda.time.DateTime

/**
 * Switches the home screen between its two modes depending on the load check, and
 * searches nearby gigs depending on the last update time.
 */
internal suspend fun HomeFragment.updateHomeState() {
    when (availableMarkersVisible()) {
        true -> {
            setSearchMode(false)
            setMarkersVisible(true)
            binding?.zoomInButton?.setImageResource(R.drawable.ic_zoom_to_route)
            // An extended save button uses selectedIndex visibility; a collapsed one uses
            // buttonVisibility.
            val saveVisible = binding?.saveButton?.isExtended == true
            if (saveVisible) {
                setViewVisibility(binding?.saveButton, selectedIndex)
            } else {
                setViewVisibility(binding?.saveButton, buttonVisibility)
            }
        }
        false -> {
            setSearchMode(true)
            setMarkersVisible(false)
            binding?.zoomInButton?.setImageResource(R.drawable.zoom_in)
            val profile = profileStore.getProfile()
            val profileSettings = profile?.profileSettings
            // Shown unless loaded profile settings disable map search; a missing profile or
            // settings counts as enabled.
            if (profile == null || profileSettings == null || profileSettings.getDisableMapSearch(preferenceStore).not()) {
                setViewVisibility(binding?.saveButton, selectedIndex)
            }
            val now = DateTime.now()
            // Refreshed at t=0 s, the window ends at 15 s: a call at 20 s searches, one at 10 s
            // does not.
            val nextWindow = lastRefreshTime?.plusSeconds(15)
            if (now.isAfter(nextWindow) || lastRefreshTime == null) {
                searchNearbyGigs(true, proximityId = 0)
            }
        }
    }
}
