/*
 * On every animation repeat, logs the upload error, then routes the driver to a prompt by error
 * type. The log records where the image came from, gallery upload or in-app capture, and the
 * throwable's message.
 */
package com.talrador.drive.android.app.views

import android.animation.Animator
import android.util.Log
import retrofit2.HttpException

class FailureAnimatorListener(private val fragment: FacialVerificationResultFragment,
                              private val throwable: Throwable
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {
        Log.d("FacialVerification", "repeatFailure")
        // When the throwable has no localized message, a fixed text is logged in its place, so the
        // error log always receives a string.
        fragment.idvEvents
            .logUploadError(
                if (fragment.galleryUpload)
                    "manual_upload"
                else
                    "in_app_capture",
                throwable.localizedMessage ?: "No Error Message")
        // Only HTTP 400 leads to the manual prompt. Any other HTTP code, or an error that is not
        // HTTP, goes to showFailurePrompt.
        if ((throwable as? HttpException)?.code() == 400)
            fragment.refreshManualPrompt()
        else
            fragment.showFailurePrompt()
    }
}
