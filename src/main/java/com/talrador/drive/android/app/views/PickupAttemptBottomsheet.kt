/*
 * Bottom sheet that can show a prompt and lets the driver tick a box before confirming.
 * newInstance stores the prompt flag in the arguments Bundle, and onViewCreated reads it back and
 * wires the got-it button and the checkbox. Each tap on the checkbox switches its background
 * between a green-tinted check and a plain rounded rectangle. Confirming while it is ticked
 * records setCollectAttemptPrompt in DriverPreferences.
 */
package com.talrador.drive.android.app.views

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.databinding.BottomsheetPickupAttemptBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PickupAttemptBottomsheet : PickupAttemptBottomsheetBase<BottomsheetPickupAttemptBinding>(
 PickupAttemptBottomsheetInflater
) {
 private var prompt: Boolean = false

 @Inject
 lateinit var preferenceStore: DriverPreferences

 /**
  * Checkbox state; it starts false, flips on each tap and is read on confirm.
  */
 private var selected: Boolean = false

 override fun onViewCreated(
  view: View,
  savedInstanceState: Bundle?
 ) {
  super.onViewCreated(
   view,
   savedInstanceState
  )
  // If the arguments or the key are missing, the flag falls back to false and the prompt stays
  // hidden.
  prompt = arguments?.getBoolean(
   ARG_PROMPT,
   false
  ) ?: false

  binding?.promptContainer?.visibility = if (prompt) View.VISIBLE else View.GONE
  binding?.gotItButton?.setOnClickListener { view -> view.onConfirmClick() }
  binding?.checkBox?.setOnClickListener { view -> view.toggleSelection() }
 }

 private fun View.toggleSelection() {
  selected = !selected
  if (selected) {
   background = (ContextCompat.getDrawable(
    requireContext(),
    R.drawable.ic_check_rounded_square
   ) as LayerDrawable).apply {
    // Tints layer 1 of the layer list green, so ic_check_rounded_square must have at least two
    // layers.
    DrawableCompat.setTint(
     getDrawable(1),
     ContextCompat.getColor(
      requireContext(),
      R.color.green
     )
    )
   }
  } else setBackgroundResource(R.drawable.round_rectangle_24)
 }

 private fun View.onConfirmClick() {
  // The preference is written only when selected; dismiss runs in either case.
  if (selected) preferenceStore.setCollectAttemptPrompt()
  dismiss()
 }

 companion object {
  /**
   * Keeps the flag in the arguments rather than a field, so it survives when the fragment is
   * re-created.
   */
  fun newInstance(prompt: Boolean): PickupAttemptBottomsheet {
   return PickupAttemptBottomsheet().apply {
    arguments = Bundle().apply { putBoolean(
     ARG_PROMPT,
     prompt
    ) }
   }
  }

  const val ARG_PROMPT = "PickupAttemptBottomSheet.Prompt"
 }
}
