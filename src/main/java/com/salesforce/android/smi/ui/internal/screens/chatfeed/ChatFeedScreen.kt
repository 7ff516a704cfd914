/*
 * Connects the chat feed's shared view model to its screen and lays the screen out. ChatFeedRoute
 * runs the view model's stream while the route is shown and turns its flows into state. It packs
 * that state into a ChatFeedState and routes each user action back to the view model or the global
 * state. ChatFeedScreen reads only its parameters: it wraps the content in a scaffold with an
 * options button and, from the chat state, picks a placeholder, a fallback dialog or the feed with
 * its input bar.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.extensions.collectAsLazyPagingItems
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ChatFeed
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage.FallbackMessageDialog
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBar
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.LoadingFeedPlaceholder

/**
 * Reads the shared view model and shows the chat feed. The "entryId" route argument, when given,
 * is the entry the feed opens at. The event stream runs while the feed is shown.
 */
@Composable
internal fun ChatFeedRoute(
    navBackStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    chatFeedViewModel: ChatFeedViewModel,
) {
    // Read here, during composition, because sendInput needs a Context for the attachments and the
    // onSend lambda runs outside composition.
    val context = LocalContext.current

    // Keyed by the view model: the stream starts when the route enters composition and stops when
    // it leaves. A different view model instance stops the old stream before the new one starts.
    DisposableEffect(chatFeedViewModel) {
        chatFeedViewModel.startStream()
        onDispose { chatFeedViewModel.stopStream() }
    }

    // Each flow is collected only while the lifecycle is at least STARTED, so these values stop
    // updating in the background and pick up again on return.
    val chatState by chatFeedViewModel.loadingStateResult.collectAsStateWithLifecycle()
    val progressIndicator by chatFeedViewModel.progressIndicator.collectAsStateWithLifecycle()
    val notificationBadgeState by chatFeedViewModel.notificationBadgeState.collectAsStateWithLifecycle()
    val networkIndicatorState by chatFeedViewModel.networkIndicatorState.collectAsStateWithLifecycle()
    val businessHours by chatFeedViewModel.isConnected.collectAsStateWithLifecycle()
    val lastOutboundEntry by chatFeedViewModel.updatedEntry.collectAsStateWithLifecycle()
    val fallbackMessage by chatFeedViewModel.fallbackMessageContent.collectAsStateWithLifecycle()
    // Every snapshot of the pages goes back to the view model, which reads it for the state.
    val pagingItems = chatFeedViewModel.pagedEntries.collectAsLazyPagingItems(chatFeedViewModel::setPagingItems)

    // openToEntryId is null when the route has no entryId argument, which is how
    // ChatFeedDestination.ChatFeed builds its path when the id is unset. onRead passes an entry to
    // readEntry only if it is a ConversationEntryState, and any other entry is dropped without a
    // call. Dismissing the fallback message clears it first and then exits.
    ChatFeedScreen(
        state = ChatFeedState(
            chatState = chatState,
            openedTimestamp = chatFeedViewModel.sessionStart,
            attachmentButtonEnabled = globalState.configuration.attachmentConfiguration.endUserToAgent,
            progressIndicator = progressIndicator,
            notificationBadgeState = notificationBadgeState,
            networkIndicatorState = networkIndicatorState,
            businessHours = businessHours,
            openToEntryId = navBackStackEntry.arguments?.getString("entryId"),
            lastOutboundEntry = lastOutboundEntry,
        ),
        pagingItems = pagingItems,
        fallbackMessage = fallbackMessage,
        onDismissFallbackMessage = {
            chatFeedViewModel.clearFallbackMessage()
            globalState.onExit()
        },
        onBack = globalState.onExit,
        onNavigate = globalState::navigateTo,
        onRead = { (it as? ConversationEntryState)?.let(chatFeedViewModel::readEntry) },
        onRetry = { chatFeedViewModel.retryEntry(it, includeRemoteConfiguration = false) },
        onSelection = chatFeedViewModel::sendReply,
        onSend = { text, uris -> sendInput(chatFeedViewModel, context, text, uris) },
        onMidSessionStart = chatFeedViewModel::onMidSessionStart,
        sendTypingEvent = { chatFeedViewModel.sendTypingEvent() },
    )
}

