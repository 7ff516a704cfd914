/*
 * Builds a support dialog for the given start path from the provider's items, stores it in
 * supportDialog, and shows it.
 */
package com.talrador.drive.android.app.views.activeroute

import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.views.ActiveRouteView

internal suspend fun ActiveRouteView.showSupportDialog(startPath: SupportFragment.StartPath) {
    // A null item list is treated as empty.
    val supportItems = presenter.localDataSource.consolidations.orEmpty()
    supportFragment = SupportFragment.newInstance(currentStopDetail, startPath, ArrayList(supportItems))
    supportFragment?.show(hostFragmentManager(), "SupportFragment")
}
