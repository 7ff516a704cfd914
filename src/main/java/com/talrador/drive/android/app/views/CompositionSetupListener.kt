package com.talrador.drive.android.app.views

import android.animation.Animator
import com.airbnb.lottie.n_2
import com.talrador.drive.android.app.databinding.FragmentIdvHelperBinding
import x2.h_2

class CompositionSetupListener(private val task: n_2,
                               private val fragment: IDVHelperFragment) : Animator.AnimatorListener
{
    private fun applyComposition(fragment: IDVHelperFragment, composition: h_2) {
        val binding = fragment.getBinding() as FragmentIdvHelperBinding?
        binding?.trailingSection?.lottieAnimation?.w()
        val binding2 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding2?.trailingSection?.lottieAnimation?.setComposition(composition)
        val binding3 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding3?.trailingSection?.lottieAnimation?.repeatCount = -1
        val binding4 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding4?.trailingSection?.lottieAnimation?.v()
    }

    override fun onAnimationStart(p0: Animator) {}

    override fun onAnimationEnd(p0: Animator) {
        // The composition is requested only after the previous animation ends; every binding
        // access in the callback is null-safe.
        task.d({
            applyComposition(fragment, it)
        })
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}
}
