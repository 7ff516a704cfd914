package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error.ErrorDetails
import android.net.Uri
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem

/**
 * Static content of a message.
 */
sealed class StaticContentFormat : MessageFormat {
    /** Plain text (it may hold markdown). */
    data class TextFormat(val text: String) : StaticContentFormat()

    /** Files, with an optional caption [text]. */
    data class AttachmentsFormat(val text: String?, val attachments: List<FileAsset>) : StaticContentFormat()

    /** A link shown with its preview. */
    data class RichLinkFormat(val linkItem: LinkItem) : StaticContentFormat()

    /** A page to open, shown by its [title]; [formattedUri] is null when there is nothing to open. */
    data class WebViewFormat(val title: TitleItem, val formattedUri: Uri?) : StaticContentFormat()

    /** The other side cancelled what it sent as [sequenceId], at [timestamp]. */
    data class CancelActionFormat(
        val sequenceId: Int = 0,
        val timestamp: Long = System.currentTimeMillis(),
    ) : StaticContentFormat()

    /** An error shown as a message: its [title] and what went wrong ([errorDetails]). */
    data class ErrorMessageFormat(val title: String, val errorDetails: ErrorDetails) : StaticContentFormat()

    /** Static content of a custom experience: a [message] with its [values]. */
    data class ExperienceTypeFormat(val message: String, val values: List<Map<String, Any>>) : StaticContentFormat()
}
