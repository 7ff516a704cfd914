package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context.SessionContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.conversation.ConversationUpdateOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality.ModalityConnection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import java.util.UUID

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

    /** The service closed the conversation [conversationId]. */
    data class CloseConversationPayload(val id: String, val conversationId: UUID) : EntryPayload() {
        var serializableEntryType: ConversationEntryType = ConversationEntryType.CloseConversation
        override val entryType: ConversationEntryType get() = serializableEntryType
    }

    /** The conversation was changed ([updates]) by [updatedBy]. */
    data class ConversationUpdatedPayload(
        val id: String,
        val updates: List<ConversationUpdateOperation>,
        val updatedBy: CoreParticipant,
    ) : EntryPayload() {
        var serializableEntryType: ConversationEntryType = ConversationEntryType.ConversationUpdated
        override val entryType: ConversationEntryType get() = serializableEntryType
    }

    /** A message sent before was changed; [updatedMessage] is its new form. */
    data class MessageUpdatedPayload(val id: String, val updatedMessage: Message) : EntryPayload() {
        var serializableEntryType: ConversationEntryType = ConversationEntryType.MessageUpdated
        override val entryType: ConversationEntryType get() = serializableEntryType
    }

    /** The conversation moved to another modality ([modalityConnection]). */
    data class ModalityConnectionPayload(val id: String, val modalityConnection: ModalityConnection) : EntryPayload() {
        var serializableEntryType: ConversationEntryType = ConversationEntryType.ModalityConnection
        override val entryType: ConversationEntryType get() = serializableEntryType
    }

    /** The conversation's place ([position]) in the queue of the routed work item. */
    data class QueuePositionPayload(
        val id: String,
        val pendingServiceRoutingId: String,
        val workItemId: String,
        val position: Int,
    ) : EntryPayload() {
        var serializableEntryType: ConversationEntryType = ConversationEntryType.QueuePosition
        override val entryType: ConversationEntryType get() = serializableEntryType
    }

    /** Values the service set for the session ([sessionContext]). */
    data class SessionContextPayload(val id: String, val sessionContext: SessionContext) : EntryPayload() {
        var serializableEntryType: ConversationEntryType = ConversationEntryType.SessionContext
        override val entryType: ConversationEntryType get() = serializableEntryType
    }

    /** The session [sessionId] of the conversation changed its status from [sessionStatusPrev] to [sessionStatus]. */
    data class SessionStatusChangedPayload(
        val id: String,
        val sessionId: String,
        val channelAddressIdentifier: String,
        val conversationId: UUID,
        val sessionStatus: SessionStatus,
        val sessionStartTime: Long,
        val sessionStatusPrev: SessionStatus? = null,
        val sessionEndTime: Long? = null,
        val sessionEndedByRole: String? = null,
    ) : EntryPayload() {
        var serializableEntryType: ConversationEntryType = ConversationEntryType.SessionStatusChanged
        override val entryType: ConversationEntryType get() = serializableEntryType
    }
}
