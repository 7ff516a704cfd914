/*
 * Callable wrapper that hands a Consolidation result to the presenter's onGigSummarySuccess, so it
 * can be passed as a function.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.model.Consolidation

internal class GigSummarySuccessReference(
    private val presenter: HomePresenter
) : (Consolidation) -> Unit {
  override fun invoke(summary: Consolidation) {
    presenter.onGigSummarySuccess(summary)
  }
}
