/*
 * Two interfaces split the menu screen between a presenter and a view. The presenter fetches the
 * profile, assigned blocks and payouts. The view displays those results, a payout loading error,
 * or a logout.
 */
package com.talrador.drive.android.app.menu

import android.content.Context

import com.talrador.drive.android.app.BasePresenter
import com.talrador.drive.android.app.BaseView
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.data.remote.model.PayoutResponse

interface MenuContract {
    interface View : BaseView {
        fun displayOngoingBlocks()
        fun displayToast(message: String)
        /**
         * Kotlin overrides inherit these default arguments and cannot declare their own.
         */
        fun displayCurrentProfile(profileLite: ProfileLite?, isDeepLink: Boolean = false)
        fun logout()
        fun displayMyBlocks()
        /**
         * Nullable, so callers must handle the case where no context is available.
         */
        fun getMyContext(): Context?
        fun displayPayoutSummary(payoutResponse: PayoutResponse, isCached: Boolean = false)
        fun displayPayoutSummaryLoadingError()
    }

    interface Presenter : BasePresenter<View> {
        fun getCurrentProfile(isDeepLink: Boolean = false)
        fun getAssignedBlocks()
        fun getPayouts()
        fun disposeDisposable()
    }
}
