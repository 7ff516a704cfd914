package com.talrador.drive.android.app.views

import android.animation.Animator
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.FragmentIdvHelperBinding

class SecondaryLoopStarter(private val fragment: IDVHelperFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}

    /**
     * Same as PrimaryLoopStarter, but drives centerSection.lottieAnimation instead of
     * lottieAnimationAlt.
     */
    override fun onAnimationEnd(p0: Animator) {
        val binding = fragment.getBinding() as FragmentIdvHelperBinding?
        binding?.centerSection?.lottieAnimation?.setAnimation(R.raw.searching)
        val binding2 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding2?.centerSection?.lottieAnimation?.repeatCount = -1
        val binding3 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding3?.centerSection?.lottieAnimation?.playAnimation()
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}
}
