/*
 * Shows the REFRESHING stop transition on the view; a null view skips it.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.views.StopTransitionView

internal fun HomePresenter.startDriverRouteRefresh() {
  view?.showStopTransition(StopTransitionView.Type.REFRESHING)
}
