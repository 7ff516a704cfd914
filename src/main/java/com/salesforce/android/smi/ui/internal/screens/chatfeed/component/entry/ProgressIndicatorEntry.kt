/*
 * Renders the chat feed's progress or typing indicator as one horizontal lazy row whose
 * accessibility is collapsed into a single announced description. The caller's state decides the
 * row's content. It is empty when there is nothing to show. It shows participant avatars with a
 * typing bubble when an agent is present and agent spinners are turned off. Otherwise it shows an
 * animated spinner beside status text.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.emptyName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.accessibilityText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.progressIndicatorText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasAgentParticipant
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedProgressIndicator
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

import branding.ChatFeedBranding

@Composable
fun ProgressIndicatorEntry(
    progressIndicatorModel: ChatFeedEntry.ChatFeedUiState?,
    useProgressIndicatorForAgent: Boolean = true,
) {
    val branding = MaterialTheme.branding.chatFeed

    // With no model, the description falls back to String.emptyName(), so the semantics block
    // always receives a non-null string.
    val progressAccessibilityText =
        progressIndicatorModel?.accessibilityText ?: String.emptyName()
    // The vertical padding is a full spacing step only when content is shown; otherwise only a
    // border-width strip remains, so an idle indicator takes almost no height.
    LazyRow(
        modifier = Modifier
            .clearAndSetSemantics {
                // A polite live region lets screen readers announce changes to the description
                // without interrupting current speech.
                liveRegion = LiveRegionMode.Polite
                contentDescription = progressAccessibilityText
                stateDescription = progressAccessibilityText
                // The largest traversal index places this row after its siblings in accessibility
                // traversal order.
                traversalIndex = Float.MAX_VALUE
            }
            .fillMaxWidth()
            .padding(
                vertical = if (progressIndicatorModel?.isNotEmpty == true)
                    SMIDimens.SMIDimensMedium.spacing4
                else SMIDimens.SMIDimensBorder.borderWidth1,
            ),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null or empty model adds no items, leaving an empty but still described row.
        if (progressIndicatorModel?.isNotEmpty == true) {
            // Avatars replace the spinner only when both conditions hold. With the default true
            // flag, the spinner branch is always taken.
            if (!useProgressIndicatorForAgent && progressIndicatorModel.hasAgentParticipant()) {
                ellipsesTypingIndicator(progressIndicatorModel)
            } else {
                item {
                    ProgressIndicator(
                        entry = progressIndicatorModel,
                        branding = branding,
                    )
                }
            }
        }
    }
}

/*
 Shows up to three participant avatars, an overflow item when there are more, and the typing bubble
 */
private fun LazyListScope.ellipsesTypingIndicator(
    entry: ChatFeedEntry.ChatFeedUiState,
) {
    // The item count is capped at three. For example, five participants give three avatars here.
    items(entry.entryItems.size.coerceIn(0, 3)) {
        entry.entryItems.getOrNull(it)?.let { participant ->
            ParticipantAvatar(
                name = participant.displayName,
                roleType = participant.roleType,
            )
        }
    }
    // The threshold matches the avatar cap. Four or more participants add the "..." item, so five
    // participants render three avatars and then "...".
    if (entry.entryItems.size > 3) {
        item {
            Box(
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "...",
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
    // The typing bubble is added last, so it always follows the avatars and any overflow marker.
    item(content = ProgressIndicatorEntryLambdas.typingBubbleLambda)
}

@Composable
private fun ProgressIndicator(
    entry: ChatFeedEntry.ChatFeedUiState,
    branding: ChatFeedBranding,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PROGRESS_INDICATOR"),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8),
        verticalAlignment = Alignment.Top,
    ) {
        AnimatedProgressIndicator()
        Text(
            text = entry.progressIndicatorText,
            color = branding.progressIndicatorText,
            style = TextStyle.Default,
        )
    }
}
