/*
 * Shows a bottom sheet with a custom-drawn checkbox and a confirm button. Each tap on the checkbox
 * flips `labelToggled` and swaps the checkbox background. Confirming records the skip-prompt
 * preference only when the box is checked, then dismisses the sheet.
 */
package com.talrador.drive.android.app.views

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.databinding.BottomsheetPrintingLabelBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BottomSheetPrintingLabel : HiltBottomSheetPrintingLabel<BottomsheetPrintingLabelBinding>(BottomsheetPrintingLabelBinding::inflate) {
    @Inject
    lateinit var preferenceStore: LocalStore
    /**
     * Starts unchecked each time the fragment is created. It is not loaded from `preferenceStore`.
     */
    private var labelToggled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.gotItButton?.setOnClickListener { onConfirmClicked(it) }
        binding?.checkBox?.setOnClickListener { onToggleClicked(it) }
    }

    private fun onToggleClicked(view: View) {
        labelToggled = !labelToggled
        if (labelToggled) {
            // The cast requires the checked resource to be a layer list. The layer at index 1 is
            // tinted with the primary content colour before it is shown.
            val background = ContextCompat.getDrawable(requireContext(), R.drawable.interactive_global_checkbox_focused_checked) as LayerDrawable
            val checkIcon = background.getDrawable(1)
            val color = ContextCompat.getColor(requireContext(), R.color.semantic_contentGlobalPrimary)
            DrawableCompat.setTint(checkIcon, color)
            view.background = background
        } else {
            view.setBackgroundResource(R.drawable.interactive_global_checkbox_focused_unchecked)
        }
    }

    private fun onConfirmClicked(view: View) {
        // Leaving the box unchecked does not clear the preference here. It only skips setting it.
        if (labelToggled) {
            preferenceStore.setSkipPrompt()
        }
        dismissSheet()
    }

    companion object
}
