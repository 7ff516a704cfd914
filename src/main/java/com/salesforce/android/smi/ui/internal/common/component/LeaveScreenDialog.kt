package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlinx.coroutines.launch

/**
 * A composable function to show a screen-specific LeaveScreenDialog
 * @param text:LeaveScreenDialogText to display - title, sub-title, leaveText, cancelText, loadingText
 * @param modifier: Modifier
 * @param colors: LeaveScreenDialogColors
 * @param onConfirm: suspend the confirm coroutine and return the Result
 * @param onClose: inform the calling function that the dialog should be closed with a Result status
 *
 */

@Composable
fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    text: LeaveScreenDialogText,
    onConfirm: suspend () -> Result<Any>,
    onClose: (Result<Any>) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts as Empty, which shows the title and sub-title; every later state comes from the Leave
    // button's coroutine, and this one value drives both the message area and the Leave button.
    var confirmResult by remember { mutableStateOf<Result<Any>>(Result.Empty) }

    Column(
        modifier = modifier.fillMaxWidth().fillMaxHeight().padding(all = SMIDimens.SMIDimensMedium.spacing12).background(colors.background),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the message area all remaining height, so the two button rows sit at
        // the bottom.
        Row(
            modifier = Modifier.fillMaxHeight().fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spinner gets a content description only when loadingText is set; otherwise a
                // plain Modifier is added.
                val conditionalModifier = text.loadingText?.let { loadingText ->
                    Modifier.semantics {
                        contentDescription = loadingText
                    }
                } ?: Modifier
                // Success calls onClose straight from composition with the stored result; any
                // other non-Loading, non-Error state shows the prompt text.
                when (confirmResult) {
                    is Result.Loading -> {
                        LoadingSpinner(
                            modifier = Modifier.padding(SMIDimens.SMIDimensMedium.spacing12).then(conditionalModifier),
                        )
                    }

                    is Result.Error -> {
                        // With no errorText, an Error leaves the message area empty.
                        text.errorText?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(horizontal = SMIDimens.SMIDimensMedium.spacing16),
                                color = colors.content,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                    is Result.Success -> {
                        // we've now decided to leave the dialog by the returning a Result
                        onClose(confirmResult)
                    }
                    else -> {
                        Text(
                            text = text.title,
                            modifier = Modifier.padding(horizontal = SMIDimens.SMIDimensMedium.spacing16),
                            color = colors.content,
                            style = MaterialTheme.typography.titleLarge,
                            textAlign = TextAlign.Center,
                        )
                        Text(
                            text = text.subTitle,
                            modifier = Modifier.padding(horizontal = SMIDimens.SMIDimensMedium.spacing16),
                            color = colors.content,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leave is disabled while Loading so a second tap cannot start another onConfirm
            // before the first returns.
            val isLoading = confirmResult == Result.Loading
            ActionButton(
                text = text.leaveText,
                enabled = !isLoading,
                containerColor = colors.leaveButton,
                contentColor = colors.leaveButtonText,
                onClick = {
                    confirmResult = Result.Loading
                    coroutineScope.launch {
                        // The coroutine belongs to this composition's scope, so if the dialog
                        // leaves composition before onConfirm returns, the coroutine is cancelled
                        // and the result is never stored.
                        val result = onConfirm()
                        // update the state that will cause change the UI elements above
                        confirmResult = result
                    }
                },
            )
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel stays enabled in every state, so the caller can receive Empty, Loading or
            // Error here, not only a finished result.
            ActionButton(
                text = text.cancelText,
                containerColor = colors.cancelButton,
                contentColor = colors.cancelButtonText,
                onClick = {
                    // we've now decided to leave the dialog by the returning a Result with the current result of the dialog
                    onClose(confirmResult)
                },
            )
        }
    }
}

/**
 * A composable function to show a screen-specific LeaveScreenDialog with plain callbacks
 * @param modifier: Modifier
 * @param text:LeaveScreenDialogText to display - title, sub-title, leaveText, cancelText, loadingText
 * @param colors: LeaveScreenDialogColors
 * @param onConfirm: confirm the choice to leave the dialog
 * @param onClose: close the dialog
 */
@Composable
fun LeaveScreenDialog(
    modifier: Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    // onConfirm's result is fixed at Empty, so a tap goes Loading then back to Empty and shows the
    // title again; Success is never reached, so closing relies on the caller's onConfirm or the
    // Cancel button.
    LeaveScreenDialog(
        modifier = modifier,
        colors = colors,
        text = text,
        onConfirm = {
            onConfirm()
            Result.Empty
        },
        onClose = { _: Result<Any> -> onClose() },
    )
}
