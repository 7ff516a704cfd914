/*
 * Lays out the content of a support dialog: one alert card, a body, a caption, a footer title and
 * up to four buttons, all inside a padded vertical container. The layout is inflated once during
 * construction. Each setter makes its view visible and never hides one. The nullable text setters
 * ignore null or empty input, so a view not set keeps its layout default. Calls can come in any
 * order, but a later call on the same view overwrites the earlier one.
 */
package com.talrador.drive.android.app.views.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.binding.SupportAlertBinding
import com.talrador.drive.android.app.utils.ViewUtils

class SupportContentView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : LinearLayoutCompat(context, attributes) {

    lateinit var binding: SupportAlertBinding

    init {
        initViews()
    }

    private fun initViews() {
        binding = SupportAlertBinding.inflate(LayoutInflater.from(context), this, false)
        // 16 dp is converted to pixels for the screen's density and applied to all four sides.
        val padding = ViewUtils.dpToPx(context, 16f)
        setPadding(padding, padding, padding, padding)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    /**
     * addAlert and addMessageAlert fill the same alertView, so whichever runs last decides its
     * text and style.
     */
    fun addAlert(alert: String?, caption: String?, type: SupportAlertView.Type) {
        if (alert.isNullOrEmpty()) {
            return
        }
        binding.alertView.apply {
            isVisible = true
            showAlert(alert, caption, type)
        }
    }

    fun addMessageAlert(alert: String?, senderName: String?, address: String?) {
        if (alert.isNullOrEmpty()) {
            return
        }
        val alertView = binding.alertView
        // With neither sender nor address, setAlert uses its default empty address, which gives
        // ALERT style with the subtitle hidden.
        if (senderName.isNullOrEmpty() && address.isNullOrEmpty()) {
            alertView.isVisible = true
            alertView.setAlert(alert)
        } else {
            alertView.isVisible = true
            // The placeholder match is case-sensitive, and a null sender removes it. For example,
            // "{{sender_name}} sent a note" with sender null and address "y" becomes " sent a
            // note" in INFO style. With a sender but a null address, the style is ALERT.
            alertView.setAlert(
                alert = alert.replace(
                    oldValue = "{{sender_name}}",
                    newValue = senderName.orEmpty(),
                    ignoreCase = false
                ),
                address = address,
            )
        }
    }

    /**
     * Primary, secondary, tertiary and quaternary map to the positive, negative, neutral and close
     * buttons, and each call replaces that button's previous listener.
     */
    fun setPrimaryButton(buttonText: String, l: OnClickListener) {
        binding.positiveButton.apply {
            isVisible = true
            text = buttonText
            setOnClickListener(l)
        }
    }

    fun setSecondaryButton(buttonText: String, l: OnClickListener) {
        binding.negativeButton.apply {
            isVisible = true
            text = buttonText
            setOnClickListener(l)
        }
    }

    fun setTertiaryButton(buttonText: String, l: OnClickListener) {
        binding.neutralButton.apply {
            isVisible = true
            text = buttonText
            setOnClickListener(l)
        }
    }

    fun setQuaternaryButton(buttonText: String, l: OnClickListener) {
        binding.closeButton.apply {
            isVisible = true
            text = buttonText
            setOnClickListener(l)
        }
    }

    /**
     * The body goes into titleText, setCaption fills messageText, and setTitle fills footerText.
     */
    fun setBody(body: String?) {
        if (body.isNullOrEmpty()) {
            return
        }
        binding.titleText.apply {
            isVisible = true
            text = body
        }
    }

    fun setCaption(caption: String?) {
        if (caption.isNullOrEmpty()) {
            return
        }
        binding.messageText.apply {
            isVisible = true
            text = caption
        }
    }

    /**
     * Unlike setBody and setCaption, this shows the footer even for an empty title.
     */
    fun setTitle(title: String) {
        binding.footerText.apply {
            isVisible = true
            text = title
        }
    }
}
