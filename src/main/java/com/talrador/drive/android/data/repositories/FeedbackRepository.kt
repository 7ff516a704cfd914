/*
 * Wraps feedback API calls in Result values: options are fetched and ordered, and submissions are
 * checked against the success flag in the response body. Any failure, thrown or reported, is
 * logged to Sentry and returned to the caller.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.api.FeedbackApi
import com.talrador.drive.android.data.remote.request.feedback.FeedbackBody
import com.talrador.drive.android.data.remote.request.feedback.PotoFeedbackBody
import com.talrador.drive.android.data.remote.response.feedback.FeedbackOption

import io.sentry.android.core.SentryLogcatAdapter

class FeedbackRepository(
    private val feedbackApi: FeedbackApi,
) {
    suspend fun getFeedbackOptions(feedbackType: String): Result<List<FeedbackOption>> =
        runCatching {
            // Options are ordered by ascending index; sortedBy is stable, so entries with equal
            // indexes keep the order the API sent.
            feedbackApi
                .getFeedbackOptions(feedbackType)
                .feedbackOptions
                .sortedBy { it.index }
        }.onFailure { e ->
            SentryLogcatAdapter.e("FeedbackRepository", "Error fetching feedback options for $feedbackType", e)
        }

    suspend fun submitFeedback(feedbackBody: FeedbackBody): Result<Unit> =
        runCatching {
            val response = feedbackApi.submitFeedback(feedbackBody)
            // A response that arrives but reports failure is turned into an exception here, so it
            // reaches the same onFailure logging as a network error.
            if (response.data.success) {
                Unit // Success
            } else {
                throw Exception("Failed to submit feedback: ${response.data.message}")
            }
        }.onFailure { e ->
            SentryLogcatAdapter.e("FeedbackRepository", "Error submitting feedback", e)
        }

    suspend fun submitPotoFeedback(feedbackBody: PotoFeedbackBody): Result<Unit> =
        runCatching {
            val response = feedbackApi.submitPotoFeedback(feedbackBody)
            if (response.data.success) {
                Unit
            } else {
                throw Exception("Failed to submit POTO feedback: ${response.data.message}")
            }
        }.onFailure { e ->
            SentryLogcatAdapter.e("FeedbackRepository", "Error submitting POTO feedback", e)
        }
}
