/*
 * View helpers for screens: they convert dp to pixels, style backgrounds and text spans, and set
 * click listeners that drop repeat taps within 500 ms. Every click alias forwards to
 * setDebouncedClick, so they all behave the same.
 */
package com.talrador.drive.android.app.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

object ViewUtils {
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.getResources().getDisplayMetrics().density
        // Rounds to the nearest pixel: 16 dp at density 2.75 is 44.0, giving 44; 10 dp gives 27.5,
        // giving 28.
        return (dp * density).roundToInt()
    }


    fun replaceEscapedNewlines(enteredString: String): String {
        // Turns the two characters backslash and n, as typed or stored, into a real line break.
        return enteredString.replace("\\n", "\n")
    }

    fun applyStroke(context: Context, view: View, colorRes: Int, widthDp: Float) {
        // The background must be a GradientDrawable or the cast throws; the stroke is set on that
        // drawable object itself.
        val level1Background = view.getBackground() as GradientDrawable
        level1Background.setStroke(dpToPx(context, widthDp), ContextCompat.getColor(context, colorRes))
    }

    /** Tints the view's background with the colour resource at the given alpha (0..1). */
    fun applyTint(context: Context, uiElement: View, color: Int, alpha: Float) {
        val tint = ContextCompat.getColor(context, color)
        uiElement.backgroundTintList = android.content.res.ColorStateList.valueOf(
            androidx.core.graphics.ColorUtils.setAlphaComponent(tint, (alpha * 255).roundToInt())
        )
    }

    fun setDebouncedClick(
        view: View?,
        onClick: () -> Unit
    ) {
        // Captured by the listener below, so each call keeps its own timestamp; starting at 0 lets
        // the first tap pass.
        var lastClickTime: Long = 0
        // Replaces any listener already on the view; a null view does nothing.
        view?.setOnClickListener { v: View? ->
            val currentTime = System.currentTimeMillis()
            // Time is measured from the last accepted click, not the last tap, so taps inside the
            // 500 ms window are dropped without extending it.
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                onClick()
            }
        }
    }

    // The names the screens use for the debounced click and the dp conversion.

    fun onClick(view: View?, onClick: () -> Unit) = setDebouncedClick(view, onClick)

    @JvmName("onClickOf")
    fun View.onClick(onClick: () -> Unit) = setDebouncedClick(this, onClick)

    fun setClickAction(view: View?, onClick: () -> Unit) = setDebouncedClick(view, onClick)

    @JvmName("setClickActionOf")
    fun View.setClickAction(onClick: () -> Unit) = setDebouncedClick(this, onClick)

    fun Context.toPx(dp: Float): Int = dpToPx(this, dp)

    fun setDebouncedClickListener(view: View?, listener: View.OnClickListener?) {
        var lastClickTime: Long = 0
        // Same debounce as setDebouncedClick, but the accepted click goes to listener with the
        // clicked view; a null listener ignores the tap.
        view?.setOnClickListener { v: View? ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                listener?.onClick(v)
            }
        }
    }

    fun styledText(
        context: Context,
        text: String,
        textAppearance: Int,
        colorRes: Int,
        font: FontEnum?
    ): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            TextAppearanceSpan(context, textAppearance),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A colorRes of 0 means no colour override, leaving only what the text appearance gives.
        if (colorRes != 0) {
            val color = ContextCompat.getColor(context, colorRes)
            spannableString.setSpan(
                ForegroundColorSpan(color), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (font != null) {
            var typeface: Typeface? = null
            // The when covers all three FontEnum values, so typeface is set before the !! below;
            // each call loads the font file from assets again.
            when (font) {
                FontEnum.FIGTREE_MEDIUM -> typeface =
                    Typeface.createFromAsset(context.assets, "font/figtree_medium_font.otf")

                FontEnum.FIGTREE_SEMIBOLD -> typeface =
                    Typeface.createFromAsset(context.assets, "font/figtree_semibold_font.otf")

                FontEnum.FIGTREE_REGULAR -> typeface =
                    Typeface.createFromAsset(context.assets, "font/figtree_regular_font.otf")
            }
            spannableString.setSpan(CustomTypefaceSpan(typeface!!), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    enum class FontEnum {
        FIGTREE_SEMIBOLD,
        FIGTREE_MEDIUM,
        FIGTREE_REGULAR
    }

}
