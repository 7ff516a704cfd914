/*
 * Renders a skeleton of the chat feed: a branded background column holding a page-break
 * placeholder and three entry placeholders, with an input bar placeholder below it. The outer
 * column merges its descendants' semantics under one localized content description, so
 * accessibility services announce a single loading label instead of each placeholder. The
 * attachment button flag is passed straight through to the input bar placeholder.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBarPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensMedium
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.SMIDimensXLarge
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun LoadingFeedPlaceholder(attachmentButtonEnabled: Boolean) {
    val loadingAccessibility = stringResource(SmiStringIds.loadingFeedAccessibility)
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = loadingAccessibility },
    ) {
        // weight(1f, fill = true) gives this column all the height left after the input bar is
        // measured, which keeps the bar at the bottom.
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.branding.chatFeed.chatBackground)
                .fillMaxWidth()
                .padding(SMIDimensMedium.spacing12)
                .weight(1f, fill = true),
            verticalArrangement = Arrangement.spacedBy(SMIDimensMedium.spacing12),
        ) {
            PageBreakPlaceholder()
            // Entries go incoming, outgoing, incoming, and only the outgoing one uses the smaller
            // spacing48 end spacing.
            ComposedEntryPlaceholder(
                isIncoming = true,
                endSpacing = SMIDimensXLarge.spacing64
            )
            ComposedEntryPlaceholder(
                isIncoming = false,
                endSpacing = SMIDimensXLarge.spacing48
            )
            ComposedEntryPlaceholder(
                isIncoming = true,
                endSpacing = SMIDimensXLarge.spacing64
            )
        }
        ChatFeedInputBarPlaceholder(attachmentButtonEnabled = attachmentButtonEnabled)
    }
}
