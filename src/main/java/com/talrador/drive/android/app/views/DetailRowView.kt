/*
 * Shows one package's details in a bordered row, with the description, dimensions, quantity and
 * weight each in its own text view of the inflated GuidelineBinding layout. The setters are
 * independent and can be called in any order after construction.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.GuidelineBinding
import com.talrador.drive.android.app.R

class DetailRowView constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    lateinit var binding: GuidelineBinding

    init {
        // The border is the row's own background, so it stays under whatever the inflated layout
        // shows.
        background = AppCompatResources.getDrawable(context, R.drawable.bottom_border)
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = GuidelineBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setDescription(description: String?) {
        binding.titleText.apply {
            // Null or empty hides the title; otherwise it is shown in primary dark blue.
            if (description.isNullOrEmpty()) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                text = description
                setTextColor(ContextCompat.getColor(context, R.color.primary_dark_blue))
            }
        }
    }

    fun setDimensions(dimensions: String) {
        binding.subtitleText.text = dimensions
    }

    fun setQuantity(quantity: String) {
        binding.captionText.text = quantity
    }

    fun setWeight(weight: String) {
        // "-" is treated as no weight and shown bare. Any other value goes through
        // package_parcel_weight_format, so "2" appears inside that formatted string rather than on
        // its own.
        binding.footerText.text = if (weight == "-") weight else context.getString(
            R.string.package_parcel_weight_format,
            weight
        )
    }
}
