/*
 * Turns five input flows (remote configuration, fallback message, conversation, pre-chat
 * submission status and paging state) into one stream of ChatState values. Each time any input
 * emits, a state is chosen in two passes: an ordered set of rules picks a base state, then a
 * second step adjusts only the ChatFeed result for paging refresh and mid-session pre-chat.
 * Repeated states are dropped, and each new state is handed to the caller's stateAction on a
 * coroutine started on ioDispatcher while the flow emits the same state without waiting.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.paging.LoadState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isHiddenPreChatEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isPreChatEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isPreChatRequired
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Single source of truth for overall [ChatState] based on a variety of inputs.
 */
internal class ChatFeedStateManager(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object {
        /**
         * The logger is keyed by the fully qualified class name, so its output can be filtered per
         * class.
         */
        private val LOGGER_NAME = ChatFeedStateManager::class.java.name
    }

    private val logger = Logger.getLogger(LOGGER_NAME)

    /**
     * The returned flow is cold and does nothing until collected; combine emits only once every
     * input flow has emitted at least once. The conversation flow is filtered by result class, so
     * a new Success with different conversation data does not re-run the rules, but a change from
     * Loading to Success does.
     */
    fun chatFeedStateFlow(
        remoteConfigFlow: Flow<Result<RemoteConfiguration>>,
        fallbackMessageFlow: Flow<String?>,
        conversationFlow: Flow<Result<Conversation>>,
        preChatSubmissionStatusFlow: Flow<PreChatRouteShared.PreChatSubmissionStatus>,
        pagingStateFlow: Flow<ChatFeedPagingState>,
        stateAction: suspend (ChatState) -> Unit
    ): Flow<ChatState> =
        combine(
            remoteConfigFlow,
            fallbackMessageFlow,
            conversationFlow.distinctUntilChangedBy { it::class.java },
            preChatSubmissionStatusFlow,
            pagingStateFlow
        ) { result, fallbackMessage, conversationResult, status, pagingState ->
            logger.log(Level.INFO, "${result.javaClass.simpleName}<${RemoteConfiguration::class.java.simpleName}>${(result as? Result.Error)?.let { ": ${it.exception.message}" } ?: ""}")
            logger.log(Level.INFO, "${conversationResult.javaClass.simpleName}<${Conversation::class.java.simpleName}>${(conversationResult as? Result.Error)?.let { ": ${it.exception.message}" } ?: ""}")
            // The first matching branch wins, so the order matters. Both loading checks come
            // first, so a fallback message never shows while configuration or conversation is
            // still loading. Example: configuration Success with pre-chat required, conversation
            // Empty and status Unsubmitted gives PreChat.
            val state = when {
                /* Should display loading screen while the remote configuration is loading. */
                result is Result.Loading -> {
                    logger.log(Level.INFO, "Remote Configuration loading")
                    ChatState.Loading
                }

                /* Should display loading screen while we attempt to fetch the conversation. */
                conversationResult is Result.Loading -> {
                    logger.log(Level.INFO, "Display loading screen while we attempt to fetch the conversation")
                    ChatState.Loading
                }

                // A fallback message outranks a failed configuration and an existing conversation
                // alike.
                fallbackMessage != null -> {
                    logger.log(Level.INFO, "FallbackMessage is enabled $fallbackMessage")
                    ChatState.FallbackMessage
                }

                /* If we are missing remote configuration data, we should default to opening the chat feed. */
                result is Result.Empty || result is Result.Error -> {
                    // With Empty or Error configuration, every pre-chat branch below is skipped,
                    // even when no conversation exists.
                    logger.log(Level.INFO, "Remote Configuration missing or failed")
                    ChatState.ChatFeed
                }

                /* If we have an active conversation, simply open the chat feed. */
                conversationResult is Result.Success -> {
                    // An existing conversation skips pre-chat whatever the submission status is.
                    logger.log(Level.INFO, "Conversation exists. Proceed to the chat feed")
                    ChatState.ChatFeed
                }

                /* Conversation missing, and pre-chat is required or enabled. */
                status == PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted && result is Result.Success && (
                    (result.data).isPreChatRequired() || (result.data).isPreChatEnabled()
                ) -> {
                    // Reaching this branch means the conversation result is neither Loading nor
                    // Success, and the configuration is Success.
                    logger.log(Level.INFO, "Conversation missing and remote configuration should load pre-chat.")
                    ChatState.PreChat
                }
                // This is checked only when visible pre-chat is neither required nor enabled. It
                // goes straight to PreChatSubmitted because no form is shown to the user.
                status == PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted && result is Result.Success && (
                    (result.data).isHiddenPreChatEnabled()
                ) -> {
                    logger.log(Level.INFO, "Only Hidden pre-chat is enabled.")
                    ChatState.PreChatSubmitted
                }

                /* Pre-Chat was submitted, but no existing conversation was found. */
                status == PreChatRouteShared.PreChatSubmissionStatus.Submitted && result is Result.Success -> {
                    logger.log(Level.INFO, "Pre-Chat was submitted and no existing conversation found.")
                    ChatState.PreChatSubmitted
                }

                // Otherwise, open chat feed
                else -> {
                    // This is reached, for example, by an Unsubmitted status with a configuration
                    // that enables no kind of pre-chat.
                    logger.log(Level.INFO, "Otherwise, open chat feed")
                    ChatState.ChatFeed
                }
            }
            /* Post state processing -- adjust the chat feed state for
            * paging refresh and mid-session pre-chat.
            */
            logger.log(Level.INFO, "Post computeState $state")
            // Only a ChatFeed base state is changed here. A loading refresh is checked first, so
            // ChatFeed with a loading refresh and an expectation-failed item gives Loading, not a
            // mid-session state.
            when {
                state == ChatState.ChatFeed &&
                    pagingState.refreshState == LoadState.Loading -> {
                    logger.log(Level.INFO, "Launching ChatFeed. Paging refresh state loading")
                    ChatState.Loading
                }
                state == ChatState.ChatFeed &&
                    pagingState.hasExpectationFailedItem() &&
                        status == PreChatRouteShared.PreChatSubmissionStatus.Submitted -> {
                    logger.log(Level.INFO, "Mid-session pre-chat submitted")
                    ChatState.MidSessionPreChatSubmitted
                }
                state == ChatState.ChatFeed &&
                    pagingState.hasExpectationFailedItem() &&
                        status == PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted -> {
                    logger.log(Level.INFO, "Mid-session pre-chat required")
                    ChatState.MidSessionPreChatRequired
                }
                else -> state
            }
        }.distinctUntilChanged().map { state ->
            CoroutineScope(ioDispatcher).launch {
                // stateAction runs only for a state that differs from the one before. Each run
                // gets a new standalone scope, so stopping collection does not cancel it, and
                // actions for states that follow quickly may overlap.
                logger.log(Level.INFO, "Launch state action: $state")
                stateAction.invoke(
                    state
                )
            }
            // The state is emitted as soon as the action is launched, without waiting for it to
            // finish.
            state
        }

    /**
     * Each state except PreChat maps to the same ChatFeed destination with a null argument, so
     * only the state value itself tells those cases apart.
     */
    enum class ChatState(val destination: ChatFeedDestination) {
        Loading(ChatFeedDestination.ChatFeed(null)),
        FallbackMessage(ChatFeedDestination.ChatFeed(null)),
        PreChat(ChatFeedDestination.PreChat()),
        PreChatSubmitted(ChatFeedDestination.ChatFeed(null)),
        MidSessionPreChatRequired(ChatFeedDestination.ChatFeed(null)),
        MidSessionPreChatSubmitted(ChatFeedDestination.ChatFeed(null)),
        ChatFeed(ChatFeedDestination.ChatFeed(null))
    }
}
