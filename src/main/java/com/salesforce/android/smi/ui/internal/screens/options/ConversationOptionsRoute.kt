/*
 * Builds the conversation options screen, where the user can search past chat messages, pick
 * client menu options, open the transcript viewer or end the session. ConversationOptionsRoute
 * creates a ConversationOptionsViewModel from the shared options source, collects its flows and
 * passes plain values and callbacks to ConversationOptionsScreen. ConversationOptionsScreen holds
 * one local flag that swaps the scaffold body between DefaultScreen and EndSessionLeaveDialog.
 * Closing the screen goes to the chat feed through onNavigate; the end-session dialog closes the
 * screen only after a successful result.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.options.components.ClientMenu
import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanel
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.createRippleTheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Wires the view model to the global state and shared source, then feeds collected state into the
 * stateless screen. The default onBack pops the back stack, but the screen's own close and back
 * actions navigate to ChatFeed(null) instead; onBack only reaches the view model.
 */
@Composable
internal fun ConversationOptionsRoute(
    globalState: SMIGlobalState,
    sharedViewModel: OptionsSource,
    onBack: () -> Unit = { globalState.navigateTo(ChatFeedDestination.PopBackStack) },
    onNavigate: (ChatFeedDestination) -> Unit = { globalState.navigateTo(it) },
    viewModel: ConversationOptionsViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because create ignores modelClass and always builds a
            // ConversationOptionsViewModel, whatever class is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // viewModel() calls this factory only when no instance is stored for the current
                // owner yet. A reused instance keeps the conversation, paged items and callbacks
                // captured when it was first created.
                return ConversationOptionsViewModel(
                    conversation = sharedViewModel.getConversation(),
                    pagedItems = sharedViewModel.getChatFeedState(),
                    sendReply = sharedViewModel::sendReply,
                    onBack = onBack,
                    onNavigate = onNavigate
                ) as T
            }
        }
    )
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes this route with the latest list or query.
    val recentQueries by viewModel.searchHistory.collectAsStateWithLifecycle()
    val searchQuery by viewModel.searchQuery.collectAsStateWithLifecycle()
    val searchResults by viewModel.searchResults.collectAsStateWithLifecycle()
    val menuItems by viewModel.optionItems.collectAsStateWithLifecycle()

    // The two button flags are read from the global configuration on each composition, so the
    // transcript and end-session buttons follow the current configuration rather than view model
    // state.
    ConversationOptionsScreen(
        transcriptButtonEnabled = globalState.configuration.transcriptConfiguration.allowTranscriptDownload,
        endSessionButtonEnabled = globalState.configuration.conversationOptionsConfiguration.allowEndChat,
        recentQueries = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = viewModel::setQueryInput,
        onRemoveRecentQuery = viewModel::removeSearchHistory,
        onSelectSearchResult = viewModel::openEntry,
        menuItems = menuItems,
        onSelectMenuItem = viewModel::sendOption,
        onNavigateToTranscriptViewer = {
            onNavigate(ChatFeedDestination.OptionsDestination.TranscriptViewer())
        },
        onEndSession = globalState.launchContext::endSession,
        onClose = {
            onNavigate(ChatFeedDestination.ChatFeed(null))
        }
    )
}

/**
 * Stateless apart from displayLeaveDialog: every list, query and action comes from parameters, so
 * it can be composed with fixed values and lambdas.
 */
@Composable
internal fun ConversationOptionsScreen(
    transcriptButtonEnabled: Boolean,
    endSessionButtonEnabled: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ChatMessageEntry>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ChatMessageEntry) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onEndSession: suspend () -> Result<Unit>,
    onClose: () -> Unit
) {
    // remember keeps the flag across recompositions, but not across a configuration change or
    // process recreation, so the dialog starts hidden again after either.
    var displayLeaveDialog by remember { mutableStateOf(false) }

    // Back first dismisses the leave dialog, otherwise closes the screen
    val onBackHandler: () -> Unit = {
        if (displayLeaveDialog) {
            displayLeaveDialog = false
        } else {
            onClose.invoke()
        }
    }

    // Always enabled, so while this screen is composed the system back press never passes to an
    // outer handler; it runs the same logic as the toolbar back action.
    BackHandler(enabled = true, onBack = onBackHandler)

    // The scaffold's toolbar back uses the same handler as system back, so both dismiss an open
    // dialog before leaving.
    ScreenScaffold(
        title = stringResource(R.string.options_screen_title),
        onBack = onBackHandler,
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding, _ ->
        if (displayLeaveDialog) {
            // The dialog replaces the default content instead of overlaying it, so the search
            // panel and menu are not composed while it is shown.
            EndSessionLeaveDialog(
                onEndSession = onEndSession,
                onClose = {
                    displayLeaveDialog = false
                    if (it is Result.Success) {
                        // Whatever result the dialog reports, the flag is cleared first. Only
                        // Result.Success also closes the screen; any other result returns the user
                        // to the options content.
                        onClose()
                    }
                }
            )
        } else {
            // End session does not call onEndSession directly here; it only sets the flag, so
            // ending a session always goes through the confirmation dialog.
            DefaultScreen(
                innerPadding = innerPadding,
                transcriptButtonEnabled = transcriptButtonEnabled,
                endSessionButtonEnabled = endSessionButtonEnabled,
                recentQueries = recentQueries,
                searchQuery = searchQuery,
                searchResults = searchResults,
                onQueryChanged = onQueryChanged,
                onRemoveRecentQuery = onRemoveRecentQuery,
                onSelectSearchResult = onSelectSearchResult,
                menuItems = menuItems,
                onSelectMenuItem = onSelectMenuItem,
                onNavigateToTranscriptViewer = onNavigateToTranscriptViewer,
                onClickEndSession = { displayLeaveDialog = true }
            )
        }
    }
}

