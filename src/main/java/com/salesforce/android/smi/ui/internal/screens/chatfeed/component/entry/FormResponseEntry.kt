/*
 * Renders a sent form response as a chat bubble holding the entry's text, with a status icon in
 * its leading slot. The entry-based FormResponseEntry extracts the text and passes it, along with
 * a lambda that calls ResultIcon, to the private text-based overload, which lays out the bubble.
 * ResultIcon chooses the icon from the message format and the entry status. The spinner and both
 * icons share one size.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.entryText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormResponseEntry(
    highlight: Boolean,
    entry: ConversationEntry
) {
    // If the entry has no text, nothing is composed, not even the icon.
    entry.entryText()?.text?.also { text ->
        FormResponseEntry(
            highlight = highlight,
            text = text,
            icon = { ResultIcon(entry) }
        )
    }
}

@Composable
private fun ResultIcon(entry: ConversationEntry) {
    // Any format other than the two form-response types falls through to the error icon.
    when (val format = entry.messageFormat()) {
        // Submitted inputs show a spinner until the entry fails.
        is FormResponseFormat.InputsFormResponseFormat -> when (entry.status) {
            // Only Error status swaps the spinner for the error icon.
            ConversationEntryStatus.Error -> FormError()
            else -> FormLoading()
        }

        is FormResponseFormat.ResultFormResponseFormat -> when (format.result) {
            is FormResult.FormErrorResult -> FormError()
            is FormResult.FormRecordsResult -> FormSuccess()
            else -> {}
        }

        else -> FormError()
    }
}

/**
 * Kotlin selects this overload by its String and lambda parameters; isLocal = true matches the
 * sent-bubble colours used for the text and icons.
 */
@Composable
private fun FormResponseEntry(
    highlight: Boolean,
    text: String,
    icon: @Composable () -> Unit
) {
    MessageBubble(
        isLocal = true,
        highlight = highlight,
        leadingContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = SMIDimens.SMIDimensMedium.spacing8),
                contentAlignment = Alignment.Center
            ) {
                icon()
            }
        }
    ) {
        Text(
            text = text,
            color = MaterialTheme.branding.chatFeed.sentBubbleText,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun FormSuccess() {
    FormResponseIcon(
        painter = MaterialTheme.icons.check
    )
}

@Composable
private fun FormLoading() {
    // Sized like FormResponseIcon, so replacing the spinner with a check or error icon keeps the
    // bubble's layout unchanged.
    CircularProgressIndicator(
        modifier = Modifier.size(SMIDimens.SMIDimensSmall.spacing20),
        color = MaterialTheme.branding.chatFeed.sentBubbleText,
        trackColor = MaterialTheme.branding.chatFeed.sentBubbleBackground
    )
}

@Composable
private fun FormError() {
    // Overrides the default sent-text tint with the theme's error colour.
    FormResponseIcon(
        painter = MaterialTheme.icons.error,
        tint = MaterialTheme.colorScheme.error
    )
}

@Composable
private fun FormResponseIcon(
    painter: Painter,
    tint: Color = MaterialTheme.branding.chatFeed.sentBubbleText
) {
    // With a null contentDescription, accessibility services treat the icon as decorative. The
    // tint passes through tintFor together with the painter before it is applied.
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(SMIDimens.SMIDimensSmall.spacing20),
        tint = tint.tintFor(painter)
    )
}
