package com.talrador.drive.android.app.messaging.data

import com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing.TypingIndicatorStatus
import events.SdkEvent.Conversation.TypingEvent

class TypingEventHandler(
    private val repository: SalesForceRepository
) : suspend (TypingEvent) -> Unit {
    override suspend fun invoke(value: TypingEvent) {
        // Started and Stopped map to true and false, each with the sender's display name.
        when (value.status()) {
            TypingIndicatorStatus.Stopped -> repository.invokeEmitThinkingState(
                false,
                value.entry().senderDisplayName
            )

            TypingIndicatorStatus.Started -> repository.invokeEmitThinkingState(
                true,
                value.entry().senderDisplayName
            )
        }
    }
}
