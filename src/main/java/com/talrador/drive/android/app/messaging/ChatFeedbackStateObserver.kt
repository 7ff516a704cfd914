/*
 * Reacts to feedback state from the view model by opening the feedback bottom sheet when it is
 * requested and allowed, then clearing input focus and resetting that state.
 */
package com.talrador.drive.android.app.messaging

import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel.ShowChatFeedbackState
import kotlinx.coroutines.flow.FlowCollector

internal class ChatFeedbackStateObserver(
    private val fragment: MessagingFragment
) : FlowCollector<ShowChatFeedbackState> {
    override suspend fun emit(value: ShowChatFeedbackState) {
        onFeedbackState(value)
    }

    suspend fun onFeedbackState(feedbackState: ShowChatFeedbackState) {
        if (!feedbackState.showFeedbackSheet) return
        // A null session id becomes empty, which the check below treats as no session, so no sheet
        // is shown.
        val sessionId = feedbackState.rosieChatSessionId ?: ""
        if (fragment.preferenceStore.isFeedbackEnabled() && sessionId.isNotEmpty()) {
            val feedbackBottomSheet = ChatBotFeedbackBottomSheet.newInstance("", sessionId)
            feedbackBottomSheet.setTargetFragment(fragment.findHomeFragment(), 0)
            feedbackBottomSheet.show(
                fragment.requireActivity().supportFragmentManager,
                "ChatbotFeedbackBottomSheet"
            )
        }
        // Runs whether or not the sheet was shown, so each request is consumed once even when
        // feedback is disabled.
        fragment.clearInputFocus()
        fragment.viewModel.clearShowFeedbackState()
    }
}
