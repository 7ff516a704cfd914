/*
 * Completes a bulk pickup confirmation by moving the home screen into the pickup-complete state.
 */
package com.talrador.drive.android.app.home

import android.util.Log
import com.talrador.drive.android.app.views.StopTransitionView

internal class ConfirmPickupBulkErrorHandler(private val presenter: HomePresenter) {
    // Shows the pickup transition once the bulk confirmation completed without an error
    suspend fun handle(e: Throwable?) {
        // A failed confirmation leaves the view, the status message and the driving state
        // untouched.
        if(e != null) {
            return
        }
        Log.e("ConfirmPickupBulk", "Show Pickup Transition")
        presenter.view?.showStopTransition(StopTransitionView.Type.PICKUP)
        presenter.profileStore?.setStatusMessage("")
        presenter.updateDrivingState(
            drivingState = HomePresenter.DrivingState.PICKUP_COMPLETE
        )
    }
}
