/*
 * No-argument callback that first clears the view model's error and then calls refresh.
 */
package com.talrador.drive.android.app.poto

import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel

internal class PotoCardRouteRefreshAction(private val receiver: HomeFragmentViewModel) : () -> Unit {

    override fun invoke() {
        receiver.clearError()
        receiver.refresh()
    }
}
