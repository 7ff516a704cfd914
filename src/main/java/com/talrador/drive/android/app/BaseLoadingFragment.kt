/*
 * Base for fragments that inflate a view binding through the function passed to the constructor,
 * and that share dialog and subscription handling. The WaitDialogHost callbacks drive two kinds of
 * dialog: a tagged MessageDialogFragment shown by showPleaseWaitDialog and removed by onShown, and
 * AlertDialogs built on first use for a progress view and a warning. onDestroyView dismisses the
 * AlertDialogs before the binding is dropped. onResume replaces the disposable container if a
 * subclass has disposed it.
 */
package com.talrador.drive.android.app

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talrador.drive.android.app.views.MessageDialogFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * binding is set only between onCreateView and onDestroyView, so it is null outside that
 * window.
 */
abstract class BaseLoadingFragment<VB: ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB): Fragment(), WaitDialogHost {

    private var loadingDialog: AlertDialog? = null
    private var alertDialog: AlertDialog? = null
    var binding: VB? = null
        private set
    protected var disposables = CompositeDisposable()
        private set

    override fun showPleaseWaitDialog(message:String) {
        // Reuses a dialog already registered under the tag, so a repeated call while one is
        // attached returns without showing a second copy; in that case the new message is not
        // applied.
        val dialog = (childFragmentManager.findFragmentByTag("PleaseWaitDialog") as MessageDialogFragment?)?: MessageDialogFragment(message)
        if (dialog.isVisible || dialog.isAdded){
            return
        } else {
            dialog.show(childFragmentManager, "PleaseWaitDialog")
        }
    }

    override fun dismissPleaseWaitDialog() {
        // Built once per instance and reused on later calls; setCancelable(false) keeps a back
        // press from closing the progress view.
        if (loadingDialog == null) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setView(R.layout.progress_dialog)
            builder.setCancelable(false)
            loadingDialog = builder.create()
        }
        loadingDialog?.show()
    }

    override fun onHidden() {
        loadingDialog?.dismiss()
    }

    override fun onReset() {
        if (alertDialog == null) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(R.string.warning)
            builder.setMessage(R.string.change_station)
            builder.setPositiveButton(R.string.skip, null)
            alertDialog = builder.create()
        }
        alertDialog?.show()
    }

    fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform's status_bar_height dimension by name; the result is 0 when the
        // fragment has no activity or the lookup yields identifier 0.
        val resourceId =
            activity?.resources?.getIdentifier("status_bar_height", "dimen", "android")
                ?: 0
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    override fun onShown() {
        // dismissAllowingStateLoss lets this run after the state has been saved; an
        // IllegalStateException from the fragment manager is logged instead of crashing.
        try {
            childFragmentManager.findFragmentByTag("PleaseWaitDialog")?.run {
                (this as MessageDialogFragment).dismissAllowingStateLoss()
            }
        } catch (e: IllegalStateException){
            Log.e("PleaseWaitDialog", e.localizedMessage ?: "PleaseWaitDialog Error")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = inflate(inflater,container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialogs from outliving the view's window. alertDialog is
        // cleared so the next onReset builds it again, while loadingDialog is kept for reuse.
        loadingDialog?.dismiss()
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Once disposed, a CompositeDisposable disposes anything later added to it, so a fresh one
        // is swapped in before subclasses add subscriptions again.
        if (disposables.isDisposed){
            disposables = CompositeDisposable()
        }
    }
}
