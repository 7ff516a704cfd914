package com.talrador.drive.android.app.home

import app.binding.MapScreenBinding
import com.talrador.drive.android.app.R
import org.joda.time.DateTime

/**
 * Switches the home screen between its two modes depending on the load check, and
 * searches nearby gigs depending on the last update time.
 */
internal suspend fun HomeFragment.updateHomeState() {
    when (runSuspendLoad()) {
        true -> {
            setSearchMode(false)
            setMarkersVisible(true)
            (binding as MapScreenBinding?)?.zoomInButton?.setImageResource(R.drawable.ic_zoom_to_route)
            // An extended save button gets selectedIndex visibility; otherwise it is shown.
            val saveVisible = (binding as MapScreenBinding?)?.saveButton?.isExtended == true
            if (saveVisible) {
                applyViewVisibility((binding as MapScreenBinding?)?.saveButton, selectedIndex)
            } else {
                applyViewVisibility((binding as MapScreenBinding?)?.saveButton, visibilityShow)
            }
        }
        false -> {
            setSearchMode(true)
            setMarkersVisible(false)
            (binding as MapScreenBinding?)?.zoomInButton?.setImageResource(R.drawable.zoom_in)
            val profile = profileStore.currentProfile()
            val profileSettings = profile?.getProfileSettings()
            // A missing profile or missing settings counts as map search enabled, so the save
            // button still gets selectedIndex.
            if (profile == null || profileSettings == null || profileSettings.getDisableMapSearch(preferenceStore).not()) {
                applyViewVisibility((binding as MapScreenBinding?)?.saveButton, selectedIndex)
            }
            val now = DateTime.now()
            val nextWindow = lastUpdated?.p0(15)
            // Searches from page 0 when lastUpdated is null or k holds; k is called first, with a
            // null nextWindow when lastUpdated is null.
            if (now.k(nextWindow) || lastUpdated == null) {
                searchNearbyGigs(true, page = 0)
            }
        }
    }
}
