package com.talrador.drive.android.app.support

/**
 * Shows the views of dontWantGigPath instead of the current path.
 */
internal suspend fun SupportFragment.showConsolidationItemViews() {
    continueShowViews(dontWantGigPath.views)
}
