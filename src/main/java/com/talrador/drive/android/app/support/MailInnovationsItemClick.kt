package com.talrador.drive.android.app.support

import android.view.View

private suspend fun SupportFragment.mailInnovationsItemClick(v: View) {
    // The view's Int tag is kept in gigClick before the item-missing path.
    gigClick = v.tag as Int
    continueShowViews(itemMissingPath.views)
}
