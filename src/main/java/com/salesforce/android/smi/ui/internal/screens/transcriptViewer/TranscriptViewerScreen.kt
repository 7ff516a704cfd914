/*
 * Shows a chat transcript as a PDF, with save and share actions. The route builds a view model
 * from the global state, starts retrieval once, and passes the resulting Result<File> and the save
 * and share callbacks to the stateless screen. The screen shows a spinner while loading, a PDF
 * pager with an action row on success, and an unavailable message on empty or error. Back presses
 * and the top bar back action open a leave-confirmation dialog, and only confirming it calls
 * onBack. Whenever the loaded file value changes, the share sheet opens on its own.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.LoadingSpinner
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPager
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import java.io.File
import kotlinx.coroutines.launch

/**
 * Stateful entry point that wires the view model, context and coroutine scope into
 * TranscriptViewerScreen; by default, leaving returns to the chat feed options destination.
 */
@Composable
internal fun TranscriptViewerRoute(
    globalState: SMIGlobalState,
    onBack: () -> Unit = { globalState.navigateTo(ChatFeedDestination.OptionsDestination) },
    viewModel: TranscriptViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a TranscriptViewerViewModel, so the
            // cast only holds because this factory is passed to a viewModel call typed as
            // TranscriptViewerViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TranscriptViewerViewModel(globalState) as T
        },
    ),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Collection pauses while the lifecycle is below STARTED, so the screen only sees new results
    // while visible.
    val transcript by viewModel.state.collectAsStateWithLifecycle()

    val title = stringResource(R.string.transcript_title)
    // Keyed on Unit, so retrieval starts once each time the route enters composition, not on every
    // recomposition; the localized title is passed as the file name.
    LaunchedEffect(Unit) {
        viewModel.retrieveTranscript(context = context, fileName = title)
    }

    TranscriptViewerScreen(
        transcript = transcript,
        transcriptTitle = title,
        onBack = onBack,
        saveFile = {
            scope.launch {
                // Runs in the route's remembered scope, so a save still running is cancelled if
                // the route leaves composition.
                context.saveMedia(it)
            }
        },
        shareFile = context::shareFile,
    )
}

@Composable
internal fun TranscriptViewerScreen(
    transcript: Result<File>,
    transcriptTitle: String = stringResource(R.string.transcript_title),
    onBack: () -> Unit,
    saveFile: (file: File) -> Unit,
    shareFile: (file: File, chooserText: String) -> Unit,
) {
    // Remembered only for the life of this composition, so the dialog starts hidden each time the
    // screen is entered.
    var displayLeaveDialog by remember { mutableStateOf(false) }
    // The top bar and pane title read the resource directly, while the transcriptTitle parameter
    // only feeds the pager's content description.
    val titleText = stringResource(R.string.transcript_title)

    val shareText = stringResource(R.string.transcript_share_text)

    val logo = MaterialTheme.branding.transcript
    // Back navigation asks for confirmation before leaving the screen.
    val toggleLeaveDialog = { displayLeaveDialog = !displayLeaveDialog }
    // Because this toggles rather than sets, a back press while the dialog is open closes it
    // again.
    BackHandler(enabled = true, toggleLeaveDialog)
    // The scaffold's content lambda supplies innerPadding for the bar and a showSnackBar callback
    // used by the save action.
    ScreenScaffold(
        title = titleText,
        onBack = toggleLeaveDialog,
        containerColor = logo.background,
    ) { innerPadding, showSnackBar ->
        LaunchedEffect(transcript.getData()) {
            // When data is ready for file transcript, launch the share intent.
            transcript.getData()?.let { shareFile(it, shareText) }
        }

        // The dialog replaces the transcript content rather than overlaying it; the share effect
        // above sits outside this branch, so opening the dialog does not restart it.
        if (displayLeaveDialog) {
            LeaveScreenDialog(
                modifier = Modifier.padding(innerPadding),
                text = LeaveScreenDialogText(
                    title = stringResource(R.string.transcript_leave_dialog_title),
                    subTitle = stringResource(R.string.transcript_leave_dialog_subtitle),
                    leaveText = stringResource(R.string.transcript_leave_dialog_leave),
                    cancelText = stringResource(R.string.transcript_leave_dialog_cancel),
                ),
                colors = LeaveScreenDialogColors(
                    background = logo.background,
                    content = logo.text,
                    leaveButton = MaterialTheme.branding.form.leaveButton,
                    leaveButtonText = MaterialTheme.branding.form.leaveButtonText,
                    leaveButtonBorder = MaterialTheme.branding.form.leaveButton,
                    cancelButton = MaterialTheme.branding.form.cancelButton,
                    cancelButtonText = MaterialTheme.branding.form.cancelButtonText,
                    cancelButtonBorder = MaterialTheme.branding.form.cancelButtonBorder,
                ),
                onConfirm = onBack,
                onClose = { displayLeaveDialog = false },
            )
        } else {
            // The arrangement follows the state: Loading centres the spinner, Success uses
            // SpaceBetween so the action row sits below the pager, and Empty or Error align the
            // message at the top.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = when (transcript) {
                    is Result.Loading -> Arrangement.Center
                    is Result.Success -> Arrangement.SpaceBetween
                    else -> Arrangement.Top
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .semantics(mergeDescendants = false) { paneTitle = titleText },
            ) {
                // The trailing else covers any other Result subtype and draws nothing.
                when (transcript) {
                    Result.Loading -> {
                        val loadingText = stringResource(R.string.loading)
                        LoadingSpinner(
                            modifier = Modifier
                                .padding(all = SMIDimens.SMIDimensMedium.spacing16)
                                .semantics(mergeDescendants = false) { stateDescription = loadingText },
                            trackColor = MaterialTheme.branding.loading.progressIndicatorTrack,
                            color = MaterialTheme.branding.loading.progressIndicator,
                        )
                    }
                    is Result.Success -> {
                        // weight(1f) gives the pager all the height the action row does not need,
                        // which keeps the row at the bottom.
                        PdfPager(
                            modifier = Modifier.weight(1f),
                            file = transcript.data,
                            contentDescription = transcriptTitle,
                        )
                        Row(
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.branding.common.actionBarBackground),
                        ) {
                            // Read here in composable scope because the onDenied and onGranted
                            // lambdas are plain callbacks and cannot call stringResource.
                            val saveFailedString = stringResource(R.string.transcript_save_failed)
                            val saveSuccessString = stringResource(R.string.transcript_save_success)
                            // On a grant the file is saved and the success message shown; on a
                            // denial only the failure message is shown and nothing is saved.
                            PermissionGate(
                                null,
                                onDenied = {
                                    showSnackBar(saveFailedString)
                                },
                                onGranted = {
                                    saveFile(transcript.data)
                                    showSnackBar(saveSuccessString)
                                },
                            ) {
                                // onClick comes from the PermissionGate content scope, so tapping
                                // the button goes through the gate, which then calls onGranted or
                                // onDenied.
                                IconButton(onClick = onClick) {
                                    Icon(
                                        imageVector = Icons.Filled.KeyboardArrowDown,
                                        contentDescription = null,
                                    )
                                }
                            }
                            // Uses the same chooser text as the automatic share, letting the user
                            // open the share sheet again after dismissing it.
                            IconButton(
                                onClick = { shareFile(transcript.data, shareText) },
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Share,
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                    // Empty and Error both show the same unavailable message, with no detail about
                    // the error.
                    Result.Empty, is Result.Error -> {
                        Text(
                            text = stringResource(R.string.transcript_unavailable),
                            color = MaterialTheme.branding.transcript.text,
                            textAlign = TextAlign.Center,
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
