/*
 * Turns a list of gig details into post-pickup cancellation dialogs, one per gig, all shown
 * through the activity's fragment manager without waiting between them.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.views.PostPickupCancellationFragment

/**
 * Shows a post-pickup cancellation dialog for each gig.
 */
internal suspend fun HomeFragment.runPostPickupCancelAlerts(gigDetails: List<GigDetail>) {
    // An empty list shows nothing; every dialog uses the same tag.
    gigDetails.forEach { gig ->
        PostPickupCancellationFragment.Factory.newInstance(gig, true)
            .show(requireActivity().supportFragmentManager, "LongRouteConfirmationFragment")
    }
}
