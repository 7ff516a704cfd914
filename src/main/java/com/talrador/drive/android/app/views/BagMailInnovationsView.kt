/*
 * Provides a compact view that inflates its layout, adds the layout's root as a child and shows
 * the last four characters of a bag id in its label. applyLightStyle and applyDarkStyle recolor
 * the label text and the icon tint, and swap the container's background drawable.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.ViewBagMailInnovationsBinding

class BagMailInnovationsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    lateinit var binding: ViewBagMailInnovationsBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        // Inflating against this view without attaching lets the root take its layout params from
        // the parent; the next line then adds it.
        binding = ViewBagMailInnovationsBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun applyLightStyle() {
        binding.labelText.setTextColor(ContextCompat.getColorStateList(context, R.color.c200))
        binding.iconImage.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.c200))
        binding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.matte_layer_1))
    }

    fun applyDarkStyle() {
        binding.labelText.setTextColor(ContextCompat.getColorStateList(context, R.color.c100))
        binding.iconImage.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.c100))
        binding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.matte_layer_3))
    }

    fun setView(bagId: String) {
        // For example, "A1B2C3D4" shows as "C3D4"; an id shorter than four characters is shown
        // whole.
        binding.labelText.setText(bagId.takeLast(4))
    }
}
