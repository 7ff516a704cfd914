/*
 * Forwards a throwable to the presenter's cancel-offer failure handler, the same as
 * CancelBidOfferFailureFirst.
 */
package com.talrador.drive.android.app.home

class CancelBidOfferFailureSecond(private val presenter: HomePresenter) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        presenter.onCancelOfferFailure(p1)
    }

}
