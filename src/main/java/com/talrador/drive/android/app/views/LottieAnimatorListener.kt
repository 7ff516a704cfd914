package com.talrador.drive.android.app.views

import android.animation.Animator
import android.animation.ValueAnimator
import com.airbnb.lottie.n_2
import com.talrador.drive.android.app.databinding.FragmentFacialVerificationResultBinding
import x2.h_2

/**
 * The composition is applied only after the outer animator ends. The start, cancel and repeat
 * callbacks are empty.
 */
class LottieAnimatorListener(private val task: n_2<h_2>,
                             private val fragment: FacialVerificationResultFragment): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Wait for the lottie animation task to complete. Then, process it.
        task.d { composition -> updateLottieComposition(fragment, composition) }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * contentBinding is read and cast again for each call, so a null binding skips that call
     * without error. ValueAnimator.INFINITE keeps the composition looping.
     */
    companion object {
        /**
         * Updates a Lottie animation composition.
         */
        private fun updateLottieComposition(fragment: FacialVerificationResultFragment, composition: h_2) {
            (fragment.contentBinding as FragmentFacialVerificationResultBinding?)?.footerSection?.lottieView?.w()
            (fragment.contentBinding as FragmentFacialVerificationResultBinding?)?.footerSection?.lottieView?.setComposition(composition)
            (fragment.contentBinding as FragmentFacialVerificationResultBinding?)?.footerSection?.lottieView?.repeatCount = ValueAnimator.INFINITE
            (fragment.contentBinding as FragmentFacialVerificationResultBinding?)?.footerSection?.lottieView?.v()
        }
    }
}
