/*
 * Wraps the ImageText layout as a label whose text can be set and whose look switches between an
 * active-checkpoint style and a white highlighted style. The layout is inflated in init, so
 * binding can be used once the constructor returns. Whichever style method ran last decides the
 * look.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import app.binding.ImageTextBinding

/**
 * Unlike the sibling views, attrs has no default value, so code that creates this view must pass a
 * value or null.
 */
class LabelInformationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    lateinit var binding: ImageTextBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = ImageTextBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
    }

    /**
     * Sets text color, icon tint and background together, so it fully undoes setDisabledStyle.
     */
    fun setEnabledStyle() {
        binding.label.setTextColor(ContextCompat.getColorStateList(context, R.color.activeCheckpoint))
        // This tints the icon's background, not the image drawable inside it.
        binding.icon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.activeCheckpoint)

        binding.container.background = ContextCompat.getDrawable(context, R.drawable.label_information_background)
    }

    /**
     * Mirrors setEnabledStyle: it replaces the same three properties, so the two styles can be
     * switched in either order.
     */
    fun setDisabledStyle() {
        binding.label.setTextColor(ContextCompat.getColorStateList(context, R.color.whiteColor))
        binding.icon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.whiteColor)

        binding.container.background = ContextCompat.getDrawable(context, R.drawable.label_highlighted_background)
    }

    /**
     * Changes only the text; the current style is kept.
     */
    fun setStopIdentifierLabel(label: String) {
        binding.label.text = label
    }
}
