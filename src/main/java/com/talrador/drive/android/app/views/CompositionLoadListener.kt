package com.talrador.drive.android.app.views

import android.animation.Animator
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.databinding.FragmentIdvHelperBinding
import com.airbnb.lottie.LottieComposition

class CompositionLoadListener(private val fragment: IDVHelperFragment,
                              private val response: AuthenticityVerificationResponse) : Animator.AnimatorListener
{
    private fun applyComposition(fragment: IDVHelperFragment, response: AuthenticityVerificationResponse, composition: LottieComposition) {
        // Each step rereads the binding, so a null binding silently skips that step.
        val binding = fragment.getBinding() as FragmentIdvHelperBinding?
        binding?.centerSection?.lottieAnimation?.setComposition(composition)
        val binding2 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding2?.centerSection?.lottieAnimation?.repeatCount = 0
        val binding3 = fragment.getBinding() as FragmentIdvHelperBinding?
        val complistener = ResponseAnimationListener(fragment, response)
        binding3?.centerSection?.lottieAnimation?.addAnimatorListener(complistener)
        val binding4 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding4?.centerSection?.lottieAnimation?.playAnimation()
    }

    override fun onAnimationStart(p0: Animator) {}

    override fun onAnimationEnd(p0: Animator) {}

    override fun onAnimationCancel(p0: Animator) {}

    // Acts on every repeat, not on end, so the check composition is requested again each cycle.
    override fun onAnimationRepeat(p0: Animator) {
        fragment.getLottieCheckComposition().addListener({
            applyComposition(fragment, response, it)
        })
    }
}
