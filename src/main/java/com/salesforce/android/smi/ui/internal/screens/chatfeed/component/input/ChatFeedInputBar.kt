/*
 * Renders the chat feed's bottom input bar. It shows either a single start-chat button while
 * mid-session pre-chat is pending, or an active bar with an attachment button, a rich text field,
 * a send button and a bottom sheet menu. One state-backed attachment list is created in
 * ChatFeedInputBar and shared by the field, the send action and the menu, so a removal, append or
 * clear in any of them recomposes the others. The text and the menu visibility live in
 * ActiveChatInputBar, and sending clears the text and the shared list after the callback runs.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.domain.extensions.emptyName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Provides the chat input bar.
 *
 * @param chatState [ChatFeedStateManager.ChatState].
 * @param attachmentButtonEnabled If true the attachment button is shown.
 * @param onSend Event fired when message is clicked to send.
 * @param onMidSessionStart Event fired when the start chat button is clicked (only rendered if [chatState] is [ChatFeedStateManager.ChatState.MidSessionPreChatRequired] or [ChatFeedStateManager.ChatState.MidSessionPreChatSubmitted]).
 * @param defaultBottomSheetVisibility If true the bottom sheet menu is initially visible.
 * @param sendTypingEvent Informs typing.
 * @param showSnackBar Snackbar message, should show.
 * @param inputAttachments List of attachments.
 */
@Composable
internal fun ChatFeedInputBar(
    chatState: ChatFeedStateManager.ChatState,
    attachmentButtonEnabled: Boolean,
    onSend: (text: String, uris: List<Uri>) -> Unit,
    onMidSessionStart: () -> Unit,
    defaultBottomSheetVisibility: Boolean = false,
    sendTypingEvent: () -> Unit,
    showSnackBar: (String) -> Unit = {},
    inputAttachments: List<Attachment?> = emptyList()
) {
    // remember has no keys, so inputAttachments is read only on first composition and later
    // changes to that argument are ignored. Because the list is a snapshot state list, each
    // removeAt, addAll and clear made below triggers recomposition.
    val attachments = remember { inputAttachments.toMutableStateList() }

    val isMidSessionPreChatRequired = chatState == ChatFeedStateManager.ChatState.MidSessionPreChatRequired
    val isMidSessionPreChatSubmitted = chatState == ChatFeedStateManager.ChatState.MidSessionPreChatSubmitted
    // Either mid-session state shows the start button. Only MidSessionPreChatSubmitted disables
    // it, so Required gives an enabled button and Submitted a disabled one.
    val isMidSession = isMidSessionPreChatRequired || isMidSessionPreChatSubmitted

    // isMidSession is passed as the container's isMidSessionPreChatRequired flag, so both
    // mid-session states get the background colour and every other state gets surface.
    InputBarContainer(isMidSession) {
        if (isMidSession) {
            PreChatRequiredButton(isMidSessionPreChatSubmitted, onMidSessionStart)
        } else {
            ActiveChatInputBar(
                defaultBottomSheetVisibility = defaultBottomSheetVisibility,
                attachmentButtonEnabled = attachmentButtonEnabled,
                onSend = onSend,
                sendTypingEvent = sendTypingEvent,
                attachments = attachments,
                showSnackBar = showSnackBar
            )
        }
    }
}

/**
 * Disabled input bar to be used as a placeholder.
 *
 * @param attachmentButtonEnabled If true the attachment button is shown.
 */
@Composable
internal fun ChatFeedInputBarPlaceholder(
    attachmentButtonEnabled: Boolean
) {
    // isEnabled false turns off both buttons and the field, so the no-op callbacks and the plain,
    // non-observable list are never acted on.
    InputBarContainer {
        ActiveChatInputBar(
            isEnabled = false,
            defaultBottomSheetVisibility = false,
            attachmentButtonEnabled = attachmentButtonEnabled,
            onSend = { _, _ -> },
            sendTypingEvent = {},
            attachments = mutableListOf()
        )
    }
}

/**
 * Full-width row with a minimum height of spacing64 that centres its content. Merging descendant
 * semantics lets accessibility services treat the whole bar as one node.
 */
