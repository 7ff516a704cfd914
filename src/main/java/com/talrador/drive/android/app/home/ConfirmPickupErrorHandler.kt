/*
 * Handles a pickup confirmation result: a null error shows the pickup transition, clears the
 * active stop and fetches the route as pickup complete, while any error is ignored.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.views.StopTransitionView

internal class ConfirmPickupErrorHandler(
    private val presenter: HomePresenter
) {
    suspend fun invoke(error: Throwable?) {
        if (error == null) {
            presenter.view?.run {
                showStopTransition(StopTransitionView.Type.PICKUP)
            }
            presenter.consolidationStore.setStopActive("")
            presenter.getDriverRoute(drivingState = HomePresenter.DrivingState.PICKUP_COMPLETE)
        }
    }
}
