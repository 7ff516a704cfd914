/*
 * Function object passing a throwable to the presenter's cancel-gig failure handler.
 */
package com.talrador.drive.android.app.home

class CancelBidsGigFailure(private val presenter: HomePresenter) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        presenter.onCancelGigFailure(p1)
    }

}
