package com.salesforce.android.smi.ui.internal.screens.chatfeed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.entryStamp
import com.salesforce.android.smi.ui.internal.common.domain.extensions.entryUpdatesFlow
import com.salesforce.android.smi.ui.internal.common.domain.extensions.entryMessage
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasUnreadMessagesFlow
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hidden
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isConnectedFlow
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isOnlyHiddenPreChatEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.loadRemoteConfigurationFlow
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.mutableStateIn
import com.salesforce.android.smi.ui.internal.common.domain.extensions.networkIndicatorStateFlow
import com.salesforce.android.smi.ui.internal.common.domain.extensions.progressIndicatorStateFlow
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.toChatFeedEntry
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerSource
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.NotificationBadgeState
import com.salesforce.android.smi.ui.internal.screens.form.FormDataSource
import com.salesforce.android.smi.ui.internal.screens.options.OptionsSource
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class ChatFeedViewModel(
    globalState: SMIGlobalState,
    private val coreClient: CoreClient = globalState.sessionContext,
    private val conversationClient: ConversationClient = globalState.launchContext,
    private val onNavigate: (ChatFeedDestination) -> Unit = globalState::navigateTo,
    chatFeedStateManager: ChatFeedStateManager = ChatFeedStateManager()
) : ViewModel(), PreChatRouteShared, FormDataSource, AttachmentViewerSource, OptionsSource {

    /**
     * Logger for this class
     */
    private val logger = Logger.getLogger(TAG)

    /**
     * Whether the customizable pre-chat API is enabled in the configuration. Used to decide if a
     * hidden pre-chat submission is sent when pre-chat was submitted.
     */
    private val isOnlyHiddenPreChatEnabled = globalState.configuration.enableCustomizablePrechatApi

    /**
     * The start of this session
     */
    val sessionStart = conversationClient.entryStamp

    /**
     * [MutableStateFlow] Remote configuration
     */
    private val remoteConfigurationFlow: MutableStateFlow<Result<RemoteConfiguration>> =
        coreClient
            .loadRemoteConfigurationFlow()
            .mutableStateIn(viewModelScope, Result.Loading)

    /**
     * This is a read-only view of remoteConfigurationFlow, so writes from
     * updateRemoteConfiguration reach every reader. It starts on the first subscriber with
     * Loading.
     */
    private val remoteConfiguration: StateFlow<Result<RemoteConfiguration>> =
        remoteConfigurationFlow.stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /**
     * [MutableStateFlow] Tracks if the customer has submitted PreChat.
     */
    private val preChatSubmissionStatus =
        MutableStateFlow(PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted)

    /**
     * Read-only view, so only setSubmissionStatus can change the status.
     */
    private val preChatSubmissionStatusFlow = preChatSubmissionStatus.asStateFlow()

    /**
     * Content of the enabled fallback message from the remote configuration, or null.
     */
    private val fallbackMessage =
        getRemoteConfiguration()
            .filterIsInstance<Result.Success<RemoteConfiguration>>()
            .map { it.data.fallbackMessage }
            .filter { it.isEnabled && it.content != null }
            .map { it.content }
            .mutableStateIn(viewModelScope, null)

    /**
     * Disabled or empty fallback messages are filtered out rather than mapped to null. A later
     * configuration without one therefore keeps the last content until clearFallbackMessage resets
     * it. A later enabled one sets it again.
     */
    val fallbackMessageContent = fallbackMessage.asStateFlow()

    /**
     * Conversation state of the conversation client.
     */
    private val conversationState =
        conversationClient.conversation().stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /**
     * [MutableStateFlow] Source of truth for the state of paging data and what we need to display.
     */
    private val chatFeedState = MutableStateFlow(ChatFeedPagingState())

    /**
     * Read-only view, so setPagingItems is the only writer.
     */
    private val chatFeedStateFlow = chatFeedState.asStateFlow()

    /**
     * Network indicator state or [NetworkIndicatorManager.NetworkIndicatorState.None] when unknown.
     */
    val networkIndicatorState =
        coreClient
            .networkIndicatorStateFlow(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Lazily, NetworkIndicatorManager.NetworkIndicatorState.None)

    /**
     * Defaults to connected, so no disconnected state is shown before the first real value
     * arrives.
     */
    val isConnected =
        coreClient
            .isConnectedFlow(sessionStart)
            .stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * Progress indicator state or null if unknown.
     * The indicator is hidden once the newest shown entry is a newer, non-outgoing entry.
     */
    val progressIndicator =
        conversationClient
            .progressIndicatorStateFlow(viewModelScope)
            .combine(getChatFeedState()) { indicator, pagingItems ->
                (pagingItems.itemSnapshotList?.firstOrNull() as? ConversationEntryState.Delivered)
                    ?.takeIf { !it.isLocal && it.timestamp > indicator.timestamp }
                    ?.let { indicator.hidden() }
                    ?: indicator
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val entryUpdates = conversationClient.entryUpdatesFlow(getConversation())

    /**
     * Pages of the conversation's entries for the feed, reloaded on each entry update.
     */
    val pagedEntries = chatFeedPagingFlow(conversationClient, entryUpdates).cachedIn(viewModelScope)

    /**
     * Notification badge state
     */
    val notificationBadgeState =
        combine(
            progressIndicator.map { it?.isTypingIndicator == true },
            conversationClient.hasUnreadMessagesFlow(getConversation())
        ) { isTyping, hasNewMessage ->
            when {
                // Typing takes precedence: an unread message shows the Message badge only while
                // the agent is not typing.
                isTyping -> NotificationBadgeState.Typing
                hasNewMessage -> NotificationBadgeState.Message
                else -> NotificationBadgeState.None
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, NotificationBadgeState.None)

    /**
     * Attachments of all shown entries, newest first.
     */
    private val attachments =
        getChatFeedState().map { pagingItems ->
            pagingItems.itemSnapshotList
                ?.items
                ?.filterIsInstance<ConversationEntryState.Delivered>()
                ?.sortedByDescending { it.timestamp }
                ?.mapNotNull { (it.messageFormat() as? StaticContentFormat.AttachmentsFormat)?.attachments }
                ?.flatten()
                ?: emptyList()
        }

    /**
     * The manager gets executeLoadingAction as its callback, so state changes here trigger
     * navigation and pre-chat submissions. Until the first emission the state is Loading.
     */
    val loadingStateResult =
        chatFeedStateManager
            .chatFeedStateFlow(
                getRemoteConfiguration(),
                fallbackMessageContent,
                getConversation(),
                getPreChatSubmissionStatus(),
                getChatFeedState(),
                ::executeLoadingAction
            )
            .stateIn(viewModelScope, SharingStarted.Lazily, ChatFeedStateManager.ChatState.Loading)

    /**
     * Latest entry returned by the SMI backend after a send action.
     */
    private val updateEntry = MutableStateFlow<ChatFeedEntry?>(null)

    val updatedEntry = updateEntry.asStateFlow()

    /**
     * Updates the latest entry from the latest [Result] provided from the SMI backend.
     */
    private fun updateLatestEntry(result: Result<ConversationEntry>) {
        // Only a strictly newer entry replaces the stored one, and the first entry is always
        // accepted. With a stored timestamp of 100, an entry at 100 is ignored and one at 101
        // replaces it. A failed or empty result leaves the value unchanged.
        result.getData()?.also { entry ->
            if (updateEntry.value?.timestamp.let {
                    it == null || entry.timestamp > it
                }
            ) {
                updateEntry.value = entry.toChatFeedEntry()
            }
        }
    }

    /**
     * Updates the latest entry from the newest successful [Result] of the list provided from the SMI backend.
     */
    private fun updateLatestEntries(list: List<Result<ConversationEntry>>?) {
        // Failed results are dropped. Only the success with the largest timestamp is offered to
        // updateLatestEntry, so a null list, an empty list or an all-failure list changes nothing.
        list?.filterIsInstance<Result.Success<ConversationEntry>>()
            ?.maxByOrNull { it.data.timestamp }
            ?.also { latest -> updateLatestEntry(latest) }
    }

    /**
     * Trigger SDK to get latest remote configuration and update the flow with the result
     */
    private fun updateRemoteConfiguration() =
        viewModelScope.launch {
            // Overwrites whatever the initial load produced. remoteConfiguration and
            // fallbackMessage are derived from this flow, so both see the new result.
            remoteConfigurationFlow.value = coreClient.retrieveRemoteConfiguration()
        }

    /**
     * Opens mid-session PreChat.
     * Navigates to PreChat if the remote configuration is not set to hidden pre-chat only, otherwise
     * marks the pre-chat as submitted.
     */
    fun onMidSessionStart() {

        // This local comes from the remote configuration and shadows the property of the same
        // name, which comes from the local configuration flag.
        val isOnlyHiddenPreChatEnabled =
            getRemoteConfiguration().value.getData()?.isOnlyHiddenPreChatEnabled()

        logger.log(Level.INFO, "onMidSessionStart - isOnlyHiddenPreChatEnabled: $isOnlyHiddenPreChatEnabled")

        // The value is a nullable Boolean, so only an explicit false navigates to PreChat. When
        // the remote configuration is still loading or failed, the value is null and the pre-chat
        // is marked submitted instead.
        if (isOnlyHiddenPreChatEnabled == false) {
            onNavigate(
                ChatFeedDestination.PreChat(
                    ChatFeedDestination.PreChat.PreChatMode.SessionStart
                )
            )
        } else {
            setSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Submitted)
        }
    }

    /**
     * Mark the entry as read, it must
     *
     * 1. not have been read before
     * 2. not be from the user
     * 3. contain a message payload
     */
    fun readEntry(entry: ConversationEntryState) {
        // Only Standard and Composite entries qualify. All four conditions must hold, so an
        // already read, local or non-message entry is never sent to markAsRead.
        if ((entry is ConversationEntryState.Delivered || entry is ConversationEntryState.Pending) && entry.status != ConversationEntryStatus.Read && !entry.sender.isLocal && entry.payload is EntryPayload.MessagePayload) {
            viewModelScope.launch { conversationClient.markAsRead(entry) }
            logger.log(Level.INFO, "Read Entry: ${entry.entryId} - ${entry.entryType}")
        }
    }

    /**
     * Retries an unsubmitted entry
     */
    fun retryEntry(entry: ChatFeedEntry, includeRemoteConfiguration: Boolean) =
        viewModelScope.launch {
            (entry as? ConversationEntryState.Delivered)?.also { standardEntry ->
                val result: Result<ConversationEntry>? = if (includeRemoteConfiguration) {
                    // Retrying with configuration needs a loaded configuration. While it is
                    // loading or failed, no retry is sent and the result stays null.
                    val remoteConfig =
                        (getRemoteConfiguration().value as? Result.Success<RemoteConfiguration>)?.data

                    if (remoteConfig != null) {
                        conversationClient.throttled().retryEntry(standardEntry, remoteConfig)
                    } else {
                        null
                    }
                } else {
                    conversationClient.throttled().retryEntry(standardEntry)
                }

                // result might be null, which is ignored
                result?.also { updateLatestEntry(result = it) }
            }

            // This is logged even when the entry is not Standard and nothing was retried.
            logger.log(Level.INFO, "Retry Entry: $entry")
        }

    /**
     * Sends a list of attachment [Uri]s through the conversation client.
     */
    fun sendAttachments(context: Context, attachmentList: List<Uri>) = viewModelScope.launch {
        conversationClient
            .throttled()
            .sendAttachments(context, attachmentList)
            .getData().also { updateLatestEntries(it) }
    }.also {
        // This runs right after launch, so the log line comes before the send finishes and does
        // not depend on its outcome.
        logger.log(Level.INFO, "Send Attachments: $attachmentList")
    }

    /**
     * Sends a message (if not blank) through the conversation client.
     */
    fun sendMessage(message: String) = viewModelScope.launch {
        // Blank or whitespace-only text is never sent, though the message is still logged below.
        if (message.isNotBlank()) {
            conversationClient.throttled()
                .sendMessage(message)
                .also(::updateLatestEntry)
        }
    }.also {
        logger.log(Level.INFO, "Send Message: $message")
    }

    /**
     * Sends a typing event through the conversation client.
     */
    fun sendTypingEvent() = viewModelScope.launch {
        conversationClient.sendTypingEvent()
    }

    /**
     * Starts the stream subscription.
     */
    fun startStream() {
        coreClient.start(viewModelScope)
        logger.log(Level.INFO, "Start Stream")
    }

    /**
     * Stops the stream subscription.
     */
    fun stopStream() {
        coreClient.stop()
        logger.log(Level.INFO, "Stop Stream")
    }

    fun setPagingItems(pagingItems: ChatFeedPagingState) {
        // Replaces the whole paging state. The progress indicator, attachments, loading state and
        // findItemByEntryId all read from it.
        chatFeedState.value = pagingItems
    }

    override fun getConversation() = conversationState

    override suspend fun retrieveConversation() = conversationClient.retrieveConversation()

    /**
     * [PreChatRouteShared] Implementation
     *
     * Function for updating the submission status in the viewModel. This is used to track
     * if the pre-chat form has been submitted or not.
     */
    override fun setSubmissionStatus(status: PreChatRouteShared.PreChatSubmissionStatus) {
        preChatSubmissionStatus.value = status
    }

    /**
     * Sends the selected option as a reply through the conversation client.
     */
    override fun sendReply(optionItem: OptionItem) {
        viewModelScope.launch {
            conversationClient.throttled().sendReply(optionItem).also(::updateLatestEntry)
        }
    }

    /**
     * Submits the form message of the entry, if it contains one.
     */
    override fun submitForm(entry: ChatFeedEntry): Job? {

        // Returns null without launching anything when the entry is not a ConversationEntryState
        // or its message is not a FormMessage.
        val serializedForm = (entry as? ConversationEntryState)
            ?.entryMessage() as? Message.FormMessage
            ?: return null

        return viewModelScope.launch {
            // The submit result is not passed to updateLatestEntry, unlike the other send actions.
            conversationClient.throttled().sendForm(serializedForm)
        }
    }

    override fun getAttachments(): Flow<List<FileAsset>> = attachments

    override fun getRemoteConfiguration() = remoteConfiguration

    override fun getChatFeedState(): StateFlow<ChatFeedPagingState> = chatFeedStateFlow

    fun getPreChatSubmissionStatus() = preChatSubmissionStatusFlow

    /**
     * Clears the fallback message once it has been consumed.
     */
    fun clearFallbackMessage() {
        fallbackMessage.value = null
    }

    /**
     * Method for handling startup/view refresh load actions such as prechat navigation,
     * remote configuration fetching and prechat submission.
     */
    suspend fun executeLoadingAction(state: ChatFeedStateManager.ChatState) {

        logger.log(Level.INFO, "ExecuteLoadingAction for state: ${state.name}")
        // States without a branch here are ignored apart from the two log lines.
        when (state) {

            /**
             * Navigates to PreChat screen.
             */
            ChatFeedStateManager.ChatState.PreChat -> onNavigate(
                ChatFeedDestination.PreChat(
                    ChatFeedDestination.PreChat.PreChatMode.ConversationStart
                )
            )

            /**
             * Notifies the conversation client that prechat was submitted
             */
            ChatFeedStateManager.ChatState.PreChatSubmitted ->
                (getRemoteConfiguration().value as? Result.Success<RemoteConfiguration>)?.also { success ->
                    val remoteConfig = success.data

                    // Determine if we need to send a hidden pre-chat submission
                    val submitHiddenPreChat = isOnlyHiddenPreChatEnabled && chatFeedState.value.hasEntries().not()

                    // The whole branch is skipped unless the remote configuration is a success.
                    // The hidden submission is requested only when the local flag is on and the
                    // feed has no entries yet.
                    conversationClient.submitPreChat(remoteConfig, submitHiddenPreChat).also {
                        logResult(it)
                    }
                }

            ChatFeedStateManager.ChatState.MidSessionPreChatSubmitted ->
                (getRemoteConfiguration().value as? Result.Success<RemoteConfiguration>)?.also { success ->
                    val remoteConfig = success.data
                    // With no pending entry there is no form data, so nothing is submitted and
                    // nothing is logged.
                    chatFeedState.value.findExpectationFailedItem()?.also { formData ->

                        conversationClient.throttled().retryEntry(
                            formData,
                            remoteConfig
                        ).also {
                            logResult(it)
                        }

                    }
                }

            // Reloads the remote configuration, which feeds the state manager through
            // remoteConfiguration.
            ChatFeedStateManager.ChatState.MidSessionPreChatRequired -> updateRemoteConfiguration()

            // Reaching the feed resets the status, so a later pre-chat submission is tracked as a
            // new change.
            ChatFeedStateManager.ChatState.ChatFeed -> setSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted)

            else -> Unit
        }
        logger.log(Level.INFO, "ExecuteLoadingAction complete for state: ${state.name}")
    }

    /**
     * Logs the type of the result and, for an error, its message.
     */
    private fun logResult(result: Result<*>) {
        val name = result::class.java.simpleName
        val entryName = ConversationEntry::class.java.simpleName
        // Only errors add a suffix. Output looks like "Success<ConversationEntry>" or
        // "Error<ConversationEntry>: timeout". The type name in brackets is always
        // ConversationEntry, whatever the result holds.
        val message = (result as? Result.Error)?.run { ": ${exception.message}" } ?: ""

        logger.log(Level.INFO, "$name<$entryName>$message")
    }

    override fun findItemByEntryId(entryId: String): ConversationEntryState? {
        // Searches only the current paging snapshot, so entries not yet loaded into it are not
        // found.
        return chatFeedState.value.findItemByEntryId(entryId) as? ConversationEntryState
    }

    companion object {
        /**
         * Logger name
         */
        private val TAG = ChatFeedViewModel::class.java.name
    }
}
