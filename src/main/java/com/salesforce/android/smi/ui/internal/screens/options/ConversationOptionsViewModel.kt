/*
 * ViewModel for a conversation options screen that offers quick-reply option items, a text search
 * over the loaded chat feed and a recent-search history. Each input flow becomes a state flow
 * started eagerly in viewModelScope with an empty list, so values exist before the UI collects
 * them. Text sent to setQueryInput drives searchResults through combine. Opening a result saves
 * the current query to history before navigating. Sending replies and navigating are left to
 * lambdas passed in by the caller.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.RecentSearchHistoryRepository
import com.salesforce.android.smi.ui.internal.common.domain.extensions.emptyName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.plainMessageText
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class ConversationOptionsViewModel(
    conversation: Flow<Result<Conversation>>,
    pagedItems: Flow<ChatFeedPagingState>,
    private val sendReply: (OptionItem) -> Unit,
    private val onBack: () -> Unit,
    private val onNavigate: (ChatFeedDestination) -> Unit,
    private val recentSearchHistoryRepository: RecentSearchHistoryRepository = RecentSearchHistoryRepository.getOrCreate(Unit),
) : ViewModel() {

    /**
     * Mirrors the repository's history and reads as an empty list until the repository first
     * emits.
     */
    val searchHistory = recentSearchHistoryRepository.history.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val optionItems = conversation
        .filterIsInstance<Result.Success<Conversation>>()
        .map {
            // Items from all active participants are joined in participant order, duplicates kept;
            // a participant without a client menu adds nothing.
            it.data.activeParticipants.flatMap { participant ->
                participant.clientMenu?.optionItems ?: emptyList()
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val queryInput = MutableStateFlow<String>(String.emptyName())
    val searchQuery: StateFlow<String> = queryInput.asStateFlow()

    // Delivered, non-system text messages whose plain text contains the query (case-insensitive)
    val searchResults = combine(searchQuery, pagedItems) { query, pagingState ->
        pagingState.itemSnapshotList?.items?.mapNotNull {
            when (it) {
                is ConversationEntryState.Delivered -> {
                    if (it.contentType == "Message"
                        && it.sender.roleType != ParticipantRoleType.System
                        && it.plainMessageText()?.contains(query, ignoreCase = true) == true
                    ) {
                        it
                    } else {
                        null
                    }
                }

                else -> null
            }
        } ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun removeSearchHistory(index: Int) {
        // The index is a position in the searchHistory list and is passed through unchecked.
        recentSearchHistoryRepository.removeAt(index)
    }

    fun sendOption(optionItem: OptionItem) {
        sendReply(optionItem)
        // A null entry id returns to the feed without targeting any entry.
        onNavigate(ChatFeedDestination.ChatFeed(null))
    }

    fun openEntry(entry: ChatFeedEntry.ChatMessageEntry) {
        // Records the query as it stands when the result is tapped.
        recentSearchHistoryRepository.addQuery(searchQuery.value)
        onNavigate(ChatFeedDestination.ChatFeed(entry.entryId))
    }

    fun setQueryInput(newQuery: String) {
        queryInput.value = newQuery
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}
