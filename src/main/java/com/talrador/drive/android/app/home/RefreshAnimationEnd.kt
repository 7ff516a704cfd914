package com.talrador.drive.android.app.home


/**
 * Runs once the refresh animation finishes: the save button takes clicks again in its ready colours and is updated
 * unless the load check returns true, then the refresh is triggered.
 */
internal suspend fun HomeFragment.refreshAnimationEnd() {
    // takes clicks again in its ready colours (the spin's start tinted it busy)
    resetActionButton()
    if (!availableMarkersVisible()) {
        val saveButton = binding?.saveButton
        setViewVisibility(saveButton, buttonVisibility)
    }
    // triggerRefresh runs in both cases, after any save button change.
    triggerRefresh()
}
