/*
 * Turns a failure Throwable into a call to the presenter's onGigSummaryFailure, like
 * GigSummaryFailureReference does.
 */
package com.talrador.drive.android.app.home

internal class PrimaryGigSummaryFailureReference(
    private val presenter: HomePresenter
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    presenter.onGigSummaryFailure(throwable)
  }
}
