/*
 * Shows the ID scan help sheet through BaseFragment, using IdScanHelpInflater for its binding. A
 * debounced click on the close button dismisses the sheet.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.databinding.BottomsheetIdScanHelpBinding

class IdScanHelpBottomSheetFragment : BaseFragment<BottomsheetIdScanHelpBinding>(IdScanHelpInflater) {
    companion object IdScanHelpCompanion {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is read as nullable, and the button is passed to setDebouncedClick without a
        // null check.
        val button = binding?.closeButton
        ViewUtils.setDebouncedClick(button) {
            // Clicking the action button calls dismiss() on this fragment.
            dismissFromButton(this)
        }
    }

    private fun dismissFromButton(fragment: IdScanHelpBottomSheetFragment) {
        fragment.dismiss()
    }
}
