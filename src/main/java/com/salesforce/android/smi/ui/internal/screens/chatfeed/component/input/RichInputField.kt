/*
 * Draws the chat message input: a rounded, bordered, scrollable box that holds any pending
 * attachments above a multi-line text field. The caller owns the text and the attachment list, and
 * gets edits and attachment removals back through callbacks. One scroll state moves attachments
 * and text together. Two effects keep that box pinned to its bottom: one runs after each layout
 * pass of the hosting view, the other after each text change. When disabled, the field falls back
 * to its default text color and the placeholder gets a shimmer background.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensBorder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensLarge
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.launch

@Composable
internal fun RichInputField(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    text: String,
    attachments: List<Attachment?>,
    onValueChange: (String) -> Unit,
    onIndexRemoved: (Int) -> Unit,
) {
    // Shared by the column's verticalScroll and both auto-scroll effects, so each one reads and
    // moves the same offset.
    val scrollState = rememberScrollState()
    // Scroll jumps run here and not inside the effects, so a restart of an effect on the next
    // keystroke does not cancel a scroll already under way.
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver

    // Listen to layout changes
    DisposableEffect(viewTreeObserver) {
        // Fires on every global layout of the whole view tree, not only this field's, so a new
        // attachment or a resize also leaves the box scrolled to the end.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // canScrollForward is false once the offset equals maxValue, so layouts that change
            // nothing start no coroutine.
            if (scrollState.canScrollForward) {
                coroutineScope.launch {
                    scrollState.scrollTo(scrollState.maxValue)
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener here stops a disposed field from scrolling a stale state; the
        // effect also registers again if the observer instance changes.
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // Listen to text input changes
    LaunchedEffect(text) {
        // Restarts on each new text value; for example, typing a seventh line makes the content
        // taller than the box, and this moves the offset to the new maxValue.
        if (scrollState.canScrollForward) {
            coroutineScope.launch {
                scrollState.scrollTo(scrollState.maxValue)
            }
        }
    }

    // An unspecified color lets TextField take the text color from its color set for the disabled
    // state.
    val textFieldTextColor = if (isEnabled) {
        MaterialTheme.colorScheme.onSurface
    } else {
        Color.Unspecified
    }

    val borderColor = MaterialTheme.colorScheme.outline
    val inputBackgroundColor = MaterialTheme.colorScheme.surface

    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = SMIDimensBorder.borderWidth1,
                color = borderColor,
                shape = RoundedCornerShape(SMIDimensLarge.spacing24),
            )
            .background(
                color = inputBackgroundColor,
                shape = RoundedCornerShape(SMIDimensLarge.spacing24),
            )
            // Attachments and text field scroll together.
            .verticalScroll(state = scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The list may hold null entries; it is passed on as is, and removal is reported by index
        // through onIndexRemoved.
        if (attachments.isNotEmpty()) {
            InputFieldAttachments(attachments = attachments, onIndexRemoved)
        }
        // Container and indicator colors are unspecified, so the column's surface fill and rounded
        // border stay the only frame; the field grows from one to six lines.
        TextField(
            value = text,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnabled,
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                color = textFieldTextColor, // Set text color
            ),
            placeholder = {
                val shimmerModifier = if (!isEnabled) {
                    // The shimmer on the placeholder appears only while input is disabled.
                    Modifier.shimmerBackground(
                        color = MaterialTheme.branding.chatFeed.placeholderBackground,
                        shape = RoundedCornerShape(SMIDimensLarge.spacing24),
                    )
                } else {
                    Modifier
                }
                Text(
                    text = stringResource(id = SmiStringIds.inputFieldPlaceholder),
                    modifier = Modifier.then(shimmerModifier),
                )
            },
            singleLine = false,
            maxLines = 6,
            minLines = 1,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Unspecified,
                unfocusedContainerColor = Color.Unspecified,
                disabledContainerColor = Color.Unspecified,
                focusedIndicatorColor = Color.Unspecified,
                unfocusedIndicatorColor = Color.Unspecified,
                disabledIndicatorColor = Color.Unspecified,
                focusedPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
                unfocusedPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledPlaceholderColor = Color.Unspecified,
            ),
        )
    }
}
