package com.salesforce.android.smi.ui.internal.conversation.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem

/**
 * A row of the View-based conversation list and of its message search: an entry as the list shows
 * it (selected or not), or a header between days.
 */
sealed class UIConversationEntry {
    /** A message the other side sent (text, quick replies or a list picker). */
    data class InboundMessage(val payload: EntryPayload, val isSelected: Boolean = false) : UIConversationEntry()

    /** Files the other side sent. */
    data class InboundAttachments(val fileAssets: List<FileAsset>, val isSelected: Boolean = false) :
        UIConversationEntry()

    /** A link the other side sent, shown as its preview. */
    data class InboundUrlPreview(val linkItem: LinkItem) : UIConversationEntry()

    /** A message found by the message search. */
    data class MessageSearch(val payload: EntryPayload) : UIConversationEntry()

    /** The header above the first entry of a day. */
    data class DateBreakHeader(val timestamp: Long) : UIConversationEntry()
}
