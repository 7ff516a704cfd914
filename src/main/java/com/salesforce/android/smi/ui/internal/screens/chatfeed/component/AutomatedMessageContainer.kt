/*
 * Renders a pending automated conversation entry in the chat feed. AutomatedEntryContainer
 * announces the entry's text for accessibility. It then passes the entry to RenderEntryType
 * together with a container lambda that wraps each rendered piece in a full-width, padded,
 * clickable row. RenderEntryType chooses the content from the payload type and message format, and
 * calls the container once per displayed item, or not at all when nothing is shown. A click on a
 * row goes through handleFormattedUri, which opens a link only for web view formatted messages.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.entryText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.itemText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageFormat
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ParticipantChangedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageRoutingResultEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.renderSystemMessage
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Container for automatedEntry system messages
 */
@Composable
internal fun AutomatedEntryContainer(
    entry: ConversationEntryState.Pending,
    openToEntryId: String?
) {
    // The view is read during composition so the effect below can call announceForAccessibility on
    // it later.
    val view = LocalView.current
    val accessibilityText = entry.entryText()
    // Keyed on the text, so the announcement runs again only when the text changes and not on
    // every recomposition; a null text announces nothing.
    LaunchedEffect(accessibilityText) {
        accessibilityText?.let {
            view.announceForAccessibility(it.text)
        }
    }

    // Highlighting applies only when the entry's id equals openToEntryId; the container lambda is
    // invoked by RenderEntryType, possibly several times for one entry.
    RenderEntryType(entry = entry, highlight = openToEntryId == entry.entryId, container = { innerContent ->
        // Handle deeplinks
        val uriHandler = LocalUriHandler.current
        Row(modifier = Modifier
            .clickable(
                interactionSource = remember {
                    // Remembered so the same interaction source survives recomposition; with
                    // indication set to null, a click shows no visual feedback.
                    MutableInteractionSource()
                },
                indication = null,
                onClick = {
                    handleFormattedUri(entry) {
                        // Reached only when handleFormattedUri finds a web view URI; clicks on
                        // other entries do nothing.
                        uriHandler.openUri(it)
                    }
                }
            )
            .fillMaxWidth()
            .padding(
                vertical = SMIDimens.SMIDimensMedium.spacing8,
            ),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8),
            verticalAlignment = Alignment.Bottom
        ) {
            // Draws the content chosen by RenderEntryType inside this row.
            innerContent.invoke()
        }
    })
}

@Composable
private fun RenderEntryType(
    entry: ConversationEntryState.Pending,
    highlight: Boolean,
    container: @Composable (renderContents: @Composable () -> Unit) -> Unit = { it() },
) {
    // The default container just calls the contents without any wrapping; AutomatedEntryContainer
    // always supplies its own row wrapper instead.
    when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> {
            // Only text and web view formats are drawn; any other format leaves the container
            // uncalled, so no row appears.
            when (val format = entry.messageFormat()) {
                is StaticContentFormat.TextFormat -> {
                    container {
                        SystemMessageTextEntry(format.text)
                    }
                }
                is StaticContentFormat.WebViewFormat -> {
                    container {
                        renderSystemMessage(
                            highlight = highlight,
                            title = format.title.title,
                            uri = format.formattedUri,
                        )
                    }
                }
                else -> Unit
            }

        }

        is EntryPayload.UnknownEntryPayload -> {
            // Return empty contents for an unknown entry payload
            container { }
        }

        is EntryPayload.ParticipantChangedPayload -> {
            // Only display the participants that have a display name
            val entryChanges = payload.entries.filter { it.displayName.isNotBlank() }
            // If every participant has a blank display name, nothing is drawn, not even the
            // Column; otherwise each change gets its own row, so two named participants give two
            // stacked rows.
            if (entryChanges.isNotEmpty()) {
                Column {
                    entryChanges.forEach { entryChange ->
                        container {
                            ParticipantChangedEntry(
                                entry.timestamp,
                                entryChange.displayName,
                                entryChange.participant.roleType,
                                entryChange.operation,
                            )
                        }
                    }
                }
            }
        }

        is EntryPayload.RoutingResultPayload -> {
            val text = entry.itemText()
            // A routing result without item text renders nothing.
            if (text != null) {
                container {
                    SystemMessageRoutingResultEntry(
                        stringResource = text,
                        failureType = payload.failureType
                    )
                }
            }
        }

        else -> Unit
    }
}

/**
 * Uses the same payload and format checks as RenderEntryType. openUri runs only for a web view
 * format with a non-null formattedUri and receives its string form; every other case is ignored.
 */
private fun handleFormattedUri(
    entry: ConversationEntryState.Pending,
    openUri: (String) -> Unit
) {
    when (entry.payload) {
        is EntryPayload.MessagePayload -> {
            when (val format = entry.messageFormat()) {
                is StaticContentFormat.WebViewFormat -> {
                    format.formattedUri?.toString()?.let { openUri(it) }
                }

                else -> {}
            }
        }

        else -> {}
    }
}
