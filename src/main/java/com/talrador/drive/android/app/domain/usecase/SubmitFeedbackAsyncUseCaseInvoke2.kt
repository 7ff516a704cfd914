/*
 * Submits each feedback body in list order, one after another, then calls onComplete.
 */
package com.talrador.drive.android.app.domain.usecase

import com.talrador.drive.android.data.remote.request.feedback.FeedbackBody

internal class SubmitFeedbackAsyncUseCaseInvoke2(
    private val feedbackBodies: List<FeedbackBody>,
    private val onComplete: () -> Unit,
    private val useCase: SubmitFeedbackAsyncUseCase
) {
    suspend fun invoke() {
        feedbackBodies.forEach { body ->
                useCase.feedbackRepository.submitFeedback(body)
            }

            // Reached only if no submission threw; an empty list calls it at once.
            onComplete()
    }
}
