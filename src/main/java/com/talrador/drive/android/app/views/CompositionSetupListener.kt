package com.talrador.drive.android.app.views

import android.animation.Animator
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.talrador.drive.android.app.databinding.FragmentIdvHelperBinding

class CompositionSetupListener(private val task: LottieTask<LottieComposition>,
                               private val fragment: IDVHelperFragment) : Animator.AnimatorListener
{
    private fun applyComposition(fragment: IDVHelperFragment, composition: LottieComposition) {
        val binding = fragment.getBinding() as FragmentIdvHelperBinding?
        binding?.trailingSection?.lottieAnimation?.cancelAnimation()
        val binding2 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding2?.trailingSection?.lottieAnimation?.setComposition(composition)
        val binding3 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding3?.trailingSection?.lottieAnimation?.repeatCount = -1
        val binding4 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding4?.trailingSection?.lottieAnimation?.playAnimation()
    }

    override fun onAnimationStart(p0: Animator) {}

    override fun onAnimationEnd(p0: Animator) {
        // The composition is requested only after the previous animation ends; every binding
        // access in the callback is null-safe.
        task.addListener({
            applyComposition(fragment, it)
        })
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}
}
