/*
 * Wraps a presenter as a plain function, so a ConsolidationsResponse callback forwards straight to
 * its onGigStackSummarySuccess.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.remote.model.ConsolidationsResponse

internal class GigStackSummarySuccessReference(
    private val presenter: HomePresenter
) : (ConsolidationsResponse) -> Unit {
  override fun invoke(stackSummary: ConsolidationsResponse) {
    presenter.onGigStackSummarySuccess(stackSummary)
  }
}
