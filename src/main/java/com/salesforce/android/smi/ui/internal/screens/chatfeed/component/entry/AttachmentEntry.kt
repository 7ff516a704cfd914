/*
 * Turns a list of file attachments into chat-feed bubbles. Each attachment's mime type is paired
 * with a content Uri resolved through the local context. A loop walks those pairs by index and
 * goes back to the original list for the asset's subtype, so both lists must stay in the same
 * order. Images and PDFs get a sized, tappable preview, and other types get a plain file icon.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.foundation.clickable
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
 * the text, because the text is rendered inside the loop. A tapped image or PDF is handed to [onOpen].
 */
@Composable
internal fun AttachmentEntry(
    isLocal: Boolean,
    highlight: Boolean,
    attachments: List<FileAsset>,
    text: String?,
    onOpen: (FileAsset) -> Unit = {},
) {
    val context = LocalContext.current
    // The pairs come out in the same order as attachments, which the index lookups below depend
    // on. The Uri can be null. The mime type is reused as the content description.
    val fileTypeToUrlMap: List<Pair<String, Uri?>> = attachments.map { (it.mimeType to context.getContentUri(it.file)) }

    // The index is what links each pair back to its FileAsset, because the pair holds only the
    // mime type and the Uri.
    fileTypeToUrlMap.fastForEachIndexed { index, item ->
        Column {
            MessageBubble(
                isLocal = isLocal,
                colors = defaultInboundColors(),
                contentPadding = PaddingValues(SMIDimens.SMIDimensMedium.spacing4),
                highlight = highlight,
                useIntrinsicSize = true
            ) {
                // The choice depends on the asset's subtype, not on its mime string. So a preview
                // is drawn only for ImageAsset and PdfAsset.
                when (attachments[index]) {
                    is FileAsset.ImageAsset, is FileAsset.PdfAsset -> {
                        // The preview is held between the spacing128 by spacing96 minimum and the
                        // spacing240 square maximum. Only this branch is clickable, so only
                        // previews reach onOpen.
                        AttachmentRendering(
                            modifier = Modifier.sizeIn(
                                minWidth = SMIDimens.SMIDimensXLarge.spacing128,
                                minHeight = SMIDimens.SMIDimensXLarge.spacing96,
                                maxWidth = SMIDimens.SMIDimensXLarge.spacing240,
                                maxHeight = SMIDimens.SMIDimensXLarge.spacing240
                            ).clickable { onOpen(attachments[index]) },
                            attachment = item.second,
                            contentDescription = item.first
                        )
                    }
                    else -> {
                        // Other files get a fixed spacing64 square icon, inset by spacing8 and
                        // picked by mime type, with no click handler.
                        FileIcon(
                            modifier = Modifier
                                .size(width = SMIDimens.SMIDimensXLarge.spacing64, height = SMIDimens.SMIDimensXLarge.spacing64)
                                .padding(SMIDimens.SMIDimensMedium.spacing8),
                            mimeType = attachments[index].mimeType,
                            contentDescription = item.first
                        )
                    }
                }
            }

            // Null or empty text is skipped. Otherwise it follows every bubble, so two attachments
            // show the text twice.
            if (!text.isNullOrEmpty()) renderText(isLocal, highlight, text)
        }
    }
}
