package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.domain.DateFormatter
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasPreChatInput
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasTermsAndConditions
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasVisiblePreChatFields
import java.util.Date

/**
 * Decides the timeline structure in the chat feed (date breaks, pre-chat markers)
 * and the sender visibility of each entry.
 *
 * Sender visibility rules:
 * - Outbound error → visible (allows retry)
 * - Outbound following an outbound error → visible
 * - Start of a run of entries in the same direction → visible
 * - Entry following one in the same direction after a gap longer than [consecutiveGapSeconds] → visible
 * - Otherwise → hidden
 */
internal class EntryGrouper(
    private val groupWindowSeconds: Int = 3_600,
    private val historyWindowSeconds: Int = 3_600,
    private val consecutiveGapSeconds: Int = 120,
    private val openedTimestamp: Long = Date().time,
) {

    /**
     * Sets the sender visibility of [last], given the entry before it ([semiLast]).
     *
     * Rules (in priority order):
     * 1. Outbound error → visible (retry button)
     * 2. Outbound after an outbound error → visible
     * 3. Outbound with no outbound before it → visible
     * 4. Inbound with no inbound before it → visible
     * 5. Same direction as the entry before it with gap > [consecutiveGapSeconds] → visible
     * 6. Otherwise → hidden
     */
    fun updateSenderVisibility(
        last: ConversationEntryState.Delivered?,
        semiLast: ConversationEntryState.Delivered?,
    ) {
        // The first matching branch wins, so the error checks must stay ahead of the direction and
        // gap checks; otherwise an outbound entry after a failed one could be hidden.
        when {
            last != null && last.isLocal && last.status == ConversationEntryStatus.Error ->
                last.visible = true

            last != null && last.isLocal && semiLast != null &&
                    semiLast.isLocal && semiLast.status == ConversationEntryStatus.Error ->
                last.visible = true

            // A change of direction shows the sender whatever the time gap.
            last != null && last.isLocal && (semiLast == null || !semiLast.isLocal) ->
                last.visible = true

            last != null && !last.isLocal && (semiLast == null || semiLast.isLocal) ->
                last.visible = true

            // The gap must strictly exceed the limit: with the default 120, a 120-second gap stays
            // hidden.
            last != null && last.isLocal && semiLast != null && semiLast.isLocal &&
                    DateFormatter.secondsBetween(last.timestamp, semiLast.timestamp) > consecutiveGapSeconds ->
                last.visible = true

            last != null && !last.isLocal && semiLast != null && !semiLast.isLocal &&
                    DateFormatter.secondsBetween(last.timestamp, semiLast.timestamp) > consecutiveGapSeconds ->
                last.visible = true

            // A null last entry matches no branch, so nothing is changed.
            last != null -> last.visible = false
        }
    }

    /**
     * Returns a [ChatFeedEntry.DateBreakEntry] to place before [current], or null if none is needed.
     *
     * A break is added when the two entries fall on different days, or when [previous] is from today,
     * [current] is at least [historyWindowSeconds] away from [openedTimestamp] and at least
     * [groupWindowSeconds] away from [previous].
     */
    @Suppress("ReturnCount")
    fun resolveGroupTimestamp(previous: ChatFeedEntry?, current: ChatFeedEntry?): ChatFeedEntry? {
        // The first entry in the feed never gets a break before it, and a null current entry never
        // does either.
        if (current == null) return null
        if (previous == null) return null
        return when {
            // A day change always adds a break, before any window check.
            DateFormatter.isDifferentDay(previous.timestamp, current.timestamp) ->
                ChatFeedEntry.DateBreakEntry(current.timestamp)
            // Entries on the same earlier day get no extra breaks, only the one at the day change.
            DateFormatter.isToday(previous.timestamp) -> {
                // With the defaults, current must be at least 3600 seconds from opening and at
                // least 3600 seconds after previous.
                val isHistory = DateFormatter.secondsBetween(current.timestamp, openedTimestamp) >= historyWindowSeconds
                val groupTimeout = DateFormatter.secondsBetween(previous.timestamp, current.timestamp)
                if (isHistory && groupTimeout >= groupWindowSeconds) ChatFeedEntry.DateBreakEntry(current.timestamp)
                else null
            }
            else -> null
        }
    }

    /**
     * Returns a marker for the pre-chat submission when its time falls after [previous]
     * and not after [current], or null otherwise.
     */
    fun createPreChatMarker(
        previous: ChatFeedEntry?,
        current: ChatFeedEntry?,
        conversation: Conversation,
    ): ChatFeedEntry.DateSeparatorEntry? {
        val preChatSubmissionTimeStamp = when {
            // && binds tighter than ||, so terms and conditions alone are enough. A missing
            // timestamp becomes 0, so such a marker can only land before the first entry.
            conversation.hasVisiblePreChatFields() && conversation.hasPreChatInput() ||
                    conversation.hasTermsAndConditions() ->
                conversation.preChatSubmissionTimestamp ?: 0L

            else -> null
        }
        // The range excludes previous and includes current, so each marker matches at most one
        // consecutive pair. With both ends null, the marker is always returned.
        return preChatSubmissionTimeStamp?.takeIf {
            (previous == null || it > previous.timestamp) &&
                    (current == null || it <= current.timestamp)
        }?.let { ChatFeedEntry.DateSeparatorEntry(it) }
    }

    companion object
}
