/*
 * Animation that shrinks a view's layout width from the given width toward zero and hides the view
 * on the final frame.
 */
package com.talrador.drive.android.app.home

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class CollapseAnimation(private val view: View, private val width: Int) : Animation() {
    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        when (interpolatedTime) {
            1f -> view.visibility = View.GONE
            else -> {
                // For example, width 200 at time 0.25 sets the width to 200 - 50 = 150.
                view.layoutParams.width = width.minus(width.times(interpolatedTime).toInt())
                view.requestLayout()
            }
        }
    }
}
