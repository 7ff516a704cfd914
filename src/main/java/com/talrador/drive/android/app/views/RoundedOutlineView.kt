package com.talrador.drive.android.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * Overlay that outlines one detected code on the camera preview: a rounded, stroked rectangle at
 * the given view coordinates. The scanners add it to their overlay frame and remove it again.
 */
class RoundedOutlineView(
    context: Context,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float
) : View(context) {
    private val box = RectF(left, top, right, bottom)
    private val density = context.resources.displayMetrics.density
    private val cornerRadius = 8f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f * density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(box, cornerRadius, cornerRadius, paint)
    }
}
