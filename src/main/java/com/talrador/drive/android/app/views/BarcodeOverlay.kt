package com.talrador.drive.android.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws a red rounded-rectangle outline between left, top, right and bottom, in this view's pixel
 * coordinates. The attribute constructors leave all four edges at 0, so nothing visible is drawn
 * until they are set.
 */
class BarcodeOverlay : View {
    var paint: Paint? = null
    var path: Path? = null
    var left: Float = 0f
    var top: Float = 0f
    var right: Float = 0f
    var bottom: Float = 0f

    constructor(context: Context?, left: Float, top: Float, right: Float, bottom: Float) : super(context) {
        // The edges are stored before init(), which only sets up the paint.
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) { init() }

    /**
     * Initializes Paint object
     */
    fun init() {
        paint = Paint()
        paint!!.color = Color.RED
        paint!!.strokeWidth = 6f
        // STROKE draws only the 6px outline and leaves the inside of the rectangle unpainted.
        paint!!.style = Paint.Style.STROKE
    }

    /**
     * Intern overridden function used to handle the drawing process of the items inside this view
     *
     * @param canvas Canvas supplied by the framework, required by this function to be able to redraw itself
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // These are x/y radius pairs, two values per corner, so every corner is rounded by 8px
        // both ways.
        val corners = floatArrayOf(8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f) // Top-Left, Top-Right, Bottom-Right, Bottom-Left

        // Create the rounded rectangle path
        val roundedRectPath = Path().apply {
            // The path is rebuilt on every draw, so new edge values show after the view is
            // invalidated.
            addRoundRect(RectF(left, top, right, bottom), corners, Path.Direction.CW)
        }

        canvas.drawPath(roundedRectPath, paint!!)
    }
}
