/*
 * A card-style warning view whose card layout is its only child. Callers fill the title and
 * subtitle from string resources or plain text, and can tint the title for alerts.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import app.binding.CardBinding
import com.talrador.drive.android.app.utils.ViewUtils

class DriverLockWarningView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    lateinit var binding: CardBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // attachToRoot is false because the next line adds the root explicitly, exactly once.
        binding = CardBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setReason(
        @StringRes reasonId: Int,
    ) {
        val reasonText =
            ViewUtils.styledText(
                context,
                context.getString(reasonId),
                R.style.LargeBodyRegularTextStyle,
                R.color.greyTertiary,
                ViewUtils.FontEnum.FIGTREE_REGULAR,
            )
        // setWarningText writes the same subtitle view, so whichever of the two runs last decides
        // the text.
        binding.subtitleText.text = reasonText
    }

    fun setSubReason(
        @StringRes reasonId: Int,
    ) {
        binding.titleText.text = context.getString(reasonId)
        // This is the only place the title is made visible, and nothing in this view hides it
        // again.
        binding.titleText.visibility = View.VISIBLE
    }

    fun setWarningText(warning: String) {
        binding.subtitleText.text = warning
    }

    /** An alert shows its title in the alert colour. */
    fun setAlertType(alertType: AlertType) {
        // The colour is only ever set here and never restored.
        if (alertType == AlertType.ALERT) binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.alertDark))
    }

    companion object {
        enum class AlertType { ALERT }
    }
}
