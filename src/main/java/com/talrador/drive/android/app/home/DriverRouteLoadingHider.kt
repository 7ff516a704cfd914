/*
 * Sends the same HIDE_LOADING stop transition as dismissDriverRouteLoading when a view is
 * attached.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.views.StopTransitionView

internal fun HomePresenter.hideDriverRouteLoading() {
  view?.showStopTransition(StopTransitionView.Type.HIDE_LOADING)
}
