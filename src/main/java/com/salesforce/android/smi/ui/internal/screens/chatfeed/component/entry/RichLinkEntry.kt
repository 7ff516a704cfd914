/*
 * Renders a link preview as an inbound-styled message bubble, with an optional image on top and an
 * info bar below it holding the title, the URI's authority and a trailing chevron. RichLinkEntry
 * chooses a width modifier depending on whether an image is present and passes it to InfoBar.
 * InfoBar applies that modifier to its text lines, not to its own container. The bubble has no
 * content padding, so the image reaches the bubble's edges while the info bar adds its own
 * padding.
 */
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
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File

/**
 * The modifier parameter is applied only to the two Text composables. The Box and Column ignore
 * it, so a caller's width constraint shapes the text lines inside a fixed-padding container.
 */
@Composable
private fun InfoBar(modifier: Modifier = Modifier, title: String, uri: Uri?) {
    val textColor = MaterialTheme.branding.chatFeed.receivedBubbleText
    val linkIconSize = SMIDimens.SMIDimensSmall.spacing20
    // Keeps the text clear of the link icon drawn at the end of the bar.
    val accessibilityIconStartSpacing =
        SMIDimens.SMIDimensMedium.spacing8 + linkIconSize
    // CenterEnd alignment puts the icon at the end of the bar. The Column's end padding, set to
    // the icon size plus spacing8, stops long text from running under the icon.
    Box(
        modifier = Modifier
            .padding(SMIDimens.SMIDimensMedium.spacing12),
        contentAlignment = Alignment.CenterEnd
    ) {
        Column(
            modifier = Modifier.padding(end = accessibilityIconStartSpacing),
            verticalArrangement = Arrangement.spacedBy(
                SMIDimens.SMIDimensMedium.spacing2, Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = modifier,
                color = textColor,
                style = MaterialTheme.typography.bodyMedium
            )
            // The second line appears only when uri is non-null and has an authority. A null uri,
            // or one without an authority, leaves just the title.
            uri?.authority?.let {
                Text(
                    text = it,
                    modifier = modifier,
                    color = textColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // A null contentDescription keeps screen readers from announcing the decorative chevron.
        // The tint is derived from the bubble text color via tintFor for this painter.
        Icon(
            painter = MaterialTheme.icons.chevronEnd,
            contentDescription = null,
            modifier = Modifier.size(size = linkIconSize),
            tint = MaterialTheme.branding.chatFeed.receivedBubbleText.tintFor(
                MaterialTheme.icons.chevronEnd
            )
        )
    }
}

@Composable
fun RichLinkEntry(isLocal: Boolean, highlight: Boolean, title: String, uri: Uri?, image: File? = null) {
    // With an image, the text fills the bubble to match the full-width image. Without one, a
    // minimum width of spacing128 keeps a short title from producing a very narrow bubble.
    val widthModifier = when {
        image != null -> Modifier.fillMaxWidth()
        else -> Modifier
            .widthIn(min = SMIDimens.SMIDimensXLarge.spacing128)
    }
    MessageBubble(isLocal = isLocal, contentPadding = PaddingValues(SMIDimens.zeroDp), colors =
    defaultInboundColors(), highlight = highlight) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image height is held between spacing96 and spacing240, so very small or very
            // tall images don't distort the bubble's layout.
            image?.let {
                AttachmentRendering(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sizeIn(
                            minHeight = SMIDimens.SMIDimensXLarge.spacing96,
                            maxHeight = SMIDimens.SMIDimensXLarge.spacing240
                        ),
                    attachment = image,
                    contentDescription = stringResource(id = R.string.rich_link_image_content_description)
                )
            }
            InfoBar(widthModifier, title, uri)
        }
    }
}
