package com.talrador.drive.android.app.support

import android.view.View
import com.talrador.drive.android.app.support.SupportFragment.StartPath

private suspend fun SupportFragment.gigItemClick(v: View) {
    // The view's tag must be an Int, or this throws.
    gigClick = v.tag as Int
    historyName = historyName + " > Selected Gig"
    if (startPath == StartPath.DEFAULT) {
        // Throws if stopDetail or its isPickup is null.
        if (stopDetail?.isPickup!!) {
            continueShowViews(pickupIssuePath.views)
        } else {
            continueShowViews(recipientRefusingPath.views)
        }
    } else {
        continueShowViews(removeEarlyPath.views)
    }
}
