/*
 * Reacts to chat bot error reports. For a non-connection error, it shows a SERVER error bubble and
 * escalates with that error state. For a connection error, it resends the same message as a DRIVER
 * message with the retry count. Once the retries run out, it shows the same error bubble and
 * escalates without a state.
 */
package com.talrador.drive.android.app.messaging.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BotResponseCollector(private val repository: MessagesRepository) : FlowCollector<ChatBotRepository.ChatBotErrorData> {
    override suspend fun emit(errorData: ChatBotRepository.ChatBotErrorData) {
        if (errorData.errorState != MessageErrorState.CONNECTION) {
            // Error response
            repository.coroutineScope.launch {
                repository.messagesState.emit(
                    listOf(
                        MessageDataState(
                            "",
                            MessageType.ROSIE,
                            "rosie_is_thinking",
                            "",
                            false,
                            MessageErrorState.SERVER
                        )
                    )
                )
            }
            repository.escalate(errorData.errorState)

        } else {
            // At retry 0 and 1 the message is resent with retry+1, and at 2 the resending stops.
            // This gives at most two resends, and the any field carries the current count as text.
            if (errorData.retry < 2) {
                repository.sendMessage(
                    errorData.messageDataState.copy(
                        any = errorData.retry.toString(),
                        messageType = MessageType.DRIVER
                    ), errorData.retry + 1
                )
            } else {
                // Error max retries
                repository.coroutineScope.launch {
                    repository.messagesState.emit(
                        listOf(
                            MessageDataState(
                                "",
                                MessageType.ROSIE,
                                "rosie_is_thinking",
                                "",
                                false,
                                MessageErrorState.SERVER
                            )
                        )
                    )
                }
                repository.escalate()
            }
        }
    }
}
