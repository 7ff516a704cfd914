package com.talrador.drive.android.app.views

import android.text.TextPaint
import android.text.style.SuperscriptSpan

/**
 * Raises the spanned text by [shiftFraction] of the paint's ascent, so smaller text (the cents of
 * a price) sits towards the top of the line instead of on its baseline.
 */
class TopAlignSuperscriptSpan(private val shiftFraction: Double) : SuperscriptSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        shift(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        shift(textPaint)
    }

    private fun shift(textPaint: TextPaint) {
        // ascent() is negative, so adding it moves the baseline up.
        textPaint.baselineShift += (textPaint.ascent() * shiftFraction).toInt()
    }
}
