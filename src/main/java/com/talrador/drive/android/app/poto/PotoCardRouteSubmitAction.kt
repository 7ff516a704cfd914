/*
 * Reports the pending tack-on to analytics, when there is one, and then asks the view model to
 * update its routes, as a no-argument callback.
 */
package com.talrador.drive.android.app.poto

import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel
import unnamed.ActiveRouteState
import unnamed.AnalyticsHolder

internal class PotoCardRouteSubmitAction(private val receiver: HomeFragmentViewModel) : () -> Unit {

    override fun invoke() {
        val routeState = receiver.uiState.value.activeRouteState
        // True only for a Data route state whose loading flag is set; any other state gives false,
        // and the flag is passed on to updateRoutes.
        val isLoading = (routeState as? ActiveRouteState.Data)?.isLoading == true
        val attachments = receiver.tackOnNotification
        if (attachments != null) {
            AnalyticsHolder.trackTackOnEvent(receiver.analyticsContext, attachments.estimationStitchingLevel, attachments.surface, false, true, receiver.profileSession.isLocked() || receiver.activeRouteRepository.profile?.dispatchAvailable == true, 16)
        }
        HomeFragmentViewModel.updateRoutes(receiver, true, null, null, isLoading, 14)
    }
}
