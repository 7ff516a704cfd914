/*
 * Draws the attachment viewer's bottom bar, a centred row of three icon buttons acting on the
 * attachment currently shown. Back navigates to the chat feed, passing the attachment's parent
 * entry id, which is null when no attachment is shown. Save goes through a permission gate: on
 * denial it shows a snackbar, and on grant it saves the file in a coroutine and then reports
 * success. Share hands the file to the system at once. When the attachment or its file is null,
 * save and share only write an info log.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.launch

/**
 * Shared by the save and share handlers to log an attachment that has no file to act on.
 */
private val logger = Logger.getLogger("AttachmentViewerRoute")

@Composable
fun AttachmentBottomActionBar(
    currentAttachment: FileAsset?,
    onNavigate: (ChatFeedDestination) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    // Read once during composition so the click lambdas below can reach the context without
    // calling composable APIs themselves.
    val context = LocalContext.current
    // This scope belongs to this composition, so a save still running is cancelled when the bar
    // leaves the screen.
    val scope = rememberCoroutineScope()
    // Buttons are centred and kept a fixed 64-step spacing apart rather than spread across the
    // whole width.
    Row(
        modifier = Modifier
            .background(color = MaterialTheme.branding.common.actionBarBackground)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            SMIDimens.SMIDimensMedium.spacing64,
            Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Navigate up button
        IconButton(
            onClick = { onNavigate(ChatFeedDestination.ChatFeed(currentAttachment?.parentEntryId)) },
            content = {
                Icon(
                    painter = painterResource(R.drawable.smi_back_arrow),
                    contentDescription = stringResource(SmiStringIds.navigateBack),
                    modifier = Modifier.size(40.dp),
                )
            },
        )

        // Both messages are resolved here because stringResource is composable and cannot be
        // called inside the plain permission callbacks.
        val downloadDeniedString = stringResource(SmiStringIds.downloadDenied)
        val downloadSuccessString = stringResource(SmiStringIds.downloadSuccess)
        SaveFileButton(
            onDenied = { showSnackBar(downloadDeniedString) },
            onGranted = {
                currentAttachment?.file?.let {
                    // The save runs in a coroutine so the click handler returns at once.
                    scope.launch {
                        context.saveMedia(it)
                        // Shown only after saveMedia returns normally, so a save that throws shows
                        // no success message.
                        showSnackBar(downloadSuccessString)
                    }
                }
                    ?: logger.log(Level.INFO, "Cannot save file with entryId: ${currentAttachment?.id} to media storage")
            },
            content = {
                Icon(
                    painter = painterResource(R.drawable.smi_save),
                    contentDescription = stringResource(SmiStringIds.save),
                    modifier = Modifier.size(40.dp),
                )
            },
        )

        // Share button
        IconButton(
            onClick = {
                currentAttachment?.file?.let {
                    // Runs directly on the click with no permission check; a null attachment or
                    // file falls through to the log below.
                    context.shareFile(it)
                }
                    ?: logger.log(Level.INFO, "Cannot share file with entryId: ${currentAttachment?.id}")
            },
            content = {
                Icon(
                    painter = painterResource(R.drawable.smi_share),
                    contentDescription = stringResource(id = R.string.smi_fileAttachmentActionBar_share),
                    modifier = Modifier.size(40.dp),
                )
            },
        )
    }
}

/**
 * Save file button, will request proper permission and execute action based on the response.
 *
 * @param onDenied Lambda to execute when permission is denied
 * @param onGranted Lambda to execute when permission is granted
 * @param content [Composable] to draw within the button
 */
@Composable
private fun SaveFileButton(
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The icon button is drawn inside PermissionGate, which receives the denied and granted
    // callbacks, so the save runs only on a granted response.
    PermissionGate(null, onDenied = onDenied, onGranted = onGranted) { IconButton(onClick = onClick, content = content) }
}
