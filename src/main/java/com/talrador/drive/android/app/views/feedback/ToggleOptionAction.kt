/*
 * Adds one feedback option id to the selected set in the UI state, or removes it if it is already
 * there.
 */
package com.talrador.drive.android.app.views.feedback

import kotlinx.coroutines.flow.update

class ToggleOptionAction(private val receiver: BlockCompleteFeedbackViewModel) : (Int) -> Unit {
    override fun invoke(id: Int) {
        receiver.uiState.update { state ->
            val newIds = if (id in state.selectedOptionIds) {
                state.selectedOptionIds - id
            } else {
                state.selectedOptionIds + id
            }
            state.copy(selectedOptionIds = newIds)
        }
    }
}
