/*
 * Draws a fixed pre-chat bubble in the chat feed: a MessageBubble marked local, with a pre-chat
 * card icon as leading content and a localized caption as its body. It takes no parameters, so
 * every call looks the same apart from theme and locale.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Box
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
internal fun PreChatBubbleEntry() {
    // Read here in composable scope, as stringResource requires. It serves as the icon's
    // accessibility description.
    val description = stringResource(id = SmiStringIds.preChatIconDescription)
    // isLocal is true, which matches the sent-bubble text colour used below for the icon tint.
    MessageBubble(
        isLocal = true,
        leadingContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = SMIDimens.SMIDimensMedium.spacing12),
                contentAlignment = Alignment.Center
            ) {
                // The tint comes from tintFor, which receives the sent-bubble text colour and the
                // same preChatCard painter the icon draws.
                Icon(
                    painter = MaterialTheme.icons.preChatCard,
                    contentDescription = description,
                    tint = MaterialTheme.branding.chatFeed.sentBubbleText.tintFor(MaterialTheme.icons.preChatCard)
                )
            }
        }
    ) {
        // This is the bubble body: caption text with no explicit style or colour set here.
        Text(
            text = stringResource(id = SmiStringIds.preChatBubbleText)
        )
    }
}
