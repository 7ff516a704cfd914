/*
 * Shows an instant-pay failure message with one action button. showFailure maps the FailureType to
 * a pair of string resources and styles them through createStyledText. It then attaches the button
 * listener and fades in the actions container. The subtitle view receives the heading-styled text,
 * and the title view receives the body-styled text.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ButtonTextsBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.utils.CustomTypefaceSpan

class InstantPayFailureView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var binding: ButtonTextsBinding

    init {
        initBinding()
    }

    /**
     * Builds a span stack over the whole text: a text appearance, a colour and a custom typeface.
     * Headings use semibold, headline_04_regular and grey3; body text uses medium,
     * paragraph_01_semibold and grey14White. The typeface is loaded from assets on every call.
     */
    private fun createStyledText(text: String, isTitle: Boolean): SpannableString {
        val spannable = SpannableString(text)
        val typeface: Typeface

        if (isTitle) {
            typeface = Typeface.createFromAsset(context.assets, "font/figtree_semibold_font.otf")
        } else {
            typeface = Typeface.createFromAsset(context.assets, "font/figtree_medium_font.otf")
        }

        if (isTitle) {
            spannable.setSpan(
                TextAppearanceSpan(context, R.style.headline_04_regular),
                0, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannable.setSpan(
                TextAppearanceSpan(context, R.style.paragraph_01_semibold),
                0, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (isTitle) {
            val color = ContextCompat.getColor(context, R.color.grey3)
            spannable.setSpan(
                ForegroundColorSpan(color),
                0, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val color = ContextCompat.getColor(context, R.color.grey14White)
            spannable.setSpan(
                ForegroundColorSpan(color),
                0, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Added last, after the appearance span, so the asset typeface is applied on top of the
        // style's settings.
        spannable.setSpan(
            CustomTypefaceSpan(typeface),
            0, spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Inflates without attaching and then adds the root, so the layout becomes this view's only
     * child.
     */
    private fun initBinding() {
        binding = ButtonTextsBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
    }

    private fun setConnectionText() {
        binding.subtitle.text = createStyledText(context.getString(R.string.instant_pay_title_unavailable), true)
        binding.title.text = createStyledText(context.getString(R.string.instant_pay_connection_error), false)
    }

    private fun setUnavailableText() {
        binding.subtitle.text = createStyledText(context.getString(R.string.instant_pay_insufficient), true)
        binding.title.text = createStyledText(context.getString(R.string.instant_pay_sufficient), false)
    }

    private fun setUnknownText() {
        binding.subtitle.text = createStyledText(context.getString(R.string.instant_pay_title), true)
        binding.title.text = createStyledText(context.getString(R.string.instant_pay_unknown), false)
    }

    private fun setMenuOnClickListener(listener: View.OnClickListener) {
        binding.button.setOnClickListener(listener)
    }

    /**
     * The when covers all three FailureType values, so adding a value requires a new branch here.
     */
    private fun setViewType(type: FailureType) {
        when (type) {
            FailureType.UNAVAILABLE -> setUnavailableText()
            FailureType.CONNECTION -> setConnectionText()
            FailureType.UNKNOWN -> setUnknownText()
        }
    }

    /**
     * The transition begins before the visibility change, which lets the actions fade in rather
     * than appear at once.
     */
    fun showFailure(type: FailureType, listener: View.OnClickListener) {
        setViewType(type)
        setMenuOnClickListener(listener)
        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        binding.actions.visibility = View.VISIBLE
    }

    /**
     * Selects which pair of messages showFailure displays.
     */
    enum class FailureType {
        UNAVAILABLE, CONNECTION, UNKNOWN
    }
}
