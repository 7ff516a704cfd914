/*
 * Dialog and connectivity calls that presenters make on any view; BaseFragment implements all of
 * them.
 */
package com.talrador.drive.android.app

interface BaseView {
    fun isOffline(): Boolean

    fun showPoorConnectionDialog()

    fun showProgressDialog()

    fun hideProgressDialog()

    fun showPleaseWaitDialog(message: String = "")

    fun hidePleaseWaitDialog()

    fun showSubmittingDialog()

    fun hideSubmittingDialog()

    fun showUpdatingDialog()

    fun hideUpdatingDialog()
}
