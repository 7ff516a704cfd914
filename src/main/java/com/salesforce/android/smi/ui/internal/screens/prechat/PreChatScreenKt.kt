/*
 * Shows the pre-chat form and connects it to a PreChatViewModel. PreChatRoute builds the view
 * model through a factory, collects its view mode, visible fields and submit-attempted flag as
 * lifecycle-aware state, and hands them with callbacks to the stateless PreChatScreen. When the
 * view model calls its completion lambda, the shared PreChatRouteShared gets a submission status
 * and onSubmitForm runs, which by default navigates to the chat start destination. PreChatScreen
 * draws a scaffold whose back action and icon depend on the mode, then the form container, then a
 * submit button that is left out in receipt mode.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination.PreChat.PreChatMode
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun PreChatRoute(
    globalState: SMIGlobalState,
    preChatMode: PreChatMode,
    sharedViewModel: PreChatRouteShared,
    onSubmitForm: () -> Unit = {
        globalState.navigateTo(ChatFeedDestination.Start())
    },
    onClose: () -> Unit = {
        globalState.navigateTo(ChatFeedDestination.PopBackStack)
    },
    onExit: () -> Unit = globalState.onExit,
) {
    // Only the SubmissionReceipt mode counts as read-only; every other mode is treated as an
    // editable form.
    val isReadOnly = preChatMode == PreChatMode.SubmissionReceipt
    val vmFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The navigation mode is mapped to the view mode by constant name, so every
            // PreChatMode name must also exist in PreChatViewMode, or valueOf throws
            // IllegalArgumentException.
            return PreChatViewModel(
                sharedViewModel,
                PreChatViewMode.valueOf(preChatMode.name),
                null,
                {
                    // In receipt mode the lambda sets the shared status to Unsubmitted, and in any
                    // other mode to Submitted; onSubmitForm runs after the status is set in both
                    // cases.
                    if (isReadOnly) {
                        sharedViewModel.setSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted)
                    } else if (!isReadOnly) {
                        sharedViewModel.setSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Submitted)
                    }
                    onSubmitForm()
                }
            ) as T
        }
    }

    // viewModel uses the factory only when no instance is already stored for this owner, so the
    // lambdas captured above come from the composition that first created it.
    val pcViewMode: PreChatViewModel = viewModel(factory = vmFactory)
    // A null list of visible fields is shown as an empty form rather than failing.
    PreChatScreen(
        viewMode = pcViewMode.viewModeFlow.collectAsStateWithLifecycle().value,
        visibleFields = pcViewMode.visibleFields.collectAsStateWithLifecycle().value.orEmpty(),
        displayValidationErrors = pcViewMode.submitAttemptedState.collectAsStateWithLifecycle().value,
        onSubmitForm = {
            pcViewMode.showValidationErrors()
            pcViewMode.submit()
        },
        onClose = onClose,
        onExit = onExit,
    )
}

@Composable
fun PreChatScreen(
    viewMode: PreChatViewMode,
    visibleFields: List<FormField>,
    displayValidationErrors: Boolean,
    onSubmitForm: () -> Unit,
    onClose: () -> Unit,
    onExit: () -> Unit,
) {
    ScreenScaffold(
        title = SmiStringIds.preChatTitle,
        onBack = {
            if (viewMode == PreChatViewMode.ConversationStart) {
                onExit()
            } else {
                onClose()
            }
        },
        backIcon = if (viewMode == PreChatViewMode.ConversationStart) {
            MaterialTheme.icons.arrowBack
        } else {
            MaterialTheme.icons.cancel
        },
    ) { paddingValues, _ ->
        val keyboardController = LocalSoftwareKeyboardController.current

        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weight makes the form take the remaining height, keeping the submit row
                // below it.
                PreChatFormContainer(
                    Modifier.weight(1f, true),
                    visibleFields,
                    displayValidationErrors,
                    viewMode,
                )
                // The receipt is display-only, so it gets no submit button.
                if (viewMode != PreChatViewMode.SubmissionReceipt) {
                    Row(
                        modifier = Modifier.padding(SMIDimens.SMIDimensMedium.spacing16),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ActionButton(
                            text = stringResource(SmiStringIds.preChatSubmitButton),
                            colors = ButtonColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = MaterialTheme.colorScheme.onPrimary,
                                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor,
                            ),
                            style = MaterialTheme.typography.titleMedium,
                            onClick = {
                                keyboardController?.hide()
                                onSubmitForm()
                            }
                        )
                    }
                }
            }
        }
    }
}
