package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.ProgressIndicatorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * The time (epoch milliseconds) a session of this client is opened at: read once, when the
 * session starts.
 */
internal val ConversationClient.entryStamp: Long
    get() = CurrentTime.INSTANCE.currentTimeMillis()

/**
 * The throttled client over this one (one per client).
 */
internal fun ConversationClient.throttled(): ThrottledConversationClient = ThrottledConversationClient.getForArg(this)

/**
 * The progress indicators of this conversation, shared in [scope] with the latest kept for new
 * collectors.
 */
internal fun ConversationClient.progressIndicatorStateFlow(scope: CoroutineScope): Flow<ChatFeedEntry.ChatFeedUiState> =
    ProgressIndicatorManager(scope, this).progressFlow.shareIn(scope, SharingStarted.Eagerly, replay = 1)

/**
 * Each entry that arrives once the [conversation] exists, as it shows in the feed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun ConversationClient.entryUpdatesFlow(conversation: Flow<Result<Conversation>>): Flow<ChatFeedEntry> =
    conversation
        .filterIsInstance<Result.Success<Conversation>>()
        // Once per conversation: a new subscription at each participant change lost the events read meanwhile.
        .distinctUntilChangedBy { it.data.identifier }
        .flatMapLatest { entries() }
        .map { it.toChatFeedEntry() }

/**
 * Whether the latest entry to arrive once the [conversation] exists is a message from the other
 * side not read yet.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun ConversationClient.hasUnreadMessagesFlow(conversation: Flow<Result<Conversation>>): Flow<Boolean> =
    conversation
        .filterIsInstance<Result.Success<Conversation>>()
        // Once per conversation: a new subscription at each participant change lost the events read meanwhile.
        .distinctUntilChangedBy { it.data.identifier }
        .flatMapLatest { entries() }
        .map { entry ->
            !entry.sender.isLocal &&
                entry.entryType == ConversationEntryType.Message &&
                entry.status != ConversationEntryStatus.Read
        }
        .distinctUntilChanged()
