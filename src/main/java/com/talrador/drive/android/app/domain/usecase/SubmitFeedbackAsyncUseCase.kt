/*
 * Exposes feedback submission as a suspend call that hands the bodies, the callback and this
 * instance, with its repository, to SubmitFeedbackAsyncUseCaseInvoke2.
 */
package com.talrador.drive.android.app.domain.usecase

import com.talrador.drive.android.data.remote.request.feedback.FeedbackBody
import com.talrador.drive.android.data.repositories.FeedbackRepository

/**
 * Submits feedback bodies one after another, then calls onComplete.
 */
class SubmitFeedbackAsyncUseCase(internal val feedbackRepository: FeedbackRepository) {

    suspend operator fun invoke(feedbackBodies: List<FeedbackBody>, onComplete: () -> Unit) =
        SubmitFeedbackAsyncUseCaseInvoke2(feedbackBodies, onComplete, this).invoke()
}
