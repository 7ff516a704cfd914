/*
 * Opens or closes the expanded section by atomically rewriting the view model's UI state, which
 * keeps at most one of the two sections open.
 */
package com.talrador.drive.android.app.views.feedback

import kotlinx.coroutines.flow.update

// Opening this section closes the events section; either way the selection is cleared.
class ToggleExpandedAction(private val receiver: BlockCompleteFeedbackViewModel) : () -> Unit {
    override fun invoke() {
        receiver.uiState.update { state ->
            if (state.isExpanded) {
                state.copy(
                    selectedOptionIds = emptySet(),
                    isExpanded = false
                )
            } else {
                state.copy(selectedOptionIds = emptySet(), isExpanded = true, showEvents = false)
            }
        }
    }
}
