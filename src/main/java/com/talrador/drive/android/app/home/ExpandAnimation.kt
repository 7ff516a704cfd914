/*
 * Animation that grows a view's layout width from zero up to the given width. On the final frame
 * it sets the exact width and makes the view VISIBLE.
 */
package com.talrador.drive.android.app.home

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(private val view: View, private val width: Int) : Animation() {
    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        when (interpolatedTime) {
            1f -> {
                view.layoutParams.width = width
                view.requestLayout()
                view.visibility = View.VISIBLE
            }
            else -> {
                // For example, width 200 at time 0.25 gives 50; visibility is left alone until the
                // last frame.
                view.layoutParams.width = width.times(interpolatedTime).toInt()
                view.requestLayout()
            }
        }
    }
}
