package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.repositories.GigState
import com.talrador.drive.android.app.data.repositories.Outcome
import com.talrador.drive.android.app.data.repositories.RouteViewActionViews
import com.talrador.drive.android.app.data.repositories.ViewAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Draws each route event of the home view model on the stop sheet's card: the pickup step, the
 * route summary, or the pickup removed once the route moves on. Nothing is drawn until a sheet
 * shows its route (the sheet then asks for the events again).
 */
internal class RouteEventCollector(private val fragment: HomeFragment) : FlowCollector<Outcome> {
    override suspend fun emit(value: Outcome) {
        val sheet = fragment.activeRouteFragment?.takeIf { it.cardBound } ?: return
        val routeView = sheet.activeRouteView ?: return
        sheet.renderLock.withLock { when (val action = (value as? Outcome.Success)?.data) {
            is ViewAction.UpdateView -> when (val state = action.viewState) {
                is GigState.PickupState -> routeView.pickupViewSetup(
                    state.stopDetail, state.labelSize, state.labelSize,
                    showNext = state.allPhotosConfirmed, showActions = state.isAmazon,
                    showSlider = state.allItemsConfirmed, showSecondaryButtons = state.allScansCollected,
                    actionViewState = state.actionState, secondaryButtonState = state.feedbackActionState,
                    isAttempt = state.pickupAttempted, certifications = state.certs, showWalkThrough = state.reset
                )
                is GigState.StartGigState -> routeView.bindRouteSummary(state)
                GigState.CommittedCapacityState -> Unit
            }
            is ViewAction.RemoveViews -> if (RouteViewActionViews.PICKUP in action.viewList) routeView.removePickupView()
        } }
    }
}
