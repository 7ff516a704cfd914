/*
 * Toggles a text view between two strings each time an animation ends, then fades the new text in
 * over 500 ms.
 */
package com.talrador.drive.android.app.views

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.appcompat.widget.AppCompatTextView

class TextSwapAnimationListener(
    private val view: AppCompatTextView,
    private val firstText: CharSequence,
    private val secondText: CharSequence,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // Any text other than firstText, secondText included, switches to firstText.
        view.text = if (view.text == firstText) {
            secondText
        } else {
            firstText
        }
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.duration = 500
        view.startAnimation(fadeIn)
    }
}
