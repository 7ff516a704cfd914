/*
 * Function object that forwards any Throwable to the presenter's onGigSummaryFailure.
 */
package com.talrador.drive.android.app.home

internal class GigSummaryFailureReference(private val presenter: HomePresenter) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    presenter.onGigSummaryFailure(throwable)
  }
}
