/*
 * Function object that forwards a throwable to the presenter's cancel-offer failure handler.
 */
package com.talrador.drive.android.app.home

class CancelBidOfferFailureFirst(private val presenter: HomePresenter) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        presenter.onCancelOfferFailure(p1)
    }

}
