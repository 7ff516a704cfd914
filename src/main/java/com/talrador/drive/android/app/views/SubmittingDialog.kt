/*
 * Dialog fragment that inflates the submitting_dialog layout over a transparent style and cannot
 * be dismissed by the user.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talrador.drive.android.app.R

class SubmittingDialog: DialogFragment() {
  lateinit var root: View

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style is set in onCreate, before the dialog is built, so that the TransparentDialog
    // theme applies to it.
    setStyle(STYLE_NORMAL, R.style.TransparentDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    root = inflater.inflate(R.layout.submitting_dialog, container, false)
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val dialog = dialog
    // Cancel is turned off on the Dialog itself. Back presses and outside taps do nothing, and the
    // dialog stays until code dismisses it.
    dialog?.setCancelable(false)
  }

  companion object
}
