package com.talrador.drive.android.app.home


/**
 * Runs once the refresh animation finishes: updates the save button unless the load
 * check returns true, then triggers the refresh.
 */
internal suspend fun HomeFragment.refreshAnimationEnd() {
    if (!availableMarkersVisible()) {
        val saveButton = binding?.saveButton
        setViewVisibility(saveButton, buttonVisibility)
    }
    // triggerRefresh runs in both cases, after any save button change.
    triggerRefresh()
}
