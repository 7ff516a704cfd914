package com.talrador.drive.android.app.views

import android.animation.Animator
import android.util.Log

class RetryAnimatorListener(private val fragment: FacialVerificationResultFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    /**
     * The authenticity state could not be read: the driver is shown the failure prompt.
     */
    override fun onAnimationRepeat(animation: Animator) {
        Log.d("FacialVerification", "repeatFailure")
        fragment.showFailurePrompt()
    }
}
