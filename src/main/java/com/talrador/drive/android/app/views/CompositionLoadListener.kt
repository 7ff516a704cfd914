/*
 * Acts as an animator listener that, each time the watched animation repeats, waits for the
 * fragment's check composition to load. It then plays that composition once in the center Lottie
 * view. A ResponseAnimationListener attached to that view applies the stored verification response
 * when the one-shot animation ends.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.airbnb.lottie.LottieComposition

class CompositionLoadListener(private val fragment: IDVHelperFragment,
                              private val response: AuthenticityVerificationResponse) : Animator.AnimatorListener
{
    private fun applyComposition(fragment: IDVHelperFragment, response: AuthenticityVerificationResponse, composition: LottieComposition) {
        fragment.getBinding()?.centerSection?.lottieAnimation?.setComposition(composition)
        // Zero repeats means the composition plays a single pass, so its end event fires and
        // triggers ResponseAnimationListener.
        fragment.getBinding()?.centerSection?.lottieAnimation?.repeatCount = 0
        val complistener = ResponseAnimationListener(fragment, response)
        fragment.getBinding()?.centerSection?.lottieAnimation?.addAnimatorListener(complistener)
        fragment.getBinding()?.centerSection?.lottieAnimation?.playAnimation()
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {
        // The composition is applied only inside the task callback, after loading has produced a
        // result.
        fragment.getLottieCheckComposition().addListener({
            applyComposition(fragment, response, it)
        })
    }
}
