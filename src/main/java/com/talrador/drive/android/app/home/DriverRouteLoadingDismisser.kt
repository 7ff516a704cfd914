/*
 * Hides route loading through a HIDE_LOADING stop transition; nothing happens without a view.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.views.StopTransitionView

internal fun HomePresenter.dismissDriverRouteLoading() {
  view?.showStopTransition(StopTransitionView.Type.HIDE_LOADING)
}
