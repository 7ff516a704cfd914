/*
 * Renders the status footer under an outbound chat message: an icon, a status or error label, a
 * separator and the formatted send time in one row pushed to the end edge. OutboundFooter resolves
 * a label and icon pair once through statusResources, which hands both error statuses to the
 * NetworkError errorResources extension. It then passes that pair to FooterIcon and the first of
 * three FooterText calls. Text colour and weight come from the status extension properties, so
 * Error entries get error colouring and semibold text while other statuses use the branding
 * timestamp colour. Every helper is composable because it reads theme values or string resources.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateFormatter
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.common.domain.extensions.visible
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun OutboundFooter(
    status: ConversationEntryStatus,
    timestamp: Long,
    error: NetworkError?,
    showFooter: Boolean = true,
) {
    // The first item of the pair is the label, which is reused for the visible text, the row's
    // content description and the icon's test tag; the second is the icon painter.
    val statusResources = statusResources(status, error)
    val formattedTime = DateFormatter.formatTime(timestamp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .visible(showFooter) {
                Modifier.height(IntrinsicSize.Max)
            }
            .semantics(false) {
                contentDescription = "${statusResources.first} - $formattedTime"
                role = Role.Button
            },
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing4, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FooterIcon(statusResources, status)

        FooterText(
            modifier = Modifier.weight(1f, false),
            text = statusResources.first,
            status = status
        )

        FooterText(
            text = stringResource(R.string.footer_separator),
            status = status
        )

        FooterText(
            text = formattedTime,
            status = status
        )
    }
}

@Composable
private fun FooterIcon(
    statusResources: Pair<String, Painter>,
    status: ConversationEntryStatus
) {
    val modifier = Modifier
        .run {
            // Only Error draws a circular background in the error colour, and the tint below
            // switches to onError so the glyph stays visible on it; PreconditionFailedError keeps
            // a plain icon.
            if (status == ConversationEntryStatus.Error) {
                background(color = status.color, shape = CircleShape)
            } else {
                this
            }
        }

    val color = when (status) {
        ConversationEntryStatus.Error -> MaterialTheme.colorScheme.onError
        else -> MaterialTheme.branding.chatFeed.timestamp
    }

    Icon(
        painter = statusResources.second,
        contentDescription = null,
        modifier = modifier
            .semantics(false) {
                // The icon's description is null because the row already announces the label, so
                // the label is exposed here only as a test tag.
                testTag = statusResources.first
            },
        tint = color.tintFor(statusResources.second)
    )
}

@Composable
private fun FooterText(
    modifier: Modifier = Modifier,
    text: String,
    status: ConversationEntryStatus,
) {
    Text(
        modifier = modifier,
        text = text,
        color = status.color,
        textAlign = TextAlign.Justify,
        style = status.style
    )
}

/**
 * The getter is composable because it reads MaterialTheme, so it can only be used from composable
 * code.
 */
private val ConversationEntryStatus.color: Color
    @Composable
    get() = when (this) {
        ConversationEntryStatus.Error -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.branding.chatFeed.timestamp
    }

private val ConversationEntryStatus.style: TextStyle
    @Composable
    get() {
        val fontWeight = when (this) {
            ConversationEntryStatus.Error -> FontWeight.SemiBold
            else -> FontWeight.Normal
        }

        // Copies bodySmall and replaces only the weight, keeping the theme's size and line height.
        return MaterialTheme.typography.bodySmall.copy(fontWeight = fontWeight)
    }

@Composable
private fun statusResources(
    status: ConversationEntryStatus,
    error: NetworkError?
): Pair<String, Painter> {
    return when (status) {
        // Both error statuses take their text from the error; a null error falls through to the
        // generic status_error message.
        ConversationEntryStatus.Error,
        ConversationEntryStatus.PreconditionFailedError -> error.errorResources
        ConversationEntryStatus.Sending -> Pair(stringResource(R.string.status_sending), MaterialTheme.icons.statusSending)
        ConversationEntryStatus.Sent -> Pair(stringResource(R.string.status_sent), MaterialTheme.icons.statusSent)
        // Delivered reuses the Sent icon, so only the label tells the two states apart.
        ConversationEntryStatus.Delivered -> Pair(stringResource(R.string.status_delivered), MaterialTheme.icons.statusSent)
        ConversationEntryStatus.Read -> Pair(stringResource(R.string.status_read), MaterialTheme.icons.statusRead)
    }
}

/**
 * Returns error message and icon related to the error provided
 **/
private val NetworkError?.errorResources: Pair<String, Painter>
    @Composable
    get() {
        val error = when (this) {
            is NetworkError.FileSizeLimitError -> stringResource(
                R.string.error_file_size_limit,
                "${this.fileSizeLimit}${stringResource(R.string.file_size_unit)}"
            )
            is NetworkError.PreconditionFailedError -> stringResource(R.string.status_error_precondition_failed)
            is NetworkError.UnsupportedFileTypeError -> stringResource(R.string.error_unsupported_file_type)
            is NetworkError.ExpectationFailedError -> stringResource(R.string.status_error_expectation_failed)
            else -> stringResource(R.string.status_error)
        }

        // Every error case, including the fallback, shares the statusFailed icon.
        return Pair(error, MaterialTheme.icons.statusFailed)
    }
