package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

/**
 * What an entry carries, and the kind of entry ([entryType]) it makes.
 */
sealed class EntryPayload {
    abstract val entryType: ConversationEntryType

    /** A message: [abstractMessage] is the message itself, [content] its format. */
    data class MessagePayload(val messageId: String, val message: Message) : EntryPayload() {
        val abstractMessage: Message get() = message
        val content: MessageFormat get() = message.content
        override val entryType: ConversationEntryType get() = ConversationEntryType.Message
    }

    /** A payload of a kind the client does not read, of the entry kind [entryType]. */
    data class UnknownEntryPayload(val id: String, override val entryType: ConversationEntryType) : EntryPayload()

    /** Participants joined or left ([entries], one a change). */
    data class ParticipantChangedPayload(val id: String, val entries: List<ParticipantChangedEntry>) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.ParticipantChanged
    }

    /**
     * How the conversation was routed ([routingType]) and whether that failed ([failureType],
     * with the service's [failureReason]); [estimatedWaitTime] is the wait the service expects.
     */
    data class RoutingResultPayload(
        val id: String,
        val recordId: String?,
        val failureType: RoutingFailureType,
        val routingType: RoutingType,
        val failureReason: String? = null,
        val estimatedWaitTime: EstimatedWaitTime? = null,
    ) : EntryPayload() {
        override var entryType: ConversationEntryType = ConversationEntryType.RoutingResult

        /** Whether a wait time was asked for and can be shown. */
        var isEwtAvailable: Boolean = estimatedWaitTime?.isEWTRequested == true
    }

    /** The result of the work routed to an agent. */
    data class RoutingWorkResultPayload(val id: String) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.RoutingWorkResult
    }

    /** The other side works on an answer ([progressIndicator]). */
    data class ProgressIndicatorPayload(val id: String, val progressIndicator: ProgressIndicator) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.ProgressIndicator
    }

    /** The text of a message so far, while it is streamed. */
    data class StreamingTokenPayload(val id: String, val text: String) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.StreamingToken
    }

    /** The other side is typing. */
    data class TypingIndicatorPayload(val id: String) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.TypingIndicator
    }

    /** The other side started typing. */
    data class TypingStartedIndicatorPayload(val id: String) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.TypingStartedIndicator
    }

    /** The other side stopped typing. */
    data class TypingStoppedIndicatorPayload(val id: String) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.TypingStoppedIndicator
    }

    /** An entry was delivered. */
    data class AcknowledgeDeliveryPayload(val id: String) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.DeliveryAcknowledgement
    }

    /** An entry was read. */
    data class AcknowledgeReadPayload(val id: String) : EntryPayload() {
        override val entryType: ConversationEntryType get() = ConversationEntryType.ReadAcknowledgement
    }
}