/**
 * Text and attachments of the input bar go out separately: the attachments, then the text.
 */
private fun sendInput(viewModel: ChatFeedViewModel, context: Context, text: String, uris: List<Uri>) {
    // With no attachments picked, only the text goes out. With some, their sending starts before
    // the text, and sendMessage is called in both cases.
    if (uris.isNotEmpty()) viewModel.sendAttachments(context, uris)
    viewModel.sendMessage(text)
}

/**
 * The chat feed screen: loading placeholder, fallback message or the feed with its input bar,
 * as [ChatFeedState.chatState] says.
 */
@Suppress("LongParameterList")
@Composable
internal fun ChatFeedScreen(
    state: ChatFeedState,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    fallbackMessage: String?,
    onDismissFallbackMessage: () -> Unit,
    onBack: () -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onRead: (ChatFeedEntry.ChatMessageEntry) -> Unit,
    onRetry: (ChatFeedEntry.ChatMessageEntry) -> Unit,
    onSelection: (OptionItem) -> Unit,
    onSend: (text: String, uris: List<Uri>) -> Unit,
    onMidSessionStart: () -> Unit,
    sendTypingEvent: () -> Unit,
) {
    // The options action navigates to the OptionsDestination group itself rather than to one of
    // its screens.
    ScreenScaffold(
        title = R.string.chat_feed_title,
        onBack = onBack,
        topAppBarActions = {
            IconButton(onClick = { onNavigate(ChatFeedDestination.OptionsDestination) }) {
                ComposableSingletonsChatFeedScreenKt.`lambda-1`()
            }
        },
    ) { innerPadding, showSnackBar ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            // Three states share the loading placeholder: Loading, PreChat and PreChatSubmitted,
            // and while any of them holds, neither the feed nor the input bar is composed. Every
            // state not named here falls to the else branch and shows the feed.
            when (state.chatState) {
                ChatFeedStateManager.ChatState.Loading,
                ChatFeedStateManager.ChatState.PreChat,
                ChatFeedStateManager.ChatState.PreChatSubmitted ->
                    LoadingFeedPlaceholder(attachmentButtonEnabled = state.isAttachmentButtonEnabled)

                // fallbackMessage is passed as it is, so the dialog can receive null.
                ChatFeedStateManager.ChatState.FallbackMessage ->
                    FallbackMessageDialog(content = fallbackMessage, onDismiss = onDismissFallbackMessage)

                else -> {
                    // The feed and the input bar stack in the Column, feed first, both inside the
                    // scaffold's padding.
                    ChatFeed(
                        openedTimestamp = state.openedTimestamp,
                        pagingItems = pagingItems,
                        progressIndicator = state.progressIndicator,
                        notificationBadgeState = state.notificationBadgeState,
                        networkIndicatorState = state.networkIndicatorState,
                        businessHours = state.businessHours,
                        openToEntryId = state.openToEntryId,
                        lastOutboundEntry = state.lastOutboundEntry,
                        useProgressIndicators = true,
                        onRead = onRead,
                        onRetry = onRetry,
                        onNavigate = onNavigate,
                        onSelection = onSelection,
                    )
                    // Gets the raw chatState, which the when above has narrowed to a state that no
                    // other branch handles.
                    ChatFeedInputBar(
                        chatState = state.chatState,
                        attachmentButtonEnabled = state.isAttachmentButtonEnabled,
                        onSend = onSend,
                        onMidSessionStart = onMidSessionStart,
                        sendTypingEvent = sendTypingEvent,
                        showSnackBar = showSnackBar,
                    )
                }
            }
        }
    }
}
