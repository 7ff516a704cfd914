/*
 * Turns a conversation entry into a chat feed entry and works out the text the feed shows for it.
 * toChatFeedEntry picks a Delivered, Pending or Failed state from the payload type and the
 * sender's role. entryText routes each payload to messageText, participantChangedText or
 * routingResultText, and each of those builds an EntryTextState from string resources. messageText
 * hands most message formats to plainMessageText. The composable functions read stringResource, so
 * they can only run during composition; the other helpers give the sender name, the message, its
 * format and a Participant built from the sender.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.getMessage
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.domain.DateFormatter

/**
 * Streaming tokens are always Delivered. Message and unknown payloads are Delivered when the
 * sender is an agent, chatbot or end user, Pending when the sender is System, and Failed for any
 * other role. Participant changes and routing results are Pending, and every other payload is
 * Failed. The outer when has no else branch, so it must cover every payload type, and a new
 * payload type will not compile until it is placed here.
 */
@Suppress("CyclomaticComplexMethod")
internal fun ConversationEntry.toChatFeedEntry(): ChatFeedEntry {
    return when (payload) {
        is EntryPayload.StreamingTokenPayload -> ConversationEntryState.Delivered(this)
        is EntryPayload.MessagePayload, is EntryPayload.UnknownEntryPayload -> when (sender.roleType) {
            ParticipantRoleType.Agent, ParticipantRoleType.Chatbot, ParticipantRoleType.EndUser -> ConversationEntryState.Delivered(this)
            ParticipantRoleType.System -> ConversationEntryState.Pending(this)
            else -> ConversationEntryState.Failed(this)
        }
        is EntryPayload.ParticipantChangedPayload -> ConversationEntryState.Pending(this)
        is EntryPayload.RoutingResultPayload -> ConversationEntryState.Pending(this)
        is EntryPayload.AcknowledgeDeliveryPayload,
        is EntryPayload.AcknowledgeReadPayload,
        is EntryPayload.RoutingWorkResultPayload,
        is EntryPayload.TypingIndicatorPayload,
        is EntryPayload.TypingStartedIndicatorPayload,
        is EntryPayload.CloseConversationPayload,
        is EntryPayload.ConversationUpdatedPayload,
        is EntryPayload.MessageUpdatedPayload,
        is EntryPayload.ModalityConnectionPayload,
        is EntryPayload.QueuePositionPayload,
        is EntryPayload.SessionContextPayload,
        is EntryPayload.SessionStatusChangedPayload,
        is EntryPayload.TypingStoppedIndicatorPayload -> ConversationEntryState.Failed(this)
        is EntryPayload.ProgressIndicatorPayload -> ConversationEntryState.Failed(this)
    }
}

/**
 * Falls back to the role type's name when the display name is empty or only whitespace.
 */
internal fun ConversationEntry.senderName(): String =
    senderDisplayName.ifBlank { sender.roleType.name }

internal fun ConversationEntry.entryMessage(): Message? = getMessage()

/**
 * Null when the entry carries no message, so callers must handle a missing format.
 */
internal fun ConversationEntry.messageFormat(): MessageFormat? = getMessage()?.content

/**
 * Only message, participant-changed, routing-result and unknown payloads produce text. Every other
 * payload returns null, so the feed shows no text line for it. The function is composable because
 * each branch reads localized string resources.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
internal fun ConversationEntry.entryText(): EntryTextState? =
    when (payload) {
        is EntryPayload.MessagePayload -> messageText()
        is EntryPayload.ParticipantChangedPayload -> participantChangedText()
        is EntryPayload.RoutingResultPayload -> routingResultText()
        is EntryPayload.UnknownEntryPayload -> EntryTextState.of(text = stringResource(SmiStringIds.unknownEntryText))
        is EntryPayload.AcknowledgeDeliveryPayload,
        is EntryPayload.AcknowledgeReadPayload,
        is EntryPayload.RoutingWorkResultPayload,
        is EntryPayload.TypingIndicatorPayload,
        is EntryPayload.TypingStartedIndicatorPayload,
        is EntryPayload.TypingStoppedIndicatorPayload,
        is EntryPayload.ProgressIndicatorPayload,
        is EntryPayload.CloseConversationPayload,
        is EntryPayload.ConversationUpdatedPayload,
        is EntryPayload.MessageUpdatedPayload,
        is EntryPayload.ModalityConnectionPayload,
        is EntryPayload.QueuePositionPayload,
        is EntryPayload.SessionContextPayload,
        is EntryPayload.SessionStatusChangedPayload,
        is EntryPayload.StreamingTokenPayload -> null
    }

/**
 * Pulls a single plain string from a message payload outside composition. The safe cast makes any
 * non-message payload return null. Formats with several items use only the first: a carousel uses
 * its first item's title, and a selection response uses its first selected option. An attachments
 * message uses its text, or the first attachment's name when the text is null. Any blank result,
 * such as "  ", becomes null through the final takeIf.
 */