@Composable
private fun InputBarContainer(
    isMidSessionPreChatRequired: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    val background = when {
        isMidSessionPreChatRequired -> MaterialTheme.colorScheme.background
        else -> MaterialTheme.colorScheme.surface
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .sizeIn(minHeight = SMIDimens.SMIDimensMedium.spacing64)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

@Composable
private fun PreChatRequiredButton(
    isMidSessionPreChatSubmitted: Boolean,
    onClick: () -> Unit
) {
    // Once pre-chat has been submitted the button stays disabled.
    var isPreChatSubmitted by remember { mutableStateOf(false) }
    // This latches: once a Submitted state is seen, the flag stays true while this composable
    // stays in composition. If the state then goes back to Required, the button remains disabled.
    isPreChatSubmitted = isPreChatSubmitted || isMidSessionPreChatSubmitted

    Row(modifier = Modifier.padding(SMIDimens.SMIDimensMedium.spacing16)) {
        ActionButton(
            text = stringResource(R.string.start_chat_button),
            colors = ButtonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor
            ),
            style = MaterialTheme.typography.labelMedium,
            enabled = !isPreChatSubmitted,
            onClick = onClick
        )
    }
}

/**
 * Shows the attachment button, the text field, the send button and the bottom sheet menu, all
 * operating on the caller's attachments list. When isEnabled is false, both buttons and the field
 * are disabled.
 */
@Composable
private fun ActiveChatInputBar(
    isEnabled: Boolean = true,
    defaultBottomSheetVisibility: Boolean,
    attachmentButtonEnabled: Boolean,
    onSend: (text: String, uris: List<Uri>) -> Unit,
    sendTypingEvent: () -> Unit,
    attachments: MutableList<Attachment?>,
    showSnackBar: (String) -> Unit = {},
) {
    var text by remember { mutableStateOf(String.emptyName()) }
    // defaultBottomSheetVisibility is read only once. After that, the attachment button opens the
    // menu and its onDismiss closes it.
    var isActionMenuVisible by remember { mutableStateOf(defaultBottomSheetVisibility) }
    Row(
        modifier = Modifier.padding(vertical = SMIDimens.SMIDimensMedium.spacing8),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
        verticalAlignment = Alignment.Bottom
    ) {
        // The button is clickable only when attachments are allowed and the bar is enabled. When
        // attachmentButtonEnabled is false, no icon is drawn, but the empty IconButton still takes
        // up its slot in the row.
        IconButton(
            onClick = { isActionMenuVisible = true },
            modifier = Modifier.padding(vertical = SMIDimens.SMIDimensMedium.spacing4),
            enabled = attachmentButtonEnabled && isEnabled
        ) {
            if (attachmentButtonEnabled) {
                val iconBackground = if (isEnabled) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.outlineVariant
                }
                Icon(
                    painter = MaterialTheme.icons.add,
                    contentDescription = stringResource(R.string.attachment_button_description),
                    modifier = Modifier
                        .size(SMIDimens.SMIDimensSmall.spacing32)
                        .background(iconBackground, CircleShape)
                        .padding(SMIDimens.SMIDimensMedium.spacing4),
                    tint = MaterialTheme.colorScheme.onPrimary.tintFor(MaterialTheme.icons.add)
                )
            }
        }
        // Every text change, including deletions, updates the local text and fires
        // sendTypingEvent. A removal from the field deletes that index from the shared list, which
        // also updates the send button state and the size passed to the menu.
        RichInputField(
            text = text,
            isEnabled = isEnabled,
            attachments = attachments,
            onValueChange = {
                text = it
                sendTypingEvent()
            },
            onIndexRemoved = {
                attachments.removeAt(it)
            },
            modifier = Modifier.weight(1f)
        )
        // Sending needs either text or at least one list entry. For example, empty text with one
        // attachment enables the button, while empty text with no attachments disables it.
        val sendButtonEnabled = isEnabled && (text.isNotEmpty() || attachments.isNotEmpty())
        // The URIs are collected into a new list before clear runs, so onSend gets its own list
        // with null entries and null URIs dropped. The text is reset after the callback.
        IconButton(
            onClick = {
                onSend(text, attachments.mapNotNull { it?.uri }.toList())
                text = String.emptyName()
                attachments.clear()
            },
            modifier = Modifier.padding(vertical = SMIDimens.SMIDimensMedium.spacing4),
            enabled = sendButtonEnabled
        ) {
            // The send icon is tinted with primary only when sending is possible. Otherwise it
            // uses outlineVariant, which matches the attachment icon's disabled background.
            val iconColor = if (sendButtonEnabled) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.outlineVariant
            }
            Icon(
                painter = MaterialTheme.icons.send,
                contentDescription = stringResource(R.string.send_button_description),
                modifier = Modifier.size(SMIDimens.SMIDimensSmall.spacing32),
                tint = iconColor.tintFor(MaterialTheme.icons.send)
            )
        }
        // The menu receives the current attachment count. Any attachments it returns are appended
        // to the shared list, and dismissing it resets the visibility flag so the attachment
        // button can open it again.
        BottomSheetMenu(
            isActionMenuVisible = isActionMenuVisible,
            currentAttachmentsSize = attachments.size,
            onDismiss = { isActionMenuVisible = false },
            onAttachmentsUpdated = { attachments.addAll(it) },
            showSnackBar = showSnackBar
        )
    }
}
