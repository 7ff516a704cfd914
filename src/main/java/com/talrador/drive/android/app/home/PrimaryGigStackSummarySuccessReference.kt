/*
 * Acts as a ConsolidationsResponse callback that calls onGigStackSummarySuccess on the held
 * presenter, the same target GigStackSummarySuccessReference uses.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.data.remote.model.ConsolidationsResponse

internal class PrimaryGigStackSummarySuccessReference(
    private val presenter: HomePresenter
) : (ConsolidationsResponse) -> Unit {
  override fun invoke(consolidations: ConsolidationsResponse) {
    presenter.onGigStackSummarySuccess(consolidations)
  }
}
