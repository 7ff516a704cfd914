/*
 * Calls showPostPickupCancelAlert on the presenter's active route repository when it is non-null.
 */
package com.talrador.drive.android.app.home

internal suspend fun loadDriverRouteDetails(presenter: HomePresenter) {
    val activeRouteRepository = presenter.activeRouteRepository

    activeRouteRepository?.showPostPickupCancelAlert()
}
