/*
 * Draws a chat message's text inside a message bubble, styled by which side sent it. An optional
 * content description is attached to the bubble's semantics. The text is rendered through the
 * MarkdownContent hook of the current view components, with MarkdownRoot passed in as its content
 * lambda.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.MarkdownRoot
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun renderText(isLocal: Boolean, highlight: Boolean, text: String, contentDescription: String? = null) {
    MessageBubble(
        modifier =
            if (contentDescription != null) {
                // With mergeDescendants false, the description labels the bubble node without
                // folding its children's semantics into it.
                Modifier.semantics(mergeDescendants = false) { this.contentDescription = contentDescription }
            } else {
                Modifier
            },
        isLocal = isLocal,
        highlight = highlight,
    ) {
        // Sent and received bubbles use different branding colors, so the text color follows
        // isLocal.
        val textColor =
            if (isLocal) {
                MaterialTheme.branding.chatFeed.sentBubbleText
            } else {
                MaterialTheme.branding.chatFeed.receivedBubbleText
            }

        // Text inside the bubble, including markdown, inherits bodyLarge with the sender's color
        // through LocalTextStyle.
        CompositionLocalProvider(
            LocalTextStyle provides
                MaterialTheme.typography.bodyLarge.copy(
                    color = textColor,
                ),
        ) {
            val components = LocalViewComponents.current
            components.MarkdownContent(text) {
                MarkdownRoot(content = text, isLocal = isLocal)
            }
        }
    }
}
