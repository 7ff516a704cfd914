package com.talrador.drive.android.app.views

import android.animation.Animator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.databinding.FragmentIdvHelperBinding

class ResponseAnimationListener(private val fragment: IDVHelperFragment,
                                private val response: AuthenticityVerificationResponse) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}

    /**
     * Only the end applies the response; a cancelled animation still ends, while repeats change
     * nothing.
     */
    override fun onAnimationEnd(p0: Animator) {
        val binding = fragment.getBinding() as FragmentIdvHelperBinding?
        (binding?.contentRow as LinearLayoutCompat?)?.let { TransitionManager.beginDelayedTransition(it, Fade(Fade.IN)) }
        // State and message are set before reapplyState so it sees this response.
        fragment.setVerificationState(response.state)
        fragment.setMessage(response.message)
        IDVHelperFragment.reapplyState(fragment)
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}
}
