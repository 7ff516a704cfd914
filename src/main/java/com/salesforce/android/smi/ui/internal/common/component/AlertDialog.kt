/*
 * Shows a Material 3 alert dialog for the chat feed, with a title, body text, and confirm and
 * dismiss text buttons whose colors come from the branding theme. The resource-id variant looks up
 * every string and hands the results, with the callbacks unchanged, to the String variant, which
 * builds the AlertDialog. Showing and hiding is up to the caller: the dialog stays on screen as
 * long as it is composed, and neither callback removes it.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Button labels default to the SmiStringIds confirm and dismiss texts, so callers only have to
 * supply the title and body ids.
 */
@Composable
internal fun chatFeedAlertDialogRes(
    @StringRes title: Int,
    @StringRes text: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    @StringRes dismissText: Int = SmiStringIds.dismissButtonText,
    @StringRes confirmText: Int = SmiStringIds.confirmButtonText,
    properties: DialogProperties = DialogProperties(),
) {
    chatFeedAlertDialog(
        title = stringResource(title),
        text = stringResource(text),
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        dismissText = stringResource(dismissText),
        confirmText = stringResource(confirmText),
        properties = properties,
    )
}

/**
 * The defaults call stringResource, so they are looked up in the current composition and follow
 * its locale.
 */
@Composable
internal fun chatFeedAlertDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissText: String = stringResource(SmiStringIds.dismissButtonText),
    confirmText: String = stringResource(SmiStringIds.confirmButtonText),
    properties: DialogProperties = DialogProperties(),
) {
    // onDismiss handles both dismiss requests (back press or an outside tap, as properties allow)
    // and the dismiss button, so callers can't tell these apart. When the parent view is not a
    // DialogWindowProvider, the cast in the title slot gives null and the dim amount stays at its
    // default.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.branding.common.dialogButtonText,
                ),
            ) {
                // A click calls only onConfirm, and the dialog stays up until the caller stops
                // showing it.
                Text(text = confirmText)
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.branding.common.dialogButtonText,
                ),
            ) {
                // This button uses the same branding text color as the confirm button.
                Text(text = dismissText)
            }
        },
        title = {
            // Lighten the dimming behind the dialog window.
            (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(0.2f)
            Text(
                text = title,
                color = MaterialTheme.branding.common.dialogTitleText,
                style = MaterialTheme.typography.headlineSmall,
            )
        },
        text = {
            Text(
                text = text,
                color = MaterialTheme.branding.common.dialogBodyText,
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        containerColor = MaterialTheme.branding.common.dialogBackground,
        properties = properties,
    )
}
