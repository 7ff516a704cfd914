package com.talrador.drive.android.app.support

/**
 * Shows the views of removeMePath instead of the current path.
 */
internal suspend fun SupportFragment.showRemoveMeViews() {
    continueShowViews(removeMePath.views)
}
