package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintedColor
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File

@Composable
private fun InfoBar(modifier: Modifier = Modifier, title: String, uri: Uri?) {
    val textColor = MaterialTheme.branding.colors.linkText
    val linkIconSize = SMIDimens.Icon.size
    // Keeps the text clear of the link icon drawn at the end of the bar.
    val accessibilityIconStartSpacing =
        SMIDimens.Spacing.iconGap + linkIconSize
    // The icon sits at the end of the Box and the Column is end-padded by icon size plus gap, so
    // long titles wrap before reaching the icon instead of running under it.
    Box(
        modifier = Modifier
            .padding(SMIDimens.Spacing.padding),
        contentAlignment = Alignment.CenterEnd
    ) {
        Column(
            modifier = Modifier.padding(end = accessibilityIconStartSpacing),
            verticalArrangement = Arrangement.spacedBy(
                SMIDimens.Spacing.lineGap, Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's width modifier is applied to each Text, not to the Box, so it sets how
            // wide the text lines can grow.
            Text(
                text = title,
                modifier = modifier,
                color = textColor,
                style = MaterialTheme.typography.bodyMedium
            )
            // The second line shows only the URI authority, so it is skipped when the URI is null
            // or has no authority.
            uri?.authority?.let {
                Text(
                    text = it,
                    modifier = modifier,
                    color = textColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // The icon has no content description because the title and authority text carry the
        // meaning for accessibility.
        Icon(
            painter = MaterialTheme.icons.link,
            contentDescription = null,
            modifier = Modifier.size(size = linkIconSize),
            tint = tintedColor(
                color = MaterialTheme.branding.colors.icon.tint,
                icon = MaterialTheme.icons.link
            )
        )
    }
}

@Composable
fun RichLinkEntry(isLocal: Boolean, highlight: Boolean, title: String, uri: Uri?, image: File? = null) {
    // With an image, the bar fills the bubble width to line up with the image. Without one, only a
    // minimum width is set, so a short title doesn't shrink the bubble.
    val widthModifier = when {
        image != null -> Modifier.fillMaxWidth()
        else -> Modifier
            .widthIn(min = SMIDimens.Attachment.minWidth)
    }
    MessageBubble(isLocal = isLocal, alwaysShowTimestamp = false, contentPadding = PaddingValues(SMIDimens.richLinkPadding), colors =
    defaultInboundColors(), searchHighlight = highlight) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            image?.let {
                // The image height is clamped between the attachment min and max, so very tall or
                // flat images keep a bounded bubble.
                AttachmentRendering(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sizeIn(
                            minHeight = SMIDimens.Attachment.minHeight,
                            maxHeight = SMIDimens.Attachment.maxHeight
                        ),
                    model = image,
                    contentDescription = stringResource(id = R.string.rich_link_image_content_description)
                )
            }
            InfoBar(widthModifier, title, uri)
        }
    }
}
