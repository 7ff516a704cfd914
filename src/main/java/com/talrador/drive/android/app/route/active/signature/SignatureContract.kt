/*
 * Pairs the signature screen's view, which clears cache, returns to the active route and shows
 * toasts, with a presenter that disposes its work.
 */
package com.talrador.drive.android.app.route.active.signature

import com.talrador.drive.android.app.BasePresenter
import com.talrador.drive.android.app.BaseView

interface SignatureContract {

  interface View: BaseView {
    fun clearCache()
    fun backToActiveRoute()
    fun displayToast(message: String)
  }

  interface Presenter : BasePresenter<View> {
    fun disposeDisposable()
  }
}
