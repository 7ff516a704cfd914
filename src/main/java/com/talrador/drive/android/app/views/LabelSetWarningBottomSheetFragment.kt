/*
 * Shows a bottom sheet with a got-it button and calls preferenceStore.setLabelSetPrompt whenever
 * the sheet is dismissed.
 */
package com.talrador.drive.android.app.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.databinding.BottomsheetLabelSetWarningBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LabelSetWarningBottomSheetFragment :
    LabelSetWarningHiltBase(BottomsheetLabelSetWarningBinding::inflate) {
    @Inject
    lateinit var preferenceStore: DriverPreferences

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    /**
     * The preference is written here rather than in the button handler, so it is also recorded
     * when the dialog is cancelled or closed without the button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        preferenceStore.setLabelSetPrompt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe calls make this a no-op if binding is null.
        binding?.gotItButton?.setOnClickListener {
            onCloseClicked(it)
        }
    }

    companion object {
        /**
         * Arguments are an empty Bundle.
         */
        fun newInstance() = LabelSetWarningBottomSheetFragment().apply {
            arguments = Bundle()
        }
    }
}
