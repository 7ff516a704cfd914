/*
 * Turns an extended floating action button into one the user can drag inside its parent, within
 * bounds set by its margins, and that snaps to the nearer side edge on release. A single touch
 * listener drives it: ACTION_DOWN records the press point and the offset between finger and view,
 * ACTION_MOVE repositions the view from that offset, and ACTION_UP snaps horizontally and treats a
 * short movement as a click. The public position and size fields are refreshed by that listener
 * during each gesture.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DraggableFloatingActionButton : ExtendedFloatingActionButton, View.OnTouchListener {

//region Private Variables
    private var clickListener: CustomClickListener? = null

    /**
     * Raw screen coordinates of the press, compared with the release point to tell a tap from a
     * drag.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    var newY = 0f
    var newX = 0f

    /**
     * Difference between the view's position and the finger at press time, so the view keeps the
     * same grip point while dragged.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    var parentWidth = 0
    var parentHeight = 0

    var viewHeight = 0
    var viewWidth = 0
//endregion

//region Builders
    constructor(context: Context?) : super(context!!) {
        setupTouchListener()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setupTouchListener()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        setupTouchListener()
    }

    private fun setupTouchListener() {
        setOnTouchListener(this)
    }
//endregion

//region View.OnTouchListener
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // The layout params' margins bound the drag area; the cast throws if the parent does not
        // supply MarginLayoutParams.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY

                offsetX = view.x - downRawX
                offsetY = view.y - downRawY

                newX = view.x
                newY = view.y
                viewWidth = view.width
                viewHeight = view.height
                parentWidth = (view.parent as View).width
                parentHeight = (view.parent as View).height

                // The press is consumed here; a tap is reported as a click on release.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Sizes are re-read on every move.
                viewWidth = view.width
                viewHeight = view.height

                (view.parent as View).apply {
                    parentWidth = width
                    parentHeight = height
                }

                // X is clamped between the left margin and parent width minus view width minus
                // right margin, e.g. parent 1080, view 200, right margin 40 gives at most 840.
                newX = motionEvent.rawX + offsetX
                newX = max(params.leftMargin.toFloat(), newX)
                newX = min((parentWidth - viewWidth - params.rightMargin).toFloat(), newX)

                newY = motionEvent.rawY + offsetY
                // Vertical limits add a further 100 px to the top margin and 450 px to the bottom
                // margin.
                newY = max((params.topMargin + 100).toFloat(), newY)
                newY = min((parentHeight - viewHeight - params.bottomMargin - 450).toFloat(), newY)

                // Zero duration moves the view at once, so it tracks the finger without lag.
                view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start()

                return true
            }

            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY

                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY

                // Snaps to the nearer side from the last position: with the numbers above the
                // midpoint is 840 / 2 = 420, so newX 500 goes to 840 and 300 goes to the left
                // margin. Y keeps its last dragged value.
                newX = if (newX > (parentWidth - viewWidth - params.rightMargin) / 2) {
                    (parentWidth - viewWidth - params.rightMargin).toFloat()
                } else {
                    params.leftMargin.toFloat()
                }

                view.animate()
                    .x(newX)
                    .y(newY)
                    .setInterpolator(OvershootInterpolator())
                    .setDuration(300)
                    .start()

                // A release within 10 px of the press on both axes counts as a tap and is reported
                // as a click; larger moves are treated only as drags.
                if (abs(upDX) < 10 && abs(upDY) < 10) {
                    clickListener?.onClick(view)
                    view.performClick()
                }

                return true
            }
            else -> return super.onTouchEvent(motionEvent)
        }
    }
//endregion

//region Nested Classes
    class CustomClickListener {
        fun onClick(view: View?) {}
    }

    companion object
//endregion

}
