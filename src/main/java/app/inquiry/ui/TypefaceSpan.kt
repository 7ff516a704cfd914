/*
 * Applies a fixed typeface and subpixel text positioning to spanned text, setting the draw and
 * measure paints the same way so measured widths match what is drawn.
 */
package app.inquiry.ui

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** A span that changes the font of the text. */
internal class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

  override fun updateDrawState(textPaint: TextPaint) {
    textPaint.typeface = typeface
    textPaint.flags = textPaint.flags or Paint.SUBPIXEL_TEXT_FLAG
  }

  override fun updateMeasureState(paint: TextPaint) {
    paint.typeface = typeface
    paint.flags = paint.flags or Paint.SUBPIXEL_TEXT_FLAG
  }
}
