/*
 * A function object that passes any throwable to the presenter's onCancelGigFailure.
 */
package com.talrador.drive.android.app.home

internal class CancelGigFailureHandler(
    private val presenter: HomePresenter,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.onCancelGigFailure(throwable)
    }
}
