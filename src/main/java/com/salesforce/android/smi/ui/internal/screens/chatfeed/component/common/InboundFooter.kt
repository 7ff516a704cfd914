/*
 * Renders the footer line under an inbound message: the sender name, a separator string and the
 * formatted time. All three are small text in the branding timestamp colour. The row's start inset
 * is given to visible together with showFooter, and the row's accessibility description is the
 * formatted time.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.domain.DateFormatter
import com.salesforce.android.smi.ui.internal.common.domain.extensions.visible
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun InboundFooter(name: String, timestamp: Long, showFooter: Boolean = true) {
    // The time is formatted once and reused for the visible text and the accessibility
    // description.
    val formattedTime = DateFormatter.formatTime(timestamp)

    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .visible(showFooter) {
                // The start inset is the sum of the two spacing tokens.
                Modifier.padding(
                    start = SMIDimens.SMIDimensSmall.spacing32 + SMIDimens.SMIDimensMedium.spacing8,
                )
            }
            .semantics(mergeDescendants = false) {
                // Only the time goes into the row's description. With mergeDescendants set to
                // false, the three texts stay separate accessibility nodes.
                contentDescription = formattedTime
            },
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing4, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FooterText(name)
        FooterText(stringResource(SmiStringIds.footerSeparator))
        FooterText(formattedTime)
    }
}

/**
 * Shared styling keeps the name, separator and time visually identical.
 */
@Composable
private fun FooterText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.branding.chatFeed.timestamp,
        style = MaterialTheme.typography.bodySmall,
    )
}
