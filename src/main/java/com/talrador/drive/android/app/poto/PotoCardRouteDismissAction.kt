/*
 * Adapts HomeFragmentViewModel.reload into a no-argument function so it can be passed as a
 * callback.
 */
package com.talrador.drive.android.app.poto

import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel

internal class PotoCardRouteDismissAction(private val receiver: HomeFragmentViewModel) : () -> Unit {

    override fun invoke() {
        receiver.reload()
    }
}
