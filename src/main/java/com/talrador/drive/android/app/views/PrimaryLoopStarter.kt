/*
 * When the watched animation ends, loads the "searching" raw animation into the center section's
 * alternate Lottie view and loops it without end. Each line looks up the binding again and is
 * skipped if any part is null.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import android.animation.ValueAnimator
import com.talrador.drive.android.app.R

class PrimaryLoopStarter(private val fragment: IDVHelperFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.getBinding()?.centerSection?.lottieAnimationAlt?.setAnimation(R.raw.searching)
        fragment.getBinding()?.centerSection?.lottieAnimationAlt?.repeatCount = ValueAnimator.INFINITE
        fragment.getBinding()?.centerSection?.lottieAnimationAlt?.playAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
