/*
 * On every animation repeat, checks the avatar response. A non-empty verified URL becomes the
 * fragment's result text. Otherwise the fragment's attempt count is raised, stored in preferences,
 * and used to pick a prompt.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import android.util.Log
import com.talrador.drive.android.app.data.remote.model.AvatarResponse

class AvatarAnimatorListener(private val response: AvatarResponse,
                             private val fragment: FacialVerificationResultFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {
        Log.d("FacialVerification", "repeatSuccess")
        val url = response.verifiedAvatar?.url
        if (!url.isNullOrEmpty())
            fragment.setResultText(url)
        else {
            fragment.sessionCount++
            fragment.preferenceStore.setDriverRouteIdvAttempts(fragment.sessionCount)
            // After the increment, a count of 1 or 2 shows the failure prompt, and 3 or more shows
            // the retry prompt.
            if (fragment.sessionCount < 3)
                fragment.showFailurePrompt()
            else
                fragment.showRetryPrompt()
        }
    }
}
