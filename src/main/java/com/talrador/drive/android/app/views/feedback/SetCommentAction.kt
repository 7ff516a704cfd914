/*
 * Replaces the whole comment in the UI state with the latest text on each call.
 */
package com.talrador.drive.android.app.views.feedback

import kotlinx.coroutines.flow.update

class SetCommentAction(private val receiver: BlockCompleteFeedbackViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        receiver.uiState.update { it.copy(detailedComment = text) }
    }
}
