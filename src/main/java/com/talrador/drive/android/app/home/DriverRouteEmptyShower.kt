/*
 * Asks the attached view, if there is one, to show its empty-route state.
 */
package com.talrador.drive.android.app.home

internal fun HomePresenter.showEmptyDriverRoute() {
  view?.showEmptyRoute()
}
