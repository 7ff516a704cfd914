/*
 * Collects touch input into one Path, which onDraw and getSignatureBitmap paint with the same
 * stroke so the exported image matches the screen. clear empties the path and then tells the
 * listener. Only lifting the finger reports onSigned and then onDrawEnd; onDrawEnd always follows
 * onSigned.
 */
package com.talrador.drive.android.app.views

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
 * Drawing surface on which the recipient signs. Every finger stroke is kept in one path; the
 * listener hears when a stroke ends (the pad then holds a signature) and when the pad is cleared.
 */
class SignaturePad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface SignaturePadListener {
        fun onSigned()
        fun onDrawEnd()
        fun onCleared()
    }

    /**
     * Shared across all strokes: each ACTION_DOWN starts a new subpath with moveTo instead of
     * replacing the earlier ones.
     */
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.BLACK
        strokeWidth = 3f * context.resources.displayMetrics.density
    }
    private var listener: SignaturePadListener? = null

    fun setOnSignedListener(listener: SignaturePadListener) {
        this.listener = listener
    }

    fun clear() {
        path.reset()
        invalidate()
        listener?.onCleared()
    }

    /**
     * The signature in black on a white background, at the pad's size.
     */
    fun getSignatureBitmap(): Bitmap {
        // Each side is raised to at least 1 because createBitmap rejects a zero size, which is
        // what width and height are before layout.
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(path, paint)
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled pad returns false, so touches go on to other views.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the stroke partway through.
                parent?.requestDisallowInterceptTouchEvent(true)
                path.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                // Adds the points batched between move events so that fast strokes follow the
                // finger instead of cutting corners.
                for (i in 0 until event.historySize) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                path.lineTo(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                listener?.onSigned()
                listener?.onDrawEnd()
            }
            else -> return false
        }
        // Actions other than down, move and up, such as ACTION_CANCEL, return earlier and cause no
        // redraw.
        invalidate()
        return true
    }
}
