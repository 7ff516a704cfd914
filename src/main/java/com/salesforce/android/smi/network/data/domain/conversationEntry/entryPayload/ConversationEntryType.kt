/*
 * Lists the entry kinds. Each EntryPayload subclass reports one of them as its entryType, so
 * MessagePayload gives Message, and UnknownEntryPayload carries whichever kind it was built with.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/**
 * The kind of an entry of a conversation.
 */
enum class ConversationEntryType {
    Message,
    ParticipantChanged,
    TypingIndicator,
    TypingStartedIndicator,
    TypingStoppedIndicator,
    ProgressIndicator,
    StreamingToken,
    RoutingResult,
    RoutingWorkResult,
    DeliveryAcknowledgement,
    ReadAcknowledgement,
    CloseConversation,
    ConversationUpdated,
    MessageUpdated,
    ModalityConnection,
    QueuePosition,
    SessionContext,
    SessionStatusChanged,
}
