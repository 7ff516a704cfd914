/*
 * On a refresh request, asks the repository to update the feedback message, marks feedback
 * submitted in the adapter when that reports true, and scrolls to the last row.
 */
package com.talrador.drive.android.app.messaging

import com.talrador.drive.android.app.views.adapters.ChatMessageAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshRequiredObserver(
    private val fragment: MessagingFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onRefreshRequired(value)
    }

    suspend fun onRefreshRequired(refreshRequired: Boolean) {
        if (!refreshRequired) return
        // A false emission or a missing ChatMessageAdapter returns early, so the repository is not
        // touched.
        val adapter = (fragment.contentBinding?.resultList?.adapter as? ChatMessageAdapter) ?: return
        val talradorChatRepository = fragment.viewModel.talradorRoomRepository
        val isFeedbackUpdated = talradorChatRepository.updateFeedbackMessage()
        if (isFeedbackUpdated) adapter.markFeedbackSubmitted()
        // Scrolls even when no feedback was updated; with 5 rows this passes 4.
        fragment.contentBinding?.resultList?.scrollToPosition(adapter.itemCount - 1)
    }
}
