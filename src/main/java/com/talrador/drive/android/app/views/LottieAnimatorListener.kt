package com.talrador.drive.android.app.views

import android.animation.Animator
import android.animation.ValueAnimator
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask

/**
 * The composition is applied only after the outer animator ends. The start, cancel and repeat
 * callbacks are empty.
 */
class LottieAnimatorListener(private val task: LottieTask<LottieComposition>,
                             private val fragment: FacialVerificationResultFragment): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Wait for the lottie animation task to complete. Then, process it.
        task.addListener { composition -> updateLottieComposition(fragment, composition) }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * contentBinding is read again for each call, so a null binding skips that call
     * without error. ValueAnimator.INFINITE keeps the composition looping.
     */
    companion object {
        /**
         * Updates a Lottie animation composition.
         */
        private fun updateLottieComposition(fragment: FacialVerificationResultFragment, composition: LottieComposition) {
            fragment.contentBinding?.footerSection?.lottieView?.cancelAnimation()
            fragment.contentBinding?.footerSection?.lottieView?.setComposition(composition)
            fragment.contentBinding?.footerSection?.lottieView?.repeatCount = ValueAnimator.INFINITE
            fragment.contentBinding?.footerSection?.lottieView?.playAnimation()
        }
    }
}
