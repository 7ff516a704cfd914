/*
 * Binds a Presenter type to its View, adding no members beyond the base interfaces.
 */
package com.talrador.drive.android.app.about

import com.talrador.drive.android.app.BasePresenter
import com.talrador.drive.android.app.BaseView

interface AboutContract {
    interface View : BaseView

    interface Presenter : BasePresenter<View>
}
