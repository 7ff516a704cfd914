/*
 * Raises text by shifting its baseline by the font ascent times ratio; the ascent is negative, so
 * a positive ratio lifts the text. The shift is applied for both drawing and measuring, so the
 * layout matches the drawn text.
 */
package com.talrador.drive.android.app.views

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TopGravitySpan(private val ratio: Double) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.baselineShift += (paint.ascent() * ratio).toInt()
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.baselineShift += (paint.ascent() * ratio).toInt()
    }
}
