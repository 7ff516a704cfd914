/*
 * Reacts to successful conversation results by announcing an agent joining or leaving, based on
 * the participant state already held by the repository. JOINED before the conversation has started
 * records the first active participant's name and emits a join message. LEFT emits a leave
 * message, signals messageFlow and resets the state. Non-success results are ignored.
 */
package com.talrador.drive.android.app.messaging.data

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ParticipantEventCollector(
    private val repository: SalesForceRepository,
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                // The join is handled once per conversation, because conversationStarted becomes
                // true below and later successes while still JOINED match neither branch.
                if (repository.participantState == SalesForceRepository.PARTICIPANT_CHANGED.JOINED && repository.conversationStarted.not()) {
                    // The success data is cast to Conversation, so any other type throws. With no
                    // participant or no name, nothing changes and a later result can try again.
                    val participants =
                        (result.data as Conversation).activeParticipants.firstOrNull()
                    val participantName = participants?.displayName

                    if (participantName != null) {
                        // Only the first character changes, so "anna marie" becomes "Anna marie".
                        // The preference store still gets the unchanged name.
                        val capitalizedFirstLetter = participantName.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase() else it.toString()
                        }
                        repository.displayName = capitalizedFirstLetter
                        repository.preferenceStore.setChatSalesForceAgent(participantName)
                        repository.conversationStarted = true

                        // Launched on the repository scope so this collector does not suspend
                        // while entryFlow is emitting.
                        repository.scope.launch {
                            repository.entryFlow.emit(
                                MessageDataState(
                                    "",
                                    MessageType.JOIN_LEFT,
                                    "${repository.displayName} Has Joined",
                                    "",
                                ),
                            )
                        }
                    }
                } else if (repository.participantState == SalesForceRepository.PARTICIPANT_CHANGED.LEFT) {
                    repository.scope.launch {
                        repository.entryFlow.emit(
                            MessageDataState(
                                any = "",
                                messageType = MessageType.JOIN_LEFT,
                                message = "${repository.displayName} left the chat",
                                "",
                            ),
                        )
                    }

                    repository.scope.launch {
                        repository.messageFlow.emit(true)
                    }

                    // Clearing participantState makes later successes do nothing until the state
                    // is set again. Resetting conversationStarted allows the next join.
                    repository.preferenceStore.setChatSalesForceAgent("")
                    repository.participantState = null
                    repository.conversationStarted = false
                }
            }

            else -> {}
        }
    }
}
