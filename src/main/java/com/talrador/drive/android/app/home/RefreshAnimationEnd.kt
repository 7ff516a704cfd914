package com.talrador.drive.android.app.home


/**
 * Runs once the refresh animation finishes: the save button takes clicks again and is updated
 * unless the load check returns true, then the refresh is triggered.
 */
internal suspend fun HomeFragment.refreshAnimationEnd() {
    binding?.saveButton?.isClickable = true
    if (!availableMarkersVisible()) {
        val saveButton = binding?.saveButton
        setViewVisibility(saveButton, buttonVisibility)
    }
    // triggerRefresh runs in both cases, after any save button change.
    triggerRefresh()
}
