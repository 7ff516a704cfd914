/*
 * Saves the search response's consolidations, or an empty list when they are null, then shows the
 * results.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.remote.model.ConsolidationSearchResponse

internal fun applySearchResponse(
    presenter: HomePresenter,
    data: ConsolidationSearchResponse
) {
    presenter.saveConsolidations(data.consolidations ?: arrayListOf())
    presenter.showSearchResults(data)
}
