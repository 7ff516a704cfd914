/*
 * Opens or closes the events section by atomically rewriting the view model's UI state, mirroring
 * the expanded-section toggle.
 */
package com.talrador.drive.android.app.views.feedback

import kotlinx.coroutines.flow.update

// Opening this section closes the expanded section; either way the selection is cleared.
class ToggleEventsAction(private val receiver: BlockCompleteFeedbackViewModel) : () -> Unit {
    override fun invoke() {
        receiver.uiState.update { state ->
            if (state.showEvents) {
                state.copy(
                    selectedOptionIds = emptySet(),
                    showEvents = false
                )
            } else {
                state.copy(selectedOptionIds = emptySet(), isExpanded = false, showEvents = true)
            }
        }
    }
}
