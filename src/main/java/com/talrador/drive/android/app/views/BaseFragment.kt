/*
 * A base for bottom-sheet fragments. It inflates the subclass's view binding in onCreateView,
 * clears it in onDestroyView, and builds a themed BottomSheetDialog that expands each time it is
 * shown. Child dialog fragments are looked up by tag before being shown or dismissed, so repeated
 * calls reuse the one already added. Two AlertDialogs are built on first use and kept for reuse.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.WaitDialogHost
import com.talrador.drive.android.app.home.HomeFragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(
  private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment(), WaitDialogHost {
  /**
   * Null outside the view lifecycle, so callers must handle null. Subclasses read it both as
   * binding and as getBinding(), so the property's own getter takes another JVM name.
   */
  @get:JvmName("bindingOrNull")
  var binding: VB? = null
    /**
     * Only onCreateView and onDestroyView assign it, so subclasses see the inflated binding while
     * a view exists and null otherwise.
     */
    private set
  private var progressDialog: AlertDialog? = null
  private var errorDialog: AlertDialog? = null

  fun getBinding() = binding

  /** Closes the sheet, also after the state has been saved. */
  fun dismissSheet() {
    // When the fragment is not added to a manager, the call does nothing.
    if (isAdded) {
      dismissAllowingStateLoss()
    }
  }

  // region - SUBMITTING DIALOG

  open fun showSubmittingDialog() {
    // Looking up the tag first means a second call finds the dialog already added and does not
    // create another.
    var dialogFragment = childFragmentManager.findFragmentByTag("SubmittingDialog") as SubmittingDialog?
    if (dialogFragment == null) {
      dialogFragment = SubmittingDialog()
    }

    // A dialog that is added but not yet visible, because its show transaction is pending, is not
    // shown a second time.
    if (!dialogFragment.isVisible && !dialogFragment.isAdded) {
      dialogFragment.show(childFragmentManager, "SubmittingDialog")
    }
  }

  open fun hideSubmittingDialog() {
    // If no fragment is found under the tag, or it is neither visible nor added, nothing happens.
    val dialogFragment = childFragmentManager.findFragmentByTag("SubmittingDialog") as SubmittingDialog?
    if (dialogFragment?.isVisible == true || dialogFragment?.isAdded == true) {
      dialogFragment?.dismissAllowingStateLoss()
    }
  }


  // endregion SUBMITTING DIALOG

  // region WAIT DIALOG
  override fun getTheme(): Int = R.style.BottomSheetDialogTheme

  override fun onShown() {
    // The && binds tighter than ||, so the test reads as (found and visible) or added.
    val dialogFragment = childFragmentManager.findFragmentByTag("PleaseWaitDialog") as PleaseWaitDialog?
    if (dialogFragment != null && dialogFragment.isVisible || dialogFragment?.isAdded == true) {
      dialogFragment?.dismissAllowingStateLoss()
    }
  }

  override fun onHidden() {
    progressDialog?.dismiss()
  }

  override fun onReset() {
    // Built once and reused, like the progress dialog.
    if (errorDialog == null) {
      // requireActivity throws when the fragment is not attached to an activity.
      errorDialog = AlertDialog.Builder(requireActivity())
        .setTitle(R.string.Error)
        .setMessage(R.string.status_code_1)
        .setPositiveButton(R.string.OK, null)
        .create()
    }
    errorDialog?.show()
  }

  override fun showPleaseWaitDialog(message: String) {
    var dialogFragment = childFragmentManager.findFragmentByTag("PleaseWaitDialog") as PleaseWaitDialog?
    if (dialogFragment == null) {
      dialogFragment = PleaseWaitDialog(message)
    }

    if (!dialogFragment.isVisible && !dialogFragment.isAdded) {
      dialogFragment.show(childFragmentManager, "PleaseWaitDialog")
    }
  }

  override fun dismissPleaseWaitDialog() {
    if (progressDialog == null) {
      progressDialog = AlertDialog.Builder(
        requireActivity()
      )
        .setView(
          R.layout.progress_dialog
        )
        .setCancelable(false)
        .create()
    }
    progressDialog?.show()
  }

  private fun expandBottomSheet(di: DialogInterface) {
    // This listener is only set on the BottomSheetDialog built in onCreateDialog, so the cast
    // holds.
    val d = (di as BottomSheetDialog)
    val bottomSheet =
      d.findViewById<View>(
        com.google.android.material.R.id.design_bottom_sheet
      ) as FrameLayout
    val behavior = BottomSheetBehavior.from(
      bottomSheet
    )
    // Without this, the sheet would open at its peek height rather than fully expanded.
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)

    // This reads the overridden getTheme, so a subclass that overrides getTheme changes the
    // dialog's style.
    val theme: Int = this.theme

    val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
    bottomSheetDialog.setOnShowListener { dialog -> expandBottomSheet(dialog) }

    return bottomSheetDialog
  }

  // endregion WAIT DIALOG

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Passing false makes the fragment framework attach the returned root itself.
    binding = inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    // After this, binding reads return null, and the cached progress dialog is closed together
    // with the view.
    progressDialog?.dismiss()
    binding = null
    super.onDestroyView()
  }

  // region - HELPERS
  fun findHomeFragment(): HomeFragment? {
    // This returns the first HomeFragment among this fragment's siblings, or null if there is
    // none.
    val fragmentList = parentFragmentManager.fragments
    for (fragment in fragmentList) {
      if (fragment !is HomeFragment) {
        continue
      }
      return fragment
    }

    return null
  }

  fun hideKeyboard() {
    // With no activity, or no input service, nothing is hidden.
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    //Find the currently focused view, so we can grab the correct window token from it.
    if (imm != null) {
      activity?.window?.currentFocus?.let {
        val view = it
        val windowToken = view.windowToken
        // The keyboard is hidden only when a focused view has a window token and the input method
        // is accepting text.
        if (windowToken != null && imm.isAcceptingText) imm.hideSoftInputFromWindow(
          windowToken,
          0
        )
      }
    }
  }
  // endregion HELPERS

}
