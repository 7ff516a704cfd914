/*
 * Touch events add to one Path that onDraw paints on screen and signature paints onto a new white
 * bitmap on each read; each touch-down starts another stroke in that path, and nothing here clears
 * it.
 */
package com.jalrador.sdk2.inquiry.steps.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The signing surface of a signature step (`signature_view` of inquiry_signature_step.xml): the
 * finger's strokes are drawn on it; [signature] is the drawing on white, or null before a stroke.
 */
class SignatureView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : View(context, attrs) {

  private val strokes = Path()
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.BLACK
    style = Paint.Style.STROKE
    strokeWidth = STROKE_WIDTH
    strokeCap = Paint.Cap.ROUND
  }

  /**
   * A zero width or height means the view is not laid out yet and gives null, as createBitmap
   * cannot make an empty bitmap.
   */
  val signature: Bitmap?
    get() = if (strokes.isEmpty || width == 0 || height == 0) null
      else Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { Canvas(it).apply { drawColor(Color.WHITE); drawPath(strokes, paint) } }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (!isEnabled) return false
    when (event.actionMasked) {
      // Stops the parent from taking over the gesture, so a vertical stroke draws instead of
      // scrolling.
      MotionEvent.ACTION_DOWN -> strokes.moveTo(event.x, event.y).also { parent?.requestDisallowInterceptTouchEvent(true) }
      MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> strokes.lineTo(event.x, event.y)
      else -> return false
    }
    invalidate()
    return true
  }

  override fun onDraw(canvas: Canvas) {
    canvas.drawPath(strokes, paint)
  }

  private companion object {
    const val STROKE_WIDTH = 6f
  }
}
