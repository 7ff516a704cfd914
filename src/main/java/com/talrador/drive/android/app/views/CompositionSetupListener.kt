/*
 * Waits for the watched animation to end, then takes the composition from the given Lottie task.
 * It replaces whatever the trailing section's Lottie view is playing with that composition and
 * loops it without end.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import android.animation.ValueAnimator
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask

class CompositionSetupListener(private val task: LottieTask<LottieComposition>,
                               private val fragment: IDVHelperFragment) : Animator.AnimatorListener
{
    private fun applyComposition(fragment: IDVHelperFragment, composition: LottieComposition) {
        // The running animation is cancelled before the composition is swapped, so the old one
        // does not keep playing into the new one.
        fragment.getBinding()?.trailingSection?.lottieAnimation?.cancelAnimation()
        fragment.getBinding()?.trailingSection?.lottieAnimation?.setComposition(composition)
        fragment.getBinding()?.trailingSection?.lottieAnimation?.repeatCount = ValueAnimator.INFINITE
        fragment.getBinding()?.trailingSection?.lottieAnimation?.playAnimation()
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Nothing changes in the view until the task has delivered a composition.
        task.addListener({
            applyComposition(fragment, it)
        })
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
