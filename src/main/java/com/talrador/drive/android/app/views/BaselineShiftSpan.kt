/*
 * Shifts the baseline of spanned text by a fraction of the font ascent, both when measuring and
 * when drawing, so layout and rendering use the same offset.
 */
package com.talrador.drive.android.app.views

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class BaselineShiftSpan(private val shiftRatio: Double) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        // ascent() is negative, so a positive ratio raises the text: ascent -40 with ratio 0.5
        // adds -20. The result is added to any shift already on the paint, and toInt drops the
        // fraction.
        paint.baselineShift += (paint.ascent() * shiftRatio).toInt()
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.baselineShift += (paint.ascent() * shiftRatio).toInt()
    }
}
