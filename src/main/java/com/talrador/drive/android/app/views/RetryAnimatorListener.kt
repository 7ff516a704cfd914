package com.talrador.drive.android.app.views

import android.animation.Animator
import android.util.Log

class RetryAnimatorListener(private val fragment: FacialVerificationResultFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    /**
     * Called on every repeat, so showSuccessPrompt runs once per animation cycle.
     */
    override fun onAnimationRepeat(animation: Animator) {
        Log.d("FacialVerification", "repeatFailure")
        fragment.showSuccessPrompt()
    }
}
