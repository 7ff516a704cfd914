/*
 * Draws a form message as a message bubble with a colored icon column before the form title. The
 * enabled flag only swaps the icon's background and tint between the sent-bubble and
 * received-bubble branding colors. The title and highlight pass through to the bubble unchanged.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormMessageEntry(
    highlight: Boolean,
    title: String,
    isEnabled: Boolean
) {
    // Enabled forms take the sent-bubble palette and disabled ones the received-bubble palette, so
    // the two states differ only in the icon column.
    val iconBackground = if (isEnabled) {
        MaterialTheme.branding.chatFeed.sentBubbleBackground
    } else {
        MaterialTheme.branding.chatFeed.receivedBubbleBackground
    }
    val iconForeground = if (isEnabled) {
        MaterialTheme.branding.chatFeed.sentBubbleText
    } else {
        MaterialTheme.branding.chatFeed.receivedBubbleText
    }

    // isLocal is fixed to false for every form entry, whatever the caller passes; highlight is
    // forwarded unchanged.
    MessageBubble(
        isLocal = false,
        highlight = highlight,
        leadingContent = {
            Box(
                modifier = Modifier
                    .background(color = iconBackground)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                // fillMaxHeight on the enclosing Box lets the colored background span the bubble's
                // height, not just the icon. A null contentDescription leaves the title text as
                // the only described content.
                Icon(
                    painter = MaterialTheme.icons.form,
                    contentDescription = null,
                    modifier = Modifier.padding(SMIDimens.SMIDimensMedium.spacing8),
                    // The tint depends on the icon it is applied to
                    tint = iconForeground.tintFor(MaterialTheme.icons.form)
                )
            }
        }
    ) {
        // The title sets bodyLarge explicitly instead of relying on whatever text style the bubble
        // provides.
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
