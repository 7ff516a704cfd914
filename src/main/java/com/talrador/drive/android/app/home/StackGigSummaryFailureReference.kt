/*
 * Another Throwable callback, routing errors to onGigSummaryFailure on the held presenter.
 */
package com.talrador.drive.android.app.home

internal class StackGigSummaryFailureReference(
    private val presenter: HomePresenter
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    presenter.onGigSummaryFailure(throwable)
  }
}
