/*
 * Draws a rounded card with a title, a subtitle and a tinted icon, styled as alert, warning or
 * info. The card inflates its layout in init, so binding is ready before either setter runs.
 * setAlert works out the style from whether an address is given. showAlert takes the style
 * explicitly and leaves the subtitle's visibility as it was.
 */
package com.talrador.drive.android.app.views.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import app.binding.IconTitleBinding

class SupportAlertView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : RelativeLayout(context, attributes) {

    enum class Type {
        ALERT,
        WARNING,
        INFO
    }

    /**
     * Assigned during construction, so it is set before any caller can reach it.
     */
    lateinit var binding: IconTitleBinding

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.corner_r18_color_surface)
        initBinding()
    }

    private fun initBinding() {
        binding = IconTitleBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setAlert(alert: String, address: String? = "") {
        // For example, setAlert("x") or setAlert("x", null) gives ALERT, while setAlert("x", "y")
        // gives INFO; setAlert never yields WARNING.
        val type = if (address.orEmpty().isEmpty()) Type.ALERT else Type.INFO
        // The subtitle text is written even for ALERT, where it is then hidden.
        binding.subtitleText.text = address
        binding.titleText.text = alert
        binding.subtitleText.visibility = if (type == Type.ALERT) View.GONE else View.VISIBLE

        val bgRes = if (type == Type.ALERT) R.drawable.assignment_alert_card_bg else R.drawable.assignment_tag_card_bg
        val iconTintRes = if (type == Type.ALERT) R.color.colorErrorAlert else R.color.information_main
        binding.root.background = ContextCompat.getDrawable(context, bgRes)
        binding.icon.imageTintList = ContextCompat.getColorStateList(context, iconTintRes)
    }

    /**
     * Unlike setAlert, this never changes the subtitle's visibility, so a subtitle hidden by an
     * earlier setAlert stays hidden here.
     */
    fun showAlert(alert: String, caption: String?, type: Type) {
        binding.titleText.text = alert
        binding.subtitleText.text = caption

        val bgRes = when (type) {
            Type.ALERT -> R.drawable.assignment_alert_card_bg
            Type.WARNING -> R.drawable.assignment_warning_card_bg
            Type.INFO -> R.drawable.assignment_tag_card_bg
        }
        val iconTintRes = when (type) {
            Type.ALERT -> R.color.colorErrorAlert
            Type.WARNING -> R.color.warning_main
            Type.INFO -> R.color.information_main
        }
        binding.root.background = ContextCompat.getDrawable(context, bgRes)
        binding.icon.imageTintList = ContextCompat.getColorStateList(context, iconTintRes)
    }
}