@Suppress("CyclomaticComplexMethod")
internal fun ConversationEntry.plainMessageText(): String? {
    val message = payload as? EntryPayload.MessagePayload
    return when (val messageFormat = message?.abstractMessage?.content) {
        is StaticContentFormat.AttachmentsFormat -> messageFormat.text ?: messageFormat.attachments.firstOrNull()?.name
        is StaticContentFormat.TextFormat -> messageFormat.text
        is ChoicesFormat.CarouselFormat -> messageFormat.items.firstOrNull()?.titleItem?.title
        is ChoicesFormat.DisplayableOptionsFormat -> messageFormat.text
        is ChoicesFormat.QuickRepliesFormat -> messageFormat.text
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> messageFormat.selectedOptions.firstOrNull()?.title
        is FormFormat.InputsFormat -> messageFormat.message.title
        is StaticContentFormat.WebViewFormat -> messageFormat.title.title
        is StaticContentFormat.RichLinkFormat -> messageFormat.linkItem.titleItem.title
        is ChoicesFormat.ExperienceTypeFormat -> messageFormat.message
        is FormFormat.ExperienceTypeFormat -> messageFormat.message
        is StaticContentFormat.ExperienceTypeFormat -> messageFormat.message
        is StaticContentFormat.ErrorMessageFormat -> messageFormat.title
        is StaticContentFormat.CancelActionFormat,
        is ChoicesResponseFormat.ExperienceTypeFormat,
        is FormResponseFormat.ExperienceTypeResponseFormat,
        is FormResponseFormat.InputsFormResponseFormat,
        is FormResponseFormat.ResultFormResponseFormat,
        null -> null
    }?.takeIf { it.isNotBlank() }
}

