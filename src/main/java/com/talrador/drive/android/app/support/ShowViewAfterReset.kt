package com.talrador.drive.android.app.support

private suspend fun SupportFragment.showViewAfterReset() {
    // Clears the timeout, then replays the stored viewPath.
    timeOut = 0
    continueShowViews(viewPath)
}
