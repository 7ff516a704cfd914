/*
 * Declares the splash view's callbacks and a presenter type tied to that view through
 * BasePresenter.
 */
package com.talrador.drive.android.app.splash

import com.talrador.drive.android.app.BasePresenter
import com.talrador.drive.android.app.BaseView

interface SplashContract {

    interface View: BaseView {
        fun nextActivity()
        fun setupSplash()
        fun displayToast(message: String)
    }

    interface Presenter: BasePresenter<View>
}
