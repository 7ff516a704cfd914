/*
 * Loads the "block_completed" feedback options into UI state, split by their positive flag, and
 * later sends one feedback body built from that state. The caller sets profileId and fills the
 * selection, comment and rating in state before calling submitFeedback. submitFeedback then emits
 * a one-off event on eventFlow once the repository call succeeds.
 */
package com.talrador.drive.android.app.views.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.data.remote.request.feedback.FeedbackBody
import com.talrador.drive.android.data.repositories.FeedbackRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.talrador.drive.android.app.views.feedback.BlockFeedbackEvent.SubmitSuccess as FeedbackSubmittedEvent
import unnamed.FeedbackUiState
import com.talrador.drive.android.data.local.PreferencesHolder

@HiltViewModel
class BlockCompleteFeedbackViewModel @Inject constructor(
    private val feedbackRepository: FeedbackRepository,
    private val profileProvider: PreferencesHolder
) : ViewModel() {

    private val _state = MutableStateFlow(FeedbackUiState(emptyList(), emptyList(), emptySet(), false, false, ""))
    val state: StateFlow<FeedbackUiState> = _state.asStateFlow()
    val uiState: MutableStateFlow<FeedbackUiState> get() = _state

    /**
     * The flow has no replay, so a collector that subscribes after the emit never receives the
     * event.
     */
    private val _eventFlow = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = _eventFlow.asSharedFlow()

    /**
     * Stays 0 until a caller assigns it, and is sent unchanged in the body.
     */
    var profileId: Int = 0

    fun getFeedbackOptions() {
        viewModelScope.launch {
            // If the request fails, the coroutine returns early, so the state keeps its previous
            // option lists and no error reaches the UI.
            val response = feedbackRepository.getFeedbackOptions("block_completed").getOrNull() ?: return@launch
            // Options are split into positive and negative lists
            _state.update { currentState ->
                currentState.copy(
                    upIdList = response.filter { it.positive },
                    downIdList = response.filter { !it.positive }
                )
            }
        }
    }

    fun submitFeedback() {
        viewModelScope.launch {
            // The state is read once, so edits made after this point are not part of the request.
            val currentState = _state.value
            val rideId = profileProvider.getRideId()

            val feedbackRequest = FeedbackBody(
                profileId,
                "Block",
                rideId,
                currentState.selectedOptionIds.toList(),
                "block_completed",
                currentState.detailedComment.ifBlank { null },
                "block_completed",
                currentState.isPositive
            )

            // The event is emitted only when the submission succeeded; after a failure the sheet
            // stays open.
            feedbackRepository.submitFeedback(feedbackRequest)
                .onSuccess { _eventFlow.emit(FeedbackSubmittedEvent) }
        }
    }
}
