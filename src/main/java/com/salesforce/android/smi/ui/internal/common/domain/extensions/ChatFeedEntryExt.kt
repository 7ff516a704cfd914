package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry.ChatFeedUiState
import com.salesforce.android.smi.ui.ChatFeedEntry.ChatMessageEntry
import com.salesforce.android.smi.ui.ChatFeedEntry.ProgressIndicatorModelState
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.ConversationEntryState

/**
 * Helper functions and extension functions on the different feed entry types with respect to their UI presentation
 * behavior.
 */

/**
 * Extracts the accessibility text of the feed entry.
 *
 * @return The localized accessibility text extracted
 * from the feed entry
 */
@get:Composable
internal val ChatFeedUiState.accessibilityText: String
    get() = if (hasSender) {
        when (entryType) {
            // A progress indicator without message text yields an empty string, not the generic
            // sender text.
            ConversationEntryType.ProgressIndicator -> {
                (payload as? EntryPayload.ProgressIndicatorPayload)?.progressIndicator?.progressMessage?.text
                    ?.let { text ->
                        stringResource(
                            SmiStringIds.accessibilityProgressMessage,
                            senderDisplayName,
                            text
                        )
                    } ?: String.emptyName()
            }

            else -> stringResource(
                SmiStringIds.accessibilityEntryWithSender,
                senderDisplayName
            )
        }
    } else {
        // Entries without a sender are announced by participant names only.
        stringResource(
            SmiStringIds.accessibilityEntryWithoutSender,
            participants.defaultJoinToString()
        )
    }

/**
 * Returns this entry as a [ConversationEntryState], falling back to the entry created by [toChatFeedEntry] and then
 * to a failed entry state.
 */
internal fun ChatMessageEntry.toInternalFeedEntry(): ConversationEntryState {
    // The entry is used as-is if it is already a ConversationEntryState. Otherwise toChatFeedEntry
    // is tried, and only when both fail is a Failed state wrapping this entry returned.
    return this as? ConversationEntryState ?: toChatFeedEntry() as? ConversationEntryState
    ?: ConversationEntryState.Failed(this)
}

/**
 * @return True if the entry has any Agent participants, false otherwise.
 */
internal fun ChatFeedUiState.hasAgentParticipant(): Boolean =
    participants.any { it.roleType == ParticipantRoleType.Agent }

/**
 * @return the localized string in response to the participants typing
 */
@get:Composable
internal val ChatFeedUiState.progressIndicatorText: String
    get() {
        // Exactly two participants are named individually. Zero, or three or more, fall to the
        // generic multiple-participants text.
        return when (participants.size) {
            2 -> stringResource(
                SmiStringIds.progressTwoParticipants,
                participants[0].displayName,
                participants[1].displayName
            )
            1 -> {
                // Payload message text is shown verbatim. The localized sender text is only a
                // fallback.
                if (entryType == ConversationEntryType.ProgressIndicator) {
                    (payload as? EntryPayload.ProgressIndicatorPayload)
                        ?.progressIndicator
                        ?.progressMessage
                        ?.text ?: stringResource(SmiStringIds.progressSender, senderDisplayName)
                } else {
                    // Chatbots use the sender wording. Agents and every other role share the
                    // participant wording.
                    when (participants.first().roleType) {
                        ParticipantRoleType.Agent -> stringResource(SmiStringIds.progressParticipant, senderDisplayName)
                        ParticipantRoleType.Chatbot -> stringResource(SmiStringIds.progressSender, senderDisplayName)
                        else -> stringResource(SmiStringIds.progressParticipant, senderDisplayName)
                    }
                }
            }
            else -> stringResource(SmiStringIds.progressMultipleParticipants)
        }
    }


/**
 * With the empty list, progressIndicatorText falls to the multiple-participants text and
 * hasAgentParticipant returns false.
 */
internal fun ChatFeedUiState.withNoParticipants() = ChatFeedUiState(conversationEntry = this, entries = emptyList())

/**
 * The participants the indicator shows.
 */
internal val ProgressIndicatorModelState.participants: List<Participant>
    get() = entryItems

/**
 * True when the indicator names the participant who sent it.
 */
internal val ChatFeedUiState.hasSender: Boolean
    get() = senderDisplayName.isNotBlank()

/**
 * True while the indicator shows someone at work.
 */
internal fun ChatFeedUiState.isActive(): Boolean = isNotEmpty

/**
 * Typing indicators lapse quickly; other progress (such as a bot at work) lasts longer.
 */
internal fun ChatFeedUiState.isShortLived(): Boolean = isTypingIndicator

/**
 * The same indicator with nothing left to show.
 */
internal fun ChatFeedUiState.hidden() = withNoParticipants()
