/*
 * Shows a placeholder bubble for a chat entry the feed cannot render. The bubble has an error icon
 * in its leading slot and a localized message in its body. The same string serves as the icon's
 * content description and as the visible text. The text color follows the sender side. The icon
 * tint is always derived from the received bubble background.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun renderUnknownEntry(isLocal: Boolean) {
    // Read once and reused for the icon's content description and the visible label, so both show
    // the same wording.
    val alt = stringResource(SmiStringIds.unknownEntryText)
    MessageBubble(
        leadingContent = {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.branding.chatFeed.unknownEntryErrorIconBackground)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The full-width box behind the icon centers it, and spacing12 padding around the
                // icon sets the height of the banner.
                Icon(
                    MaterialTheme.icons.error,
                    contentDescription = alt,
                    modifier = Modifier.padding(SMIDimens.SMIDimensMedium.spacing12),
                    tint = MaterialTheme.branding.chatFeed.receivedBubbleBackground.tintFor(MaterialTheme.icons.error),
                )
            }
        },
        isLocal = isLocal,
    ) {
        // The Row has a single child, so spacing8 only takes effect if more items are added.
        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val textColor =
                if (isLocal) {
                    MaterialTheme.branding.chatFeed.sentBubbleText
                } else {
                    MaterialTheme.branding.chatFeed.receivedBubbleText
                }

            Text(text = alt, color = textColor)
        }
    }
}
