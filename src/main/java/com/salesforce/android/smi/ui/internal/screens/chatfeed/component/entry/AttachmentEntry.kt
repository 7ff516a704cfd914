package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.util.fastForEachIndexed
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getContentUri
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIcon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Renders one bubble per attachment, in list order. With an empty list nothing is drawn, not even
 * the text, because the text is rendered inside the loop.
 */
@Composable
internal fun AttachmentEntry(
    isLocal: Boolean,
    highlight: Boolean,
    attachments: List<FileAsset>,
    text: String?
) {
    val context = LocalContext.current
    // Built by mapping, so it keeps the order and size of attachments. The per-item type check
    // below depends on that to index attachments with the same index.
    val fileTypeToUrlMap: List<Pair<String, Uri>> = attachments.map { (it.mimeType to getContentUri(context, it.file)) }

    fileTypeToUrlMap.fastForEachIndexed { index, item ->
        Column {
            MessageBubble(
                isLocal = isLocal,
                colors = defaultInboundColors(),
                contentPadding = PaddingValues(SMIDimens.bubblePadding),
                highlight = highlight,
                isFullWidth = false
            ) {
                // The branch is chosen from the asset subtype. The mime type and URI come from the
                // paired entry at the same index.
                when (attachments[index]) {
                    is FileAsset.ImageAsset, is FileAsset.PdfAsset -> {
                        // Images and PDFs are previewed within the min and max size bounds. The
                        // mime type is passed as the text.
                        AttachmentRendering(
                            modifier = Modifier.sizeIn(
                                minWidth = SMIDimens.Attachment.minWidth,
                                minHeight = SMIDimens.Attachment.minHeight,
                                maxWidth = SMIDimens.Attachment.maxSize,
                                maxHeight = SMIDimens.Attachment.maxSize
                            ),
                            text = item.first,
                            content = item.second
                        )
                    }
                    else -> {
                        // Any other asset type gets a fixed square icon chosen by its mime type.
                        FileIcon(
                            modifier = Modifier
                                .size(width = SMIDimens.Attachment.iconSize, height = SMIDimens.Attachment.iconSize)
                                .padding(SMIDimens.SMIDimensMedium.iconPadding),
                            mimeType = attachments[index].mimeType,
                            text = item.first
                        )
                    }
                }
            }

            // This sits inside the per-attachment Column, so the text repeats under each
            // attachment. Null or empty text is skipped.
            if (!text.isNullOrEmpty()) renderText(isLocal, highlight, text)
        }
    }
}
