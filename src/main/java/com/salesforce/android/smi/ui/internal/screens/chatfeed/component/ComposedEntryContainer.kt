/*
 * Renders one delivered chat entry in the feed. conversationEntryContainer lays out a full-width
 * column, aligned to the end for local entries and to the start for others. It draws the content
 * that EntryContent picks, then a footer below it. EntryContent switches on the entry's message
 * format and hands that format's fields to the matching entry composable. The caller's callbacks
 * pass straight through: onRetry from the container's tap, and onNavigate and onSelection from the
 * content.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.net.toUri
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.senderName
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.OutboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.AttachmentEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.CarouselEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormMessageEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.QuickRepliesEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.RichLinkEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.StreamingTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.rememberStreamingTextState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.renderText
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.renderUnknownEntry

/**
 * Container for a delivered conversation entry: its content by message format, then the footer
 * (sender and time for inbound entries, status for outbound ones). The footer shows only while the
 * entry's sender is visible. Tapping a failed outbound entry retries it.
 */
@Composable
internal fun conversationEntryContainer(
    entryState: ConversationEntryState.Delivered,
    openToEntryId: String?,
    onRetry: (ChatFeedEntry.ChatMessageEntry) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    // isLocal decides three things at once: the column's alignment, which footer is drawn, and
    // whether a tap can retry.
    val isLocal = entryState.isLocal
    // For example, with openToEntryId "a", only the entry whose entryId is "a" is drawn
    // highlighted; every other entry passes false down to its content.
    val highlight = openToEntryId == entryState.entryId
    // Both parts are needed: an inbound entry with Error status is not tappable, and neither is a
    // local entry in any other status.
    val isFailed = isLocal && entryState.status == ConversationEntryStatus.Error
    // With enabled false, clickable ignores taps, so onRetry receives the entry itself only while
    // isFailed holds.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isFailed) { onRetry(entryState) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (isLocal) Alignment.End else Alignment.Start,
    ) {
        // Content comes before the footer because Column stacks its children top to bottom.
        EntryContent(entryState, isLocal, highlight, onNavigate, onSelection)
        if (isLocal) {
            // The outbound footer also gets status and error, which the inbound footer never
            // receives.
            OutboundFooter(
                status = entryState.status,
                timestamp = entryState.timestamp,
                error = entryState.error,
                showFooter = entryState.visible,
            )
        } else {
            // The inbound footer shows the sender's name in place of a delivery status.
            InboundFooter(
                name = entryState.senderName(),
                timestamp = entryState.timestamp,
                showFooter = entryState.visible,
            )
        }
    }
}

/**
 * The entry's content by its message format; a format with no view shows the unknown entry.
 */
@Composable
private fun EntryContent(
    entryState: ConversationEntryState.Delivered,
    isLocal: Boolean,
    highlight: Boolean,
    onNavigate: (ChatFeedDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    // The subject binding smart-casts format, so each branch reads its own format's fields. For
    // text, rememberStreamingTextState may return null, and the elvis then falls back to the
    // static text. Quick replies and carousels get a null reply. An attachment tap opens the
    // viewer with the id of the item the callback passes. The rich link's url string becomes a
    // Uri.
    when (val format = entryState.messageFormat()) {
        is StaticContentFormat.TextFormat ->
            rememberStreamingTextState(entryState)
                ?.let { StreamingTextEntry(it, highlight) }
                ?: renderText(isLocal, highlight, format.text)

        is StaticContentFormat.AttachmentsFormat ->
            AttachmentEntry(isLocal, highlight, format.attachments, format.text) { onNavigate(ChatFeedDestination.AttachmentViewer(it.id)) }

        is StaticContentFormat.RichLinkFormat ->
            RichLinkEntry(isLocal, highlight, format.linkItem.titleItem.title, format.linkItem.url.toUri())

        is ChoicesFormat.QuickRepliesFormat ->
            QuickRepliesEntry(format.optionItems, null, onSelection)

        is ChoicesFormat.CarouselFormat ->
            CarouselEntry(carousel = format, reply = null, onSelection = onSelection)

        is FormFormat.InputsFormat ->
            Column(Modifier.clickable { onNavigate(ChatFeedDestination.Form(entryState.entryId)) }) {
                // The form preview is always enabled; the tap lands on the wrapping Column, which
                // opens the Form destination for this entry's id.
                FormMessageEntry(highlight, format.formTitle.title, isEnabled = true)
            }

        else -> renderUnknownEntry(isLocal)
    }
}
