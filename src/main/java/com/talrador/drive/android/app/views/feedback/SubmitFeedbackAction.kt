/*
 * Passes the submit tap to the view model's submitFeedback.
 */
package com.talrador.drive.android.app.views.feedback

class SubmitFeedbackAction(private val receiver: BlockCompleteFeedbackViewModel) : () -> Unit {
    override fun invoke() {
        receiver.submitFeedback()
    }
}
