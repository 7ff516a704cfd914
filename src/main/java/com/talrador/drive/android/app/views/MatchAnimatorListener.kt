/*
 * On every animation repeat, checks the selfie verification response. A confirmed match refreshes
 * and reloads the profile. Any other result raises the fragment's attempt count, stores it in
 * preferences, and picks a prompt.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import android.util.Log
import com.talrador.drive.android.app.data.remote.model.SelfieVerificationResponse

class MatchAnimatorListener(private val response: SelfieVerificationResponse,
                            private val fragment: FacialVerificationResultFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {
        Log.d("FacialVerification", "repeatSuccess")
        // A null match is handled like false and counts as a failed attempt.
        if (response.match == true) {
            fragment.refreshProfile()
            fragment.loadProfile()
        }
        else {
            fragment.sessionCount++
            fragment.preferenceStore.setDriverRouteIdvAttempts(fragment.sessionCount)
            // After the increment, 1 or 2 shows the failure prompt, and 3 or more shows the retry
            // prompt.
            if (fragment.sessionCount < 3)
                fragment.showFailurePrompt()
            else
                fragment.showRetryPrompt()
        }
    }
}
