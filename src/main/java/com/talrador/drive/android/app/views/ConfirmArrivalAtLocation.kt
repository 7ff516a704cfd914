/*
 * Confirms arrival at the current stop, unless driver actions for this pickup or drop-off are
 * still unhandled, in which case it only shows those actions.
 */
package com.talrador.drive.android.app.views

import androidx.core.view.children
import kotlinx.coroutines.launch

private suspend fun ActiveRouteView.confirmArrivalAtLocation() {
    currentStopDetail!!.gig.getDriverActionsForEvent(currentStopDetail!!.isPickup)?. let {
        if (!isActionHandled(it)) {
            showDriverActions(it)
            return
        }
    }

    // Copies the children to a list before removing any, so the loop never changes the collection
    // it walks.
    binding.arrivedLayout.children.toList().forEach {
        if (it is SlideToActView) {
            binding.arrivedLayout.removeView(it)
        }
    }

    verifyArrival()

    coroutineScope.launch {
        presenter.roomRepository.hasArrived(currentStopDetail!!.gigIds, true)
    }
}
