/*
 * Opens the chatbot feedback bottom sheet for the stored session, with the home fragment as its
 * target.
 */
package com.talrador.drive.android.app.messaging

internal class FeedbackSheetLauncher(
    private val fragment: MessagingFragment,
    private val feedback: String
) {
    suspend fun launch() {
        // A missing session id is passed on as an empty string.
        val sessionId = fragment.preferenceStore.chatRosieSessionId ?: ""
        // Any value other than "positive" opens the sheet as negative, including unknown strings.
        val feedbackBottomSheet = if (feedback == "positive") {
            ChatBotFeedbackBottomSheet.newInstance("positive", sessionId)
        } else {
            ChatBotFeedbackBottomSheet.newInstance("negative", sessionId)
        }
        feedbackBottomSheet.setTargetFragment(fragment.findHomeFragment(), 0)
        feedbackBottomSheet.show(
            fragment.requireActivity().supportFragmentManager,
            "ChatbotFeedbackBottomSheet"
        )
    }
}
