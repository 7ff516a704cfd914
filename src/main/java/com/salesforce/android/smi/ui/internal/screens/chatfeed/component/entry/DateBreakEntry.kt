/*
 * Draws a date separator row in the chat feed. Inside a PageBreak it sets one opaque small text
 * style for all children. It then shows optional leading content with a default label, and finally
 * the timestamp, either alone or inserted into a string resource.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.annotation.StringRes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateFormatter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.branding

import androidx.compose.ui.res.stringResource

@Composable
internal fun DateBreakEntry(
    timestamp: Long,
    relativeTimestamp: Boolean = true,
    @StringRes stringRes: Int? = null,
    leadingContent: @Composable (() -> Unit)? = null
) {
    PageBreak {
        // Every Text below inherits this style. Alpha is forced to 1, so the separator color
        // renders opaque even if the branding color is translucent.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1f)
            )
        ) {
            leadingContent?.let {
                leadingContent()
                // The default label appears only when leading content is given and no custom
                // string is, so a supplied string resource replaces it.
                if (stringRes == null) {
                    Text(stringResource(R.string.smi_date_break_label))
                }
            }
            val formattedTimestamp = if (relativeTimestamp) {
                DateFormatter.formatTimestamp(timestamp)
            } else {
                DateFormatter.formatTime(timestamp)
            }

            // A string resource receives the formatted timestamp as its format argument; with no
            // resource the bare formatted timestamp is shown.
            val messageText = stringRes?.let { stringResource(it, formattedTimestamp) } ?: formattedTimestamp

            Text(messageText)
        }
    }
}
