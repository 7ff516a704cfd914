/*
 * Shows the pre-chat bubble or date break that the feed inserts as synthetic entries, and lets a
 * tap on them navigate. SyntheticEntryContainer passes a wrapping lambda to RenderEntryType, which
 * picks the content by entry type and calls that wrapper only for the two supported types. Any
 * other type yields no layout at all, only a log line. A tap on the wrapper goes to
 * navigateToSubmissionReceipt, which decides from the entry type whether to navigate.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.DateBreakEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.PreChatBubbleEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

import java.util.logging.Level
import java.util.logging.Logger

/**
 * One logger is shared by every call in this file.
 */
private val logger: Logger = Logger.getLogger("SyntheticEntryContainer")

/**
 * Renders the supported synthetic entry types inside the given [container].
 * Entries of any other type are not rendered and only logged.
 */
@Composable
private fun RenderEntryType(
    entry: ChatFeedEntry,
    container: @Composable (@Composable () -> Unit) -> Unit
) {
    // For DateSeparatorEntry the shown content is the pre-chat bubble, not a date.
    when (entry) {
        is ChatFeedEntry.DateSeparatorEntry ->
            container { PreChatBubbleEntry() }

        is ChatFeedEntry.DateBreakEntry -> container { DateBreakEntry(timestamp = entry.timestamp) }
        else -> {
            logger.log(Level.INFO, "Can not render incompatible entry of type: ${entry.contentType}")
        }
    }
}

/**
 * Renders a synthetic [entry] in a clickable, full-width column with its content centered horizontally.
 * A click on the entry is forwarded to [navigateToSubmissionReceipt].
 */
@Composable
internal fun SyntheticEntryContainer(entry: ChatFeedEntry, onNavigate: (ChatFeedDestination) -> Unit) {
    // The lambda gets the content chosen by RenderEntryType; for unsupported entries it never
    // runs, so no Column or interaction source is created.
    RenderEntryType(entry) { content ->
        val interactionSource = remember { MutableInteractionSource() }
        // The click is given its own remembered interaction source and a null indication, so a tap
        // shows no ripple or press feedback.
        Column(
            modifier = Modifier
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Taps on a DateBreakEntry also reach this call, but nothing happens for them.
                    navigateToSubmissionReceipt(entry, onNavigate)
                }
                .fillMaxWidth()
                .padding(vertical = SMIDimens.SMIDimensMedium.spacing8),
            verticalArrangement = Arrangement.spacedBy(
                space = SMIDimens.SMIDimensMedium.spacing8,
                alignment = Alignment.Top
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}

private fun navigateToSubmissionReceipt(entry: ChatFeedEntry, onNavigate: (ChatFeedDestination) -> Unit) {
    // Only a DateSeparatorEntry navigates, opening the pre-chat screen in submission receipt mode.
    if (entry is ChatFeedEntry.DateSeparatorEntry) {
        onNavigate(ChatFeedDestination.PreChat(mode = ChatFeedDestination.PreChat.PreChatMode.SubmissionReceipt))
    }
}
