/*
 * Defines the contract between the debug screen's view, which shows toast messages, and its
 * presenter, which loads paged payouts and submits bids.
 */
package com.talrador.drive.android.app.debug

import com.talrador.drive.android.app.BasePresenter
import com.talrador.drive.android.app.BaseView

interface DebugContract {

    interface View : BaseView {
        fun displayToast(message: String)
    }

    interface Presenter : BasePresenter<View> {
        fun disposeDisposable()
        fun getPayouts(limit: Int, page: Int)
        fun submitBid(consolidationId: Int)
    }
}
