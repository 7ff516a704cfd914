/*
 * A function object that passes any throwable to the same onCancelGigFailure handler as the
 * single-gig case.
 */
package com.talrador.drive.android.app.home

internal class CancelGigsFailureHandler(
    private val presenter: HomePresenter,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.onCancelGigFailure(throwable)
    }
}
