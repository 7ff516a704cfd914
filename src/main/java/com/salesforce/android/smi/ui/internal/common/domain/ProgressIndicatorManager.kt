package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.SdkEvent
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.ui.ChatFeedEntry.ChatFeedUiState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isActive
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isShortLived
import com.salesforce.android.smi.ui.internal.common.domain.extensions.withNoParticipants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Encapsulates and exposes states regarding progress indicator display.
 *
 * It begins by watching for indications for pending progress (especially
 * typing start / stop) from any sender that should be displayed immediately.
 * This module then also keeps track of the state of ALL senders
 * that want to display progress in order to maintain the order.
 */
internal class ProgressIndicatorManager(
    private val scope: CoroutineScope,
    conversationClient: ConversationClient,
) {

    /**
     * Insertion order is kept, and re-adding an existing sender keeps its first position, so the
     * pending list stays in the order senders first became active.
     */
    private val pendingIndicators: LinkedHashMap<String, ConversationEntry> = linkedMapOf()
    /**
     * Holds at most one timeout job per sender, under the same key as pendingIndicators.
     */
    private val timeoutJobs: HashMap<String, Job> = hashMapOf()

    /**
     * Events that occur at internal times when progress should be
     * re-evaluated (such as those emitted in [startTimeout]).
     */
    private val updates: MutableSharedFlow<ChatFeedUiState> = MutableSharedFlow()

    /**
     * Flow which aggregates conversation entries that indicate activity via
     * progress indicators.
     */
    val progressFlow: Flow<ChatFeedUiState> = conversationClient.events()

        // Watch for Conversation Entries.
        .filterIsInstance<SdkEvent.Conversation>()

        // Map each entry to a progress indicator; a typing stop entry has no participants.
        .map { event ->
            val payload = event.entry().entryType

            // A typing-stop entry gets an empty participant list, so the later map treats it the
            // same way as a timeout update.
            val hasIndicatorEntry = (payload != ConversationEntryType.TypingStoppedIndicator)

            ChatFeedUiState(
                event.entry(),
                if (hasIndicatorEntry) listOf(event.entry()) else listOf(),
            )
        }

        // Filter out expired historic entries.
        .filter { progressIndicator ->
            DateFormatter.isWithinThreshold(progressIndicator.timestamp)
        }

        // Merge and flatten in order to combine with our updates that occur by timeout.
        .let { merge(it, updates) }

        // Keep track of the senders that currently are showing typing and
        // expose all the currently active senders as well as the updated state.
        .map { progressIndicatorModel: ChatFeedUiState ->
            val sender = progressIndicatorModel.sender.subject

            // An active indicator restarts the sender's timer and replaces the sender's earlier
            // entry in place.
            if (progressIndicatorModel.isActive()) {
                startTimeout(progressIndicatorModel)
                pendingIndicators[sender] = progressIndicatorModel
            } else {
                // Dropping both the timer and the entry means a late timeout cannot clear a sender
                // who has since typed again.
                cancelTimeout(sender)
                pendingIndicators.remove(sender)
            }

            // Return the full state with all currently pending indicators.
            ChatFeedUiState(
                progressIndicatorModel,
                pendingIndicators.toList().map { it.second },
            )
        }

    /**
     * For a given sender, watch an appropriate delay in order to fire an
     * update which removes the progress indicator from the UI.
     */
    private fun startTimeout(progressIndicatorModel: ChatFeedUiState) {
        val sender = progressIndicatorModel.sender.subject

        // Cancel any pending for this user. We'll be replacing it.
        cancelTimeout(sender)

        // Launch a new job; short-lived indicators expire after 5 seconds, others after 2 minutes.
        timeoutJobs[sender] = scope.launch {
            delay(if (progressIndicatorModel.isShortLived()) 5000L else 120000L)
            // The update re-enters progressFlow through merge. With no replay, emit waits for
            // collectors and is lost when nothing collects.
            updates.emit(progressIndicatorModel.withNoParticipants())
        }
    }

    /**
     * Cancel any existing job regarding progress invalidation for an incoming
     * published message.
     */
    private fun cancelTimeout(sender: String) {
        // Has no effect when the sender has no job.
        timeoutJobs[sender]?.cancel()
        timeoutJobs.remove(sender)
    }

    companion object
}
