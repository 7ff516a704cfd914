/*
 * Renders the pending attachments as a horizontally scrolling row, each item topped by a badge
 * whose button removes it by index. The row scrolls to its end whenever the list size changes,
 * except when the change came from a tap on that button. A remembered flag links the two: the
 * remove button clears it, and an effect keyed on the list size reads it and sets it back. Items
 * with a MIME type show a cropped preview card when `isPdf` or `isImage` is true, and a file icon
 * otherwise.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToEnd
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Shows a horizontal scrollable row of attachment previews, with a remove button in the top right
 * corner of each element.
 *
 * @param attachments The list of [Attachment] items to show.
 * @param onIndexRemoved Invoked with the index of the removed Attachment item.
 */
@Suppress("LongMethod")
@Composable
internal fun InputFieldAttachments(
    attachments: List<Attachment?>,
    onIndexRemoved: (Int) -> Unit
) {
    // Shared by the effect and the `LazyRow`, so the effect can scroll the same list that is
    // drawn.
    val scrollState = rememberLazyListState()
    // Starts true, so the effect's first run on entering composition also scrolls an already
    // filled list to its end.
    var didAddAttachment by remember { mutableStateOf(true) }

    // Keyed on size alone, so swapping one attachment for another at the same count does not rerun
    // the effect. For example, going from 3 to 4 items scrolls. Going from 4 to 3 after a tap does
    // not scroll, and the flag is reset for the next change. If the parent keeps the size
    // unchanged after a tap, the flag stays false until the next size change, and that change then
    // skips the scroll.
    LaunchedEffect(key1 = attachments.size) {
        // Only a size change that was not caused by a tap on a remove button reaches this scroll.
        if (didAddAttachment) scrollState.scrollToEnd()

        // Reset the didAddAttachment for next time
        didAddAttachment = true
    }

    LazyRow(
        modifier = Modifier
            .semantics {
                // Groups the row's children so accessibility services traverse them together,
                // ordered by the `traversalIndex` values set below.
                isTraversalGroup = true
                // A polite live region announces added or removed previews without interrupting
                // the speech already in progress.
                liveRegion = LiveRegionMode.Polite
                testTag = "INPUT_FIELD_ATTACHMENTS_TEST_TAG"
            }
            .padding(
                start = SMIDimens.SMIDimensMedium.spacing8,
                end = SMIDimens.SMIDimensMedium.spacing8,
                top = SMIDimens.SMIDimensMedium.spacing8,
                bottom = SMIDimens.SMIDimensMedium.spacing4
            ),
        state = scrollState
    ) {
        // Null entries and entries without a MIME type still take a slot, as an empty box. This
        // keeps each `index` equal to the list position passed to `onIndexRemoved`.
        items(count = attachments.size) { index ->
            Box(
                modifier = Modifier.sizeIn(maxHeight = SMIDimens.SMIDimensXLarge.spacing96),
                contentAlignment = Alignment.TopEnd
            ) {
                val attachment = attachments[index]

                // Only attachments with a known MIME type are shown
                if (attachment?.mimeType != null) {
                    // The badge sits at the top-end corner of the preview, matching the `TopEnd`
                    // alignment of the enclosing box.
                    BadgedBox(
                        badge = {
                            Badge(
                                modifier = Modifier.size(SMIDimens.SMIDimensXLarge.spacing24),
                                containerColor = MaterialTheme.branding.chatFeed.notificationBadgeCounterBackground,
                                contentColor = MaterialTheme.branding.chatFeed.notificationBadgeCounterText
                            ) {
                                // The flag is cleared before the callback runs, so it is already
                                // false when the resulting size change triggers the effect.
                                IconButton(onClick = {
                                    didAddAttachment = false
                                    onIndexRemoved(index)
                                }) {
                                    // The icon, the badged box and the preview all share the
                                    // item's index as their traversal index. This keeps an item's
                                    // parts adjacent, and items in list order, for screen readers.
                                    Icon(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .semantics { traversalIndex = index.toFloat() },
                                        painter = MaterialTheme.icons.cancel,
                                        contentDescription = stringResource(id = R.string.remove_attachment)
                                    )
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(SMIDimens.SMIDimensMedium.spacing8)
                            .semantics { traversalIndex = index.toFloat() }
                    ) {
                        // Past the null check above, `attachment` is smart-cast to non-null here.
                        if (attachment.isPdf() || attachment.isImage()) {
                            Card {
                                // Crop scaling fills the card within the 96-step maximum height
                                // set on the item box, cutting off overflow rather than distorting
                                // the image.
                                AttachmentRendering(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .semantics { traversalIndex = index.toFloat() },
                                    attachment = attachment.uri,
                                    contentScale = ContentScale.Crop,
                                    contentDescription = stringResource(id = R.string.attachment_preview)
                                )
                            }
                        } else {
                            Box(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .semantics { traversalIndex = index.toFloat() },
                                contentAlignment = Alignment.Center
                            ) {
                                // For types that cannot be previewed, the raw MIME type string
                                // itself serves as the spoken description.
                                FileIcon(
                                    modifier = Modifier.size(SMIDimens.SMIDimensXLarge.spacing64),
                                    mimeType = attachment.mimeType,
                                    contentDescription = attachment.mimeType
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
