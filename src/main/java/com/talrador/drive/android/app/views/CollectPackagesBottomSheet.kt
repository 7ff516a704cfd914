/*
 * Shows a bottom sheet whose prompt section is visible only when newInstance was given true, a
 * flag carried in the fragment arguments. onViewCreated reads that flag, then wires the checkbox
 * and confirm button. Each checkbox tap flips isChecked and swaps the checkbox background.
 * Confirming calls setCollectPackagesPrompt on the injected store only if the box is checked, then
 * dismisses.
 */
package com.talrador.drive.android.app.views

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.databinding.BottomsheetCollectPackagesBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CollectPackagesBottomSheet :
    HiltCollectPackagesBottomSheet<BottomsheetCollectPackagesBinding>(BottomsheetCollectPackagesBinding::inflate) {
    @Inject
    lateinit var preferenceStore: LocalStore
    /**
     * Starts false and is not written to the saved-state bundle.
     */
    private var isChecked = false
    private var showPrompt = false

    private fun toggleChecked(view: View) {
        isChecked = !isChecked
        if (isChecked) {
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkbox_checked_bg) as LayerDrawable

            val colorNo900 = ContextCompat.getColor(requireContext(), R.color.colorNo900)
            // Only layer index 1 is tinted, so the cast above expects a LayerDrawable with at
            // least two layers.
            DrawableCompat.setTint(drawable.getDrawable(1), colorNo900)

            view.background = drawable
        } else view.setBackgroundResource(R.drawable.ic_checkbox_unchecked_bg)
    }

    private fun onConfirmClicked(view: View) {
        // An unchecked confirm dismisses without touching the store.
        if (isChecked) preferenceStore.setCollectPackagesPrompt()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the key are missing, this falls back to false and the prompt stays
        // hidden.
        showPrompt = arguments?.getBoolean(KEY_PROMT, false) ?: false

        binding?.promptContainer?.isVisible = showPrompt
        binding?.gotItButton?.setOnClickListener(::onConfirmClicked)
        binding?.checkBox?.setOnClickListener(::toggleChecked)
    }

    companion object {
        private const val KEY_PROMT = "CollectPackagesBottomSheet.Prompt"

        /**
         * The flag travels in arguments, which Android restores when it recreates the fragment.
         */
        fun newInstance(prompt: Boolean): CollectPackagesBottomSheet {
            val bundle = Bundle().apply {
                putBoolean(KEY_PROMT, prompt)
            }
            val sheet = CollectPackagesBottomSheet()
            sheet.arguments = bundle
            return sheet
        }
    }
}
