package com.talrador.drive.android.app.views

import android.animation.Animator
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.FragmentIdvHelperBinding

class PrimaryLoopStarter(private val fragment: IDVHelperFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}

    /**
     * When the previous animation ends, the alternate view switches to the searching animation.
     */
    override fun onAnimationEnd(p0: Animator) {
        val binding = fragment.getBinding() as FragmentIdvHelperBinding?
        binding?.centerSection?.lottieAnimationAlt?.setAnimation(R.raw.searching)
        val binding2 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding2?.centerSection?.lottieAnimationAlt?.repeatCount = -1
        val binding3 = fragment.getBinding() as FragmentIdvHelperBinding?
        binding3?.centerSection?.lottieAnimationAlt?.playAnimation()
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}
}
