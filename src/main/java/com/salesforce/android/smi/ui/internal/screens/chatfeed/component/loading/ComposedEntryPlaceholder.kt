package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubblePlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * Shimmering stand-in for one feed entry that is not loaded yet. The bubble fills the row less
 * the bubble inset and [endSpacing], so rows with differing end spacing read like messages of
 * differing length.
 */
@Composable
internal fun ComposedEntryPlaceholder(
    isIncoming: Boolean = true,
    endSpacing: Dp = SMIDimens.SMIDimensXLarge.spacing64,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        MessageBubblePlaceholder(
            isLocal = !isIncoming,
            width = (maxWidth - SMIDimens.SMIDimensMedium.spacing16 - endSpacing).coerceAtLeast(0.dp),
            height = SMIDimens.SMIDimensXLarge.spacing48,
        )
    }
}
