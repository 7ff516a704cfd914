/*
 * Strokes a red rounded rectangle, 6px wide, in the view's own canvas coordinates. The rectangle's
 * edges are given at construction and rebuilt into a fresh Path on each draw.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/** Draws a red stroked rounded rectangle at the given bounds. */
class RectOutlineView(context: Context, var left: Float, var top: Float, var right: Float, var bottom: Float) : View(context) {

    var paint: Paint? = null
    var path: Path? = null

    init {
        initPaint()
    }

    fun initPaint() {
        paint = Paint()
        paint?.color = Color.RED
        paint?.style = Paint.Style.STROKE
        paint?.strokeWidth = 6f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Eight values, one x and one y radius per corner, set every corner to 8px.
        val radii = floatArrayOf(8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f)
        val rectF = RectF(left, top, right, bottom)
        val path = Path().apply { addRoundRect(rectF, radii,
            Path.Direction.CW
        ) }
        // Paint is never null here, because init always calls initPaint before any draw.
        canvas.drawPath(path, paint!!)
    }
}
