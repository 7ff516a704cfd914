/*
 * Two interfaces split login between a presenter and a view. The presenter takes an email,
 * password and device id, plus MFA codes and methods. The view it drives can show errors or
 * toasts, enable or disable buttons, open an MFA step, or move to the next activity.
 */
package com.talrador.drive.android.app.login

import android.widget.Toast

import com.talrador.drive.android.app.BasePresenter
import com.talrador.drive.android.app.BaseView
import com.talrador.drive.android.app.data.model.MfaMethod
import com.talrador.drive.android.app.data.remote.model.SessionTokenResponse

interface LoginContract {
    interface View : BaseView {
        /**
         * The lock code is nullable, so a failure can be reported without one.
         */
        fun handleLoginFailure(lockCode: Int?)
        fun showMfaFragment(phone: String, guid: String, method: String)
        /**
         * Returns the Toast, so the caller can keep or cancel it.
         */
        fun displayToast(message: String): Toast
        fun displayErrorMessage(message: String)
        /**
         * Overload that takes a string resource id instead of literal text.
         */
        fun displayErrorMessage(resId: Int)
        fun getStringFromResource(resId: Int): String
        fun disableButtons()
        fun enableButtons()
        fun setupLogin()
        fun nextActivity()
    }

    interface Presenter : BasePresenter<View> {
        fun login(email: String, password: String, deviceId: String)
        fun handleLoginSuccess(response: SessionTokenResponse)
        fun verifyMfaCode(code: String, mfaGuid: String)
        fun sendMfaCode(method: MfaMethod, mfaGuid: String)
        fun getAccessToken()
        fun disposeDisposable()
    }
}