/**
 * The opt-in covers the experimental Material 3 members used in the body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DefaultScreen(
    innerPadding: PaddingValues,
    transcriptButtonEnabled: Boolean,
    endSessionButtonEnabled: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ChatMessageEntry>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ChatMessageEntry) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onClickEndSession: () -> Unit
) {
    // Padding is applied before fillMaxSize so the panel fills the area inside the scaffold's
    // insets instead of drawing under the top bar. The menu and action buttons are handed to
    // SearchPanel as its content slot alongside the search state.
    SearchPanel(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        recentQueries = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = onQueryChanged,
        onRemoveRecentQuery = onRemoveRecentQuery,
        onSelectSearchResult = onSelectSearchResult,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing12)
            ) {
                // The client menu always comes first in the column, followed by each enabled
                // action button, with 12-unit spacing between them.
                ClientMenu(
                    menuItems = menuItems,
                    onSelectMenuItem = onSelectMenuItem
                )
                // When the transcript flag is false the button is left out entirely, not shown
                // disabled.
                if (transcriptButtonEnabled) {
                    // The primary-colored ripple is provided only around the transcript button;
                    // the end-session button below uses whatever ripple configuration is already
                    // in effect.
                    CompositionLocalProvider(
                        LocalRippleConfiguration provides createRippleTheme(MaterialTheme.colorScheme.primary)
                    ) {
                        ActionButton(
                            text = stringResource(R.string.options_screen_view_transcript),
                            containerColor = MaterialTheme.branding.options.actionButtonBackground,
                            contentColor = MaterialTheme.branding.options.actionButtonText,
                            shape = RoundedCornerShape(SMIDimens.SMIDimensMedium.spacing8),
                            border = BorderStroke(
                                SMIDimens.SMIDimensBorder.borderWidth1,
                                MaterialTheme.branding.options.actionButtonBorder
                            ),
                            contentPadding = PaddingValues(SMIDimens.SMIDimensMedium.spacing16),
                            onClick = onNavigateToTranscriptViewer
                        )
                    }
                }
                // Same styling as the transcript button, but clicking only opens the confirmation
                // dialog through onClickEndSession.
                if (endSessionButtonEnabled) {
                    ActionButton(
                        text = stringResource(R.string.options_screen_end_session_button),
                        containerColor = MaterialTheme.branding.options.actionButtonBackground,
                        contentColor = MaterialTheme.branding.options.actionButtonText,
                        shape = RoundedCornerShape(SMIDimens.SMIDimensMedium.spacing8),
                        border = BorderStroke(
                            SMIDimens.SMIDimensBorder.borderWidth1,
                            MaterialTheme.branding.options.actionButtonBorder
                        ),
                        contentPadding = PaddingValues(SMIDimens.SMIDimensMedium.spacing16),
                        onClick = onClickEndSession
                    )
                }
            }
        }
    )
}

/**
 * Adapts the shared leave-screen dialog to ending a session by supplying error-toned leave colors
 * and the end-session strings. onClose receives a Result<Any>, which lets the caller tell success
 * from other outcomes.
 */
@Composable
private fun EndSessionLeaveDialog(
    onEndSession: suspend () -> Result<Unit>,
    onClose: (Result<Any>) -> Unit
) {
    // onConfirm gets the suspend end-session call, so the dialog itself runs the request and uses
    // the loading and error texts while it is pending or after it fails. The outcome is then
    // passed to onClose.
    LeaveScreenDialog(
        modifier = Modifier,
        colors = LeaveScreenDialogColors(
            background = MaterialTheme.colorScheme.surface,
            cancelButton = MaterialTheme.colorScheme.outline,
            cancelButtonText = MaterialTheme.colorScheme.secondary,
            leaveButton = MaterialTheme.colorScheme.error,
            leaveButtonText = MaterialTheme.colorScheme.onError,
            leaveButtonBorder = MaterialTheme.colorScheme.errorContainer,
            cancelButtonBorder = MaterialTheme.colorScheme.outlineVariant
        ),
        text = LeaveScreenDialogText(
            title = stringResource(R.string.exit_dialog_title),
            subTitle = stringResource(R.string.options_screen_end_session_subtitle),
            leaveText = stringResource(R.string.chat_screen_end_session_leave),
            cancelText = stringResource(R.string.chat_screen_end_session_cancel),
            loadingText = stringResource(R.string.loading),
            errorText = stringResource(R.string.exit_submission_error),
        ),
        onConfirm = onEndSession,
        onClose = onClose,
    )
}
