/*
 * Maps each typing event to the repository's thinking state, passing the sender's display name
 * from the event's entry. Started sets the state to true and Stopped sets it to false.
 */
package com.talrador.drive.android.app.messaging.data

import com.salesforce.android.smi.core.events.SdkEvent.Conversation.TypingEvent
import com.salesforce.android.smi.core.events.TypingIndicatorStatus

class TypingEventHandler(
    private val repository: SalesForceRepository
) : suspend (TypingEvent) -> Unit {
    override suspend fun invoke(value: TypingEvent) {
        when (value.status()) {
            TypingIndicatorStatus.Stopped -> repository.emitThinkingState(
                false,
                value.entry().senderDisplayName
            )

            TypingIndicatorStatus.Started -> repository.emitThinkingState(
                true,
                value.entry().senderDisplayName
            )
        }
    }
}
