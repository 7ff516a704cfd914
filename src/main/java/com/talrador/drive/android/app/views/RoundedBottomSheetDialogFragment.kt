/*
 * Base class for bottom-sheet dialog fragments that inflate a view binding and open fully
 * expanded, and that supply BaseView's progress, please-wait, updating, submitting and
 * poor-connection dialogs. A subclass passes in its binding's inflate function. onCreateView
 * stores the result in binding and onDestroyView clears it, so binding is non-null only between
 * those two calls. The progress and poor-connection dialogs are AlertDialogs built on first use
 * and kept in fields. The other three are child fragments looked up by tag, so a repeated show
 * call finds the one already added instead of stacking a second.
 */
package com.talrador.drive.android.app.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrador.drive.android.app.BaseView
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.utils.NetworkUtils

/**
 * The inflate function is called with attachToParent set to false, because the fragment attaches
 * the returned root itself.
 */
open class RoundedBottomSheetDialogFragment<VB : ViewBinding>(
        private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BottomSheetDialogFragment(),
        BaseView {

    /**
     * Subclasses read this through safe calls because it is null before onCreateView and after
     * onDestroyView.
     */
    var binding: VB? = null
        private set

    // used for removing loading spinners instantly if the user leaves.
    private var progressDialog: AlertDialog? = null

    /**
     * Built on the first showPoorConnectionDialog call and reused after that.
     */
    private var poorConnectionDialog: AlertDialog? = null

    /**
     * Runs from the show listener, because the sheet container looked up by design_bottom_sheet is
     * read only after the dialog is shown. Setting STATE_EXPANDED skips the collapsed peek height.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface?) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The super result is thrown away. A new BottomSheetDialog with this class's theme is
        // returned so the expanding show listener can be attached.
        super.onCreateDialog(savedInstanceState)
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        return dialog
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping binding here keeps the inflated views from being held after the view is destroyed.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        binding = null
        super.onDestroyView()
    }

    override fun showProgressDialog() {
        // Created once as a non-cancelable dialog, so back or an outside tap cannot close it. Only
        // hideProgressDialog or onDestroyView closes it.
        if (progressDialog == null) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setView(R.layout.dialog_progress)
            builder.setCancelable(false)
            progressDialog = builder.create()
        }

        progressDialog?.show()
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun showPleaseWaitDialog(message: String) {
        // A dialog that is already added stays up. The message is used only when a new dialog is
        // created.
        val dialog = childFragmentManager.findFragmentByTag("PleaseWaitDialog") as? PleaseWaitDialog
                        ?: PleaseWaitDialog(message)

        if (!dialog.isVisible && !dialog.isAdded) {
            dialog.show(childFragmentManager, "PleaseWaitDialog")
        }
    }

    override fun hidePleaseWaitDialog() {
        val dialog = childFragmentManager.findFragmentByTag("PleaseWaitDialog") as? PleaseWaitDialog
        // Checking isAdded as well catches a dialog that was shown but is not yet visible.
        // dismissAllowingStateLoss lets this run even after state has been saved.
        if (dialog != null && (dialog.isVisible || dialog.isAdded)) {
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun showPoorConnectionDialog() {
        if (poorConnectionDialog == null) {
            val builder = AlertDialog.Builder(requireActivity())

            builder.setTitle(R.string.poor_connection_title)
            builder.setMessage(R.string.poor_connection_message)
            builder.setPositiveButton(R.string.close, null)

            poorConnectionDialog = builder.create()
        }

        poorConnectionDialog?.show()
    }

    override fun showUpdatingDialog() {
        val dialog = childFragmentManager.findFragmentByTag("UpdatingDialog") as? UpdatingDialog ?: UpdatingDialog()

        // Unlike the other show methods, a call made while the updating dialog is already added
        // dismisses it, so two calls in a row open it and then close it.
        if (!dialog.isVisible && !dialog.isAdded) {
            dialog.show(childFragmentManager, "UpdatingDialog")
        } else {
            dialog.dismiss()
        }
    }

    override fun hideUpdatingDialog() {
        val dialog = childFragmentManager.findFragmentByTag("UpdatingDialog") as? UpdatingDialog
        if (dialog != null && (dialog.isVisible || dialog.isAdded)) {
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun showSubmittingDialog() {
        val dialog = childFragmentManager.findFragmentByTag("SubmittingDialog") as? SubmittingDialog ?: SubmittingDialog()
        if (!dialog.isVisible && !dialog.isAdded) {
            dialog.show(childFragmentManager, "SubmittingDialog")
        }
    }

    override fun hideSubmittingDialog() {
        val dialog = childFragmentManager.findFragmentByTag("SubmittingDialog") as? SubmittingDialog
        if (dialog != null && (dialog.isVisible || dialog.isAdded)) {
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun isOffline(): Boolean {
        return NetworkUtils.isOffline(requireContext())
    }

    /**
     * Returns the first HomeFragment among the fragments held by the manager that owns this sheet,
     * or null if there is none.
     */
    val homeFragment: HomeFragment?
        get() {
            for (fragment in parentFragmentManager.fragments) {
                if (fragment is HomeFragment) {
                    return fragment
                }
            }

            return null
        }

    fun hideSoftKeyBoard() {

        // Returns without doing anything when there is no activity, no input service or no focused
        // view with a window token. The keyboard is hidden only while an editor is taking text.
        val imm = activity
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        val binder = activity?.window?.currentFocus?.windowToken ?: return

        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(binder, 0)
        }
    }
}
