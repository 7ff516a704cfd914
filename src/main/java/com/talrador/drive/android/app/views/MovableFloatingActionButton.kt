/*
 * A button the user drags within its parent that snaps to the left or right edge when released.
 * onTouch records the press point on DOWN, follows the finger with clamped coordinates on MOVE,
 * and on UP treats a small movement as a click and anything larger as a drag. After a drag it
 * animates horizontally to the nearer edge. anchorSide and isActive together select one of four
 * background drawables, both during the snap and in showDefaultBackground and
 * showActiveBackground, so the background always matches the current side and state.
 */
package com.talrador.drive.android.app.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.utils.ViewUtils
import kotlin.math.abs

class MovableFloatingActionButton(context: Context, attrs: AttributeSet?) :
    AppCompatImageButton(context, attrs),
    View.OnTouchListener {
    private var downRawX = 0f
    private var downRawY = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * Holds "left" or "right". Only "left" is tested; any other value picks the right-hand
     * drawables.
     */
    private var anchorSide = "right"
    private var isActive = false

    init {
        init()
    }

    /**
     * Animates translationX, which is relative to the laid-out position, over 300 ms. The y
     * position set during dragging is left unchanged.
     */
    private fun animateTo(v: View, toX: Float) {
        val animation = ObjectAnimator.ofFloat(v, "translationX", toX)
        animation.duration = 300
        animation.start()
    }

    private fun init() {
        setOnTouchListener(this)
    }

    fun showDefaultBackground() {
        isActive = false
        background = if (anchorSide == "left") {
            context.resources.getDrawable(R.drawable.ic_floating_buttom_normal_left)
        } else {
            context.resources.getDrawable(R.drawable.ic_floating_buttom_normal_right)
        }
    }

    fun showActiveBackground() {
        isActive = true
        background = if (anchorSide == "left") {
            context.resources.getDrawable(R.drawable.ic_floating_buttom_active_left)
        } else {
            context.resources.getDrawable(R.drawable.ic_floating_buttom_active_right)
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                // The offset keeps the grab point fixed under the finger. For example, view x 100
                // and touch raw 150 give offset -50, so a move to raw 200 places the view at x
                // 150.
                offsetX = view.x - downRawX
                offsetY = view.y - downRawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val viewWidth = view.width
                val viewHeight = view.height
                val viewParent = view.parent as View
                val parentWidth = viewParent.width
                val parentheight = viewParent.height
                var newX = motionEvent.rawX + offsetX
                newX = newX.coerceAtLeast(0f)
                // Clamps x so the whole button stays inside the parent's width.
                newX = newX.coerceAtMost((parentWidth - viewWidth).toFloat())
                var newY = motionEvent.rawY + offsetY
                // Vertically the button stays at least 48dp below the parent's top and at least
                // 188dp plus its own height above the bottom.
                newY = newY.coerceAtLeast(ViewUtils.dpToPx(context, 48f).toFloat())
                newY =
                    newY.coerceAtMost((parentheight - viewHeight - ViewUtils.dpToPx(context, 188f)).toFloat())
                // Zero duration makes the view jump straight to the finger position on every move
                // event.
                view.animate().x(newX).y(newY).setDuration(0).start()
                return true
            }

            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY
                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY
                // Movement under 10 pixels on both axes counts as a tap, and the click result is
                // returned.
                return if (abs(upDX) < 10 && abs(upDY) < 10) { // A click
                    performClick()
                } else { // A drag
                    var newX = 0f
                    val viewWidth = view.width.toFloat()
                    val viewParent = view.parent as View
                    val parentWidth = viewParent.width.toFloat()
                    // Compares the button's current x, not the touch point, against half the
                    // parent width.
                    if (x < parentWidth / 2) { // left side
                        // For example, a parent 1080 wide and a button 150 wide give a
                        // translationX of -930. This reaches the left edge only when the laid-out
                        // position is flush right, which translationX 0 restores on the right
                        // side.
                        newX = -parentWidth + viewWidth
                        anchorSide = "left"
                        if (!isActive) {
                            view.background =
                                context.resources.getDrawable(R.drawable.ic_floating_buttom_normal_left)
                        } else {
                            view.background =
                                context.resources.getDrawable(R.drawable.ic_floating_buttom_active_left)
                        }
                    } else { // right side
                        newX = 0f
                        anchorSide = "right"
                        if (!isActive) {
                            view.background =
                                context.resources.getDrawable(R.drawable.ic_floating_buttom_normal_right)
                        } else {
                            view.background =
                                context.resources.getDrawable(R.drawable.ic_floating_buttom_active_right)
                        }
                    }
                    animateTo(view, newX)
                    true
                }
            }

            else -> return super.onTouchEvent(motionEvent)
        }
    }

    companion object
}
