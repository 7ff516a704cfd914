/*
 * When the watched animation ends, fades the content row while the fragment takes on the
 * response's verification state and message, then reapplies the fragment's state.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse

class ResponseAnimationListener(private val fragment: IDVHelperFragment,
                                private val response: AuthenticityVerificationResponse) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The delayed transition is started before the state changes, so the fade covers them.
        // Without a content row it is skipped and the changes still apply.
        fragment.getBinding()?.contentRow?.let { TransitionManager.beginDelayedTransition(it, Fade(Fade.IN)) }
        fragment.setVerificationState(response.state)
        fragment.setMessage(response.message)
        IDVHelperFragment.reapplyState(fragment)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
