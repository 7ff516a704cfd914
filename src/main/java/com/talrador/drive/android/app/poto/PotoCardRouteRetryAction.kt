/*
 * Retries the view model's pending tack-on through retryTackOn, as a no-argument callback.
 */
package com.talrador.drive.android.app.poto

import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel

internal class PotoCardRouteRetryAction(private val receiver: HomeFragmentViewModel) : () -> Unit {

    override fun invoke() {
        val routeId = receiver.routeId
        // Nothing happens unless both a route id and a tack-on notification are present; if either
        // is null, the callback returns silently.
        if (routeId != null) {
            val attachments = receiver.tackOnNotification
            if (attachments != null) {
                receiver.retryTackOn(routeId, attachments)
            }
        }
    }
}
