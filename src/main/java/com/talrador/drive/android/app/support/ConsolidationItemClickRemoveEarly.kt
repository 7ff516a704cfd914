package com.talrador.drive.android.app.support

/**
 * Always continues with the remove-early path, whatever item was tapped.
 */
private suspend fun SupportFragment.consolidationItemClickRemoveEarly() {
    continueShowViews(removeEarlyPath.views)
}
