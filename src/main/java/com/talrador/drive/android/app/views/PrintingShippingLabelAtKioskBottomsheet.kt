/*
 * A bottom sheet with a tappable icon that acts as a checkbox and a confirm button. Tapping the
 * icon flips the local `selected` flag and swaps the icon's background. Confirming calls
 * `setDropOffPrompt` on the injected preferences only while the flag is set, and then always
 * dismisses.
 */
package com.talrador.drive.android.app.views

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LinearActionsBinding
import javax.inject.Inject

@AndroidEntryPoint
class PrintingShippingLabelAtKioskBottomsheet:PrintingShippingLabelAtKioskBottomsheetBase(LinearActionsBinding::inflate){

    @Inject
    lateinit var preferenceStore: DriverPreferences

    private var selected = false

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        binding?.actionButton?.setOnClickListener(::onConfirmClick)
        binding?.iconImage?.setOnClickListener(::toggleSelection)
    }

    private fun toggleSelection(v:View){
        selected = !selected
        if(selected){
            // The cast requires `background_label_policy_checked` to be a layer-list, and layer 1
            // must exist for the tint on the next line.
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.background_label_policy_checked) as LayerDrawable
            DrawableCompat.setTint(drawable.getDrawable(1), ContextCompat.getColor(requireContext(), R.color.color_primary))
            v.background = drawable
        }else{
            v.setBackgroundResource(R.drawable.background_label_policy)
        }
    }

    private fun onConfirmClick(v:View){
        // If the icon is left unchecked, or was tapped an even number of times, nothing is stored.
        if (selected){
            preferenceStore.setDropOffPrompt()
        }
        dismiss()
    }

    companion object
}