/**
 * Most formats reuse plainMessageText, so a blank text yields null rather than an empty
 * EntryTextState. Only the two form-response formats ignore the payload's own text and show fixed
 * localized strings.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
private fun ConversationEntry.messageText(): EntryTextState? {
    val message = payload as? EntryPayload.MessagePayload
    return when (val messageFormat = message?.abstractMessage?.content) {
        is StaticContentFormat.AttachmentsFormat -> plainMessageText()
        is StaticContentFormat.TextFormat -> plainMessageText()
        is ChoicesFormat.CarouselFormat -> plainMessageText()
        is ChoicesFormat.DisplayableOptionsFormat -> plainMessageText()
        is ChoicesFormat.QuickRepliesFormat -> plainMessageText()
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> plainMessageText()
        is FormFormat.InputsFormat -> plainMessageText()
        is StaticContentFormat.WebViewFormat -> plainMessageText()
        is StaticContentFormat.RichLinkFormat -> plainMessageText()
        is ChoicesFormat.ExperienceTypeFormat,
        is ChoicesResponseFormat.ExperienceTypeFormat,
        is FormFormat.ExperienceTypeFormat,
        is FormResponseFormat.ExperienceTypeResponseFormat,
        is StaticContentFormat.CancelActionFormat,
        is StaticContentFormat.ErrorMessageFormat,
        is StaticContentFormat.ExperienceTypeFormat -> plainMessageText()
        is FormResponseFormat.InputsFormResponseFormat -> {
            // For a submitted form, the wording depends on the entry's delivery status: only Error
            // shows the error text, and every other status shows the normal response text.
            val text = when (status) {
                ConversationEntryStatus.Error -> stringResource(SmiStringIds.formResponseErrorText)
                else -> stringResource(SmiStringIds.formResponseText)
            }
            text
        }
        is FormResponseFormat.ResultFormResponseFormat -> {
            // The result type decides the text: an error result reuses the form error string, and
            // a records result gets its own string.
            when (messageFormat.result) {
                is FormResult.FormErrorResult -> stringResource(SmiStringIds.formResponseErrorText)
                is FormResult.FormRecordsResult -> stringResource(SmiStringIds.formRecordsResultText)
            }
        }
        // A missing format, or a non-message payload, gives null here, so the let below does not
        // run and no EntryTextState is built.
        null -> null
    }?.let {
        EntryTextState.of(text = it)
    }
}

/**
 * Only the first changed participant is described, even when the payload lists several. Any
 * operation other than Add is reported as a removal. An empty entries list or a different payload
 * type returns null.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
private fun ConversationEntry.participantChangedText(): EntryTextState? {
    val text =
        (payload as? EntryPayload.ParticipantChangedPayload)?.entries?.firstOrNull()
            ?.let {
                when (it.operation) {
                    ParticipantChangedOperation.Add ->
                        stringResource(
                            SmiStringIds.participantAdded,
                            it.displayName,
                        )
                    else ->
                        stringResource(
                            SmiStringIds.participantRemoved,
                            it.displayName,
                        )
                }
            }
    return text?.let { EntryTextState.of(it) }
}

/**
 * SubmissionError, RoutingError and Cancelled are failures: they show the payload's failure
 * reason, or the generic routing-failed string when there is none. Unknown and None are treated as
 * success, and the text then depends on the routing type. Initial routing shows text only when a
 * wait-time string exists. Transfer always shows the transfer time and adds the wait time when one
 * is available. Any other routing type returns null.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
private fun ConversationEntry.routingResultText(): EntryTextState? {
    return (payload as? EntryPayload.RoutingResultPayload)?.let {
        val routingType = it.routingType
        val routingFailureType = it.failureType
        // orEmpty makes a null reason and "" behave the same, so both fall back to the generic
        // failure string.
        val failureReason = it.failureReason.orEmpty()
        val isEwtAvailable = it.isEwtAvailable
        val estimatedWaitTime = it.estimatedWaitTime?.estimatedWaitTimeInSeconds
        when (routingFailureType) {
            RoutingFailureType.SubmissionError,
            RoutingFailureType.RoutingError,
            RoutingFailureType.Cancelled,
            -> failureReason.takeIf { reason -> reason.isNotEmpty() }?.let { reason ->
                EntryTextState.of(reason)
            } ?: EntryTextState.of(stringResource(SmiStringIds.routingFailedText))
            RoutingFailureType.Unknown, RoutingFailureType.None -> when (routingType) {
                RoutingType.Initial -> {
                    val ewtText =
                        estimatedWaitTimeText(
                            isEwtAvailable = isEwtAvailable,
                            estimatedWaitTimeTotalSeconds = estimatedWaitTime,
                        )
                    // When no wait time is available, initial routing returns null, so the whole
                    // routing entry shows no text instead of a line without a wait time.
                    ewtText?.let { text ->
                        EntryTextState(
                            primaryText = stringResource(SmiStringIds.initialRoutingText),
                            secondaryText = text,
                        )
                    }
                }
                // The transfer line formats the entry's own timestamp, and its secondary text may
                // be null when there is no wait time.
                RoutingType.Transfer -> EntryTextState(
                    primaryText =
                        stringResource(
                            SmiStringIds.transferRoutingText,
                            DateFormatter.formatTime(timestamp),
                        ),
                    secondaryText =
                        estimatedWaitTimeText(
                            isEwtAvailable = isEwtAvailable,
                            estimatedWaitTimeTotalSeconds = estimatedWaitTime,
                        ),
                )
                else -> null
            }
        }
    }
}

/**
 * Returns null when the wait time is flagged unavailable or the seconds are missing.
 */
@Composable
private fun estimatedWaitTimeText(
    isEwtAvailable: Boolean,
    estimatedWaitTimeTotalSeconds: Int?,
): String? =
    if (isEwtAvailable) {
        estimatedWaitTimeTotalSeconds?.let { estimatedWaitTime ->
            if (estimatedWaitTime <= 60) { // one minute or less
                stringResource(SmiStringIds.waitTimeUnderMinuteText)
            } else {
                // The minute count comes from DateFormatter.secondsToMinutes and is passed to the
                // string as text.
                stringResource(
                    SmiStringIds.waitTimeMinutesText,
                    DateFormatter.secondsToMinutes(estimatedWaitTime).toString(),
                )
            }
        }
    } else {
        null
    }

/**
 * Only chat message entries that are ConversationEntry instances get text; any other
 * implementation returns null.
 */
@Composable
internal fun ChatFeedEntry.ChatMessageEntry.itemText(): EntryTextState? = (this as? ConversationEntry)?.entryText()

/**
 * Builds the participant from the sender's fields, but takes the display name from the entry's
 * senderDisplayName without senderName's fallback, so the name may be blank. The sender's isLocal
 * flag decides isCurrentUser.
 */
internal fun ConversationEntry.toParticipant(): Participant =
    CoreParticipant(
        subject = sender.subject,
        isCurrentUser = sender.isLocal,
        participantRoleType = sender.roleType,
        displayName = senderDisplayName,
        clientMenu = sender.clientMenu,
    )
