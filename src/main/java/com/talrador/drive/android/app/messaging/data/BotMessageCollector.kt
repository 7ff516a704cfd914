/*
 * Handles each incoming bot message. It stores the message in Room unless it is a
 * SALES_FORCE_THINKING message, then pushes a copy onto messagesState with the sender name
 * capitalised and the time formatted. When an ESCALATE message contains the closing support text,
 * a GENERIC_BOX_INFO notice with the stored escalation text follows on the same flow.
 */
package com.talrador.drive.android.app.messaging.data

import com.talrador.drive.android.app.data.local.Message2
import kotlinx.coroutines.flow.FlowCollector

class BotMessageCollector(private val repository: MessagesRepository) : FlowCollector<MessageDataState> {
    override suspend fun emit(value: MessageDataState) {
        handleBotMessage(value)
    }

    private suspend fun handleBotMessage(botMessage: MessageDataState) {
        // A single clock reading feeds both the stored timestamp and its formatted form, so the
        // two always match.
        val ts = System.currentTimeMillis()
        val timeStamp = repository.formatTimeOfDay(ts)
        var finalBotMessage = botMessage
        // Thinking messages are still shown on messagesState, but they are never persisted.
        if (botMessage.messageType != MessageType.SALES_FORCE_THINKING) {
            repository.roomRepository.insertMessage(
                Message2(
                    content = botMessage.message,
                    sender = botMessage.messageType.toString(),
                    timestamp = ts,
                    timeStampFormat = timeStamp,
                    name = botMessage.any.replaceFirstChar {
                        // Only the first character is title-cased, so "rosie" becomes "Rosie". An
                        // empty name stays empty.
                        if (it.isLowerCase()) it.titlecase() else it.toString()
                    }
                )
            )
        }

        repository.messagesState.emit(
            listOf(finalBotMessage.copy(
                any = finalBotMessage.any.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase() else it.toString()
                },
                timeStamp = timeStamp)
            )
        )

        val isEndcall =
            finalBotMessage.messageType == MessageType.ESCALATE &&
                    finalBotMessage.message.contains("Thanks for contacting Talrador Support")

        if (isEndcall) {
            val escalationMessage = repository.preferenceStore.escalationToSupportMessage
            // When the stored escalation text is empty, no notice is emitted.
            if (escalationMessage.isNotEmpty()) {
                repository.messagesState.emit(
                    listOf(
                        MessageDataState(
                            "",
                            MessageType.GENERIC_BOX_INFO,
                            escalationMessage,
                            ""
                        )
                    )
                )
            }
        }
    }
}
