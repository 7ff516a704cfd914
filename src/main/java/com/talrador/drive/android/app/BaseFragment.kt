/*
 * Abstract fragment base that inflates a view binding through the supplied factory, keeps it from
 * onCreateView to onDestroyView, and implements the shared BaseView dialog calls. The progress and
 * poor-connection AlertDialogs are built on first use and reused for the life of the fragment. The
 * please-wait, submitting and updating dialogs are looked up by tag in the child fragment manager,
 * so a repeated show call reuses the registered instance instead of adding another. Subclasses get
 * a CompositeDisposable that onResume replaces once it has been disposed.
 */
package com.talrador.drive.android.app

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.talrador.drive.android.app.utils.NetworkUtils
import com.talrador.drive.android.app.views.PleaseWaitDialog
import com.talrador.drive.android.app.views.SubmittingDialog
import com.talrador.drive.android.app.views.UpdatingDialog
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable

// Fragment tags, also used as the log tag for the please-wait dialog
private const val PLEASE_WAIT_DIALOG = "PleaseWaitDialog"
private const val SUBMITTING_DIALOG = "SubmittingDialog"
private const val UPDATING_DIALOG = "UpdatingDialog"

abstract class BaseFragment<VB: ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB): DaggerFragment(), BaseView {
    private var progressDialog: AlertDialog? = null
    private var poorConnectionDialog: AlertDialog? = null

    /**
     * Subclasses should read this each time instead of caching it, because onResume swaps in a new
     * instance once the old one is disposed, and a disposed CompositeDisposable disposes anything
     * added to it.
     */
    protected var disposable = CompositeDisposable()
        private set

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window yields
     * null.
     */
    var binding: VB? = null
        private set

    fun getStatusBarHeight(): Int {
        val context: Context? = activity
        // A missing resource id or a detached fragment both give 0, so the method then returns 0
        // instead of throwing.
        val resourceId = context?.resources?.getIdentifier("status_bar_height", "dimen", "android") ?: 0
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    override fun isOffline() = NetworkUtils.isOffline(requireContext())

    override fun showPoorConnectionDialog() {
        // Built once and then reused, so repeated calls show the same dialog instance.
        if (poorConnectionDialog == null) {
            val builder = AlertDialog.Builder(requireActivity()).apply {
                setTitle(R.string.poor_connection_title)
                setMessage(R.string.poor_connection_message)
                setPositiveButton(R.string.close, null)
            }

            poorConnectionDialog = builder.create()
        }

        poorConnectionDialog?.show()
    }

    override fun showProgressDialog() {
        if (progressDialog == null) {
            val builder =
                AlertDialog.Builder(requireActivity()).apply {
                    setView(R.layout.dialog_progress)
                    // Not cancelable, so only hideProgressDialog or onDestroyView closes it.
                    setCancelable(false)
                }

            progressDialog = builder.create()
        }

        progressDialog?.show()
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun showPleaseWaitDialog(message: String) {
        // When a dialog is already registered under the tag, that instance is reused and the new
        // message is not applied to it.
        val dialog = (childFragmentManager.findFragmentByTag(PLEASE_WAIT_DIALOG) as PleaseWaitDialog?)
            ?: PleaseWaitDialog(message)

        if (!dialog.isVisible && !dialog.isAdded) {
            dialog.show(childFragmentManager, PLEASE_WAIT_DIALOG)
        }
    }

    override fun hidePleaseWaitDialog() {
        try {
            (childFragmentManager.findFragmentByTag(PLEASE_WAIT_DIALOG) as PleaseWaitDialog?)?.dismissAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.e(PLEASE_WAIT_DIALOG, e.localizedMessage ?: "PleaseWaitDialog Error")
        }
    }

    override fun showSubmittingDialog() {
        val dialog = (childFragmentManager.findFragmentByTag(SUBMITTING_DIALOG) as SubmittingDialog?)
            ?: SubmittingDialog()

        if (!dialog.isVisible && !dialog.isAdded) {
            dialog.show(childFragmentManager, SUBMITTING_DIALOG)
        }
    }

    override fun hideSubmittingDialog() {
        (childFragmentManager.findFragmentByTag(SUBMITTING_DIALOG) as SubmittingDialog?)?.dismissAllowingStateLoss()
    }

    override fun showUpdatingDialog() {
        val dialog = (childFragmentManager.findFragmentByTag(UPDATING_DIALOG) as UpdatingDialog?)
            ?: UpdatingDialog()

        // The update dialog toggles: if it is already added or visible this call dismisses it,
        // otherwise it shows it.
        if (dialog.isVisible || dialog.isAdded) {
            dialog.dismiss()
        } else {
            dialog.show(childFragmentManager, UPDATING_DIALOG)
        }
    }

    override fun hideUpdatingDialog() {
        (childFragmentManager.findFragmentByTag(UPDATING_DIALOG) as UpdatingDialog?)?.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false lets the fragment manager attach the returned root itself.
        return inflate(inflater, container, false)
            .apply { binding = this }
            .root
    }

    override fun onDestroyView() {
        // Dismissed before super.onDestroyView so the dialog does not outlive the fragment's view;
        // binding is cleared only after super returns.
        progressDialog?.dismiss()

        super.onDestroyView()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Only a disposed container is replaced, so subscriptions added before the fragment
        // resumes are kept.
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
        }
    }
}
