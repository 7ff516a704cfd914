/*
 * When the animation ends, copies the authenticity response's state and message into the fragment,
 * then has the fragment refresh its state.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse

/**
 * A class that implements the Animator.AnimatorListener interface to listen to the state animator.
 */
class StateAnimatorListener(
    private val fragment: FacialVerificationResultFragment,
    private val response: AuthenticityVerificationResponse
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.setState(response.state)
        fragment.setMessage(response.message)
        // This runs after both setters, so the refresh works from the new state and message.
        fragment.refreshState()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
