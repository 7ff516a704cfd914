package com.talrador.drive.android.app.views.instantpay

import com.talrador.drive.android.app.views.SlideToActView

/**
 * Runs the confirmation card's animations with the slide: they start when a drag begins and stop
 * when the slider snaps back.
 */
class SlideTouchListener(private val view: InstantPayConfirmationView) : SlideToActView.OnSlideTouchListener {
    override fun onSlideStart() {
        view.startAnimations()
    }

    override fun onSlideReset() {
        view.stopAnimations()
    }
}
