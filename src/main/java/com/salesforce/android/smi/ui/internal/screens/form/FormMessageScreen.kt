/*
 * Shows one form message as a sequence of input sections, or dismisses it when the form can't be
 * found. The route reads the "entryId" navigation argument, looks the entry up in the shared
 * FormDataSource and builds a FormMessageViewModel whose submit goes back to that shared source
 * and whose dismiss uses the route's dismiss action. The route collects the view model's
 * dismiss-dialog, progress and current-section flows and passes them to FormMessageScreen. The
 * screen sends every back request to the view model as a Leave direction, then shows either the
 * leave dialog or the current section.
 */
package com.salesforce.android.smi.ui.internal.screens.form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionContainer
import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Default parameters are evaluated in order, so the view model default can use the entry id and
 * dismiss action worked out just before it; with no override, dismissing navigates to the chat
 * feed.
 */
@Composable
internal fun FormMessageRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    sharedViewModel: FormDataSource,
    onDismissForm: () -> Unit = {
        globalState.navigateTo(
            destination = ChatFeedDestination.ChatFeed()
        )
    },
    entryId: String? = backStackEntry.arguments?.getString("entryId"),
    viewModel: FormMessageViewModel? = entryId?.let {
        // A missing argument or an unknown entry id leaves the view model null, which sends the
        // route to the dismiss branch below.
        sharedViewModel.findItemByEntryId(it)
    }?.let { entry ->
        viewModel(
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and builds a FormMessageViewModel for the
                // captured entry; viewModel() only calls it when the current owner has no stored
                // instance yet.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    (FormMessageViewModel(
                        chatFeedEntry = entry,
                        submitForm = {
                            sharedViewModel
                                .submitForm(entry)
                        },
                        dismissForm = onDismissForm
                    ) as T)
            }
        )
    },
) {
    if (viewModel != null) {
        // These flows are collected only while the lifecycle is at least STARTED, and each new
        // value recomposes the screen.
        val isLeaveScreenVisible by viewModel.dismissDialogFlow.collectAsStateWithLifecycle()
        val progress by viewModel.progress.collectAsStateWithLifecycle()
        val currentSection by viewModel.currentSection.collectAsStateWithLifecycle()
        FormMessageScreen(
            title = viewModel.formTitle,
            isLeaveScreenVisible = isLeaveScreenVisible,
            progress = progress,
            currentSection = currentSection,
            onDismissForm = onDismissForm,
            onMoveSection = viewModel::handleDirection
        )
    } else {
        // Navigation can't run directly during composition, so dismissing happens in an effect
        // keyed on Unit, which runs once per entry into composition rather than on every
        // recomposition.
        LaunchedEffect(Unit) {
            onDismissForm()
        }
    }
}

/**
 * Stateless screen: all state comes in as parameters and every user action goes out through the
 * two callbacks.
 */
@Composable
internal fun FormMessageScreen(
    title: String,
    isLeaveScreenVisible: Boolean,
    progress: Float,
    currentSection: Pair<Int, InputSection?>,
    onDismissForm: () -> Unit,
    onMoveSection: (SectionDirection) -> Unit
) {
    // The system back button is taken over so that leaving goes through the view model's Leave
    // handling instead of popping the screen straight away.
    BackHandler {
        onMoveSection(SectionDirection.Leave)
    }
    ScreenScaffold(
        title = title,
        onBack = {
            onMoveSection(SectionDirection.Leave)
        },
        containerColor = MaterialTheme.branding.form.background
    ) { innerPadding, _ ->
        val section =
            (currentSection.second as? InputSection.SingleInputSection)
        // The title is resolved here because the semantics lambda below is not composable and
        // can't call stringResource itself.
        val leaveTitle = stringResource(R.string.smi_form_leave_title)
        // Sections other than single-input ones fall back to the leave dialog.
        if (isLeaveScreenVisible || section == null) {
            // Confirming dismisses the whole form, while closing sends CancelLeave so the view
            // model can hide the dialog and go back to the section.
            LeaveScreenDialog(
                modifier = Modifier
                    .padding(innerPadding)
                    .semantics { paneTitle = leaveTitle },
                text = LeaveScreenDialogText(
                    title = leaveTitle,
                    subTitle = stringResource(id = R.string.smi_form_leave_desc),
                    leaveText = stringResource(R.string.smi_form_dialog_leave),
                    cancelText = stringResource(R.string.smi_form_dialog_cancel)
                ),
                colors = LeaveScreenDialogColors(
                    background = MaterialTheme.branding.form.background,
                    leaveButton = MaterialTheme.branding.form.leaveButton,
                    leaveButtonText = MaterialTheme.branding.form.leaveButtonText,
                    leaveButtonBorder = MaterialTheme.branding.form.leaveButton,
                    cancelButton = MaterialTheme.branding.form.cancelButton,
                    cancelButtonText = MaterialTheme.branding.form.cancelButtonText,
                    cancelButtonBorder = MaterialTheme.branding.form.cancelButtonBorder
                ),
                onConfirm = onDismissForm,
                onClose = {
                    onMoveSection(SectionDirection.CancelLeave)
                }
            )
        } else {
            // Only reached with a SingleInputSection; the container reports next, previous or
            // leave requests through moveSection.
            FormMessageSectionContainer(
                modifier = Modifier.padding(innerPadding),
                progress = progress,
                moveSection = onMoveSection,
                section = section
            )
        }
    }
}
