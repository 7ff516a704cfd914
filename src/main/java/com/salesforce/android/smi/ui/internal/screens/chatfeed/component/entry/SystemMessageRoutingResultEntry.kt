/*
 * Chooses how a routing-result system message is drawn from its failure type and from whether its
 * text state carries secondary text.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EntryTextState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun SystemMessageRoutingResultEntry(
    stringResource: EntryTextState?,
    failureType: RoutingFailureType
) {
    // A null text state draws nothing.
    stringResource?.let { entryTextState ->
        when (failureType) {
            // Submission, routing and cancel failures show only the primary text as a plain system
            // message.
            RoutingFailureType.SubmissionError,
            RoutingFailureType.RoutingError,
            RoutingFailureType.Cancelled -> {
                SystemMessageTextEntry(
                    text = entryTextState.text
                )
            }
            RoutingFailureType.None,
            RoutingFailureType.Unknown -> {
                // For None and Unknown, no secondary text gives a single label inside a PageBreak;
                // with secondary text, both lines go into a system message. Any other failure type
                // draws nothing.
                when (val secondaryText = entryTextState.secondaryText) {
                    null -> {
                        TransferRequestedEntry(
                            text = entryTextState.text
                        )
                    }
                    else -> {
                        SystemMessageTextEntry(
                            text = entryTextState.text,
                            secondaryText = secondaryText
                        )
                    }
                }
            }
            else -> {}
        }
    }
}

@Suppress("FunctionNaming")
@Composable
private fun TransferRequestedEntry(
    text: String
) {
    PageBreak {
        // Uses the timestamp colour with alpha forced to 1, so the label is fully opaque even if
        // the theme colour is translucent.
        Text(
            text = text,
            color = MaterialTheme.branding.chatFeed.timestamp.copy(alpha = 1f),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
