/*
 * Delegates entirely to presenter.getDriverRoute(), with no arguments and no result.
 */
package com.talrador.drive.android.app.home

internal suspend fun nearPickupBulkRefresh(presenter: HomePresenter) {
    presenter.getDriverRoute()
}
