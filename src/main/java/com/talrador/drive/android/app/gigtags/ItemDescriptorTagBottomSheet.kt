/*
 * Shows a bottom sheet whose Compose content is a TagChip built from a name. newInstance stores
 * the name in the fragment arguments, which survive re-creation. onViewCreated reads it back and
 * passes it on.
 */
package com.talrador.drive.android.app.gigtags

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.databinding.BottomsheetItemDescriptorTagBinding
import com.talrador.drive.android.app.views.BaseBottomSheetFragment2

class ItemDescriptorTagBottomSheet : BaseBottomSheetFragment2<BottomsheetItemDescriptorTagBinding>(BottomsheetItemDescriptorTagBinding::inflate) {

    companion object {
        private const val KEY_NAME = "ItemDescriptorTagBottomSheet.Name"

        fun newInstance(name: String): ItemDescriptorTagBottomSheet {
            return ItemDescriptorTagBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(KEY_NAME, name)
                }
            }
        }
    }

    /**
     * Handed to TagChip, calling this closes the sheet.
     */
    private val onDismiss = {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to an empty name.
        val name = arguments?.getString(KEY_NAME) ?: ""
        // If the binding is null, no content is set.
        binding?.composeView?.setContent {
            TagChip(name, onDismiss)
        }
    }
}
