/*
 * Renders a list-picker message as an incoming chat bubble with a title bar over a vertical column
 * of tappable options. The public entry keeps only title-type options, reads the reply as a
 * choices response, and hands both to a private column that builds the rows. The reply drives the
 * whole state: while it is null every option is enabled, and once it exists every option is
 * disabled and the chosen one is tinted. Each tap passes the tapped option back through the
 * caller's selection callback.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Options that are not title options are dropped here, so they never render. A reply of any other
 * message type casts to null, which leaves the options enabled.
 */
@Composable
internal fun ListPickerEntry(
    highlight: Boolean,
    title: String,
    optionItems: List<OptionItem.TypedOptionItem>,
    reply: Message?,
    onSelection: (OptionItem) -> Unit,
    traversalIndex: Long = 0
) {
    MessageBubble(
        isLocal = false,
        highlight = highlight,
        contentPadding = PaddingValues(SMIDimens.zeroDp),
        content = {
            ListPickerColumn(
                title = title,
                optionItems = optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(),
                reply = reply as? Message.ChoicesResponseMessage,
                onSelection = onSelection,
                traversalIndex = traversalIndex
            )
        }
    )
}

@Composable
private fun ListPickerColumn(
    title: String,
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    reply: Message.ChoicesResponseMessage?,
    onSelection: (OptionItem) -> Unit,
    traversalIndex: Long = 0
) {
    // Only the first selected option counts. For example, selections with ids "a" then "b"
    // highlight only "a". Any other content format, a null selection list, or no reply gives null,
    // so no row matches.
    val userSelectedOptionId: String? = when (val content = reply?.content) {
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> content.selectedOptions?.firstOrNull()?.optionId
        else -> null
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.branding.chatFeed.listPickerTitleBackground)
                .minimumInteractiveComponentSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(SMIDimens.SMIDimensMedium.spacing12),
                color = MaterialTheme.branding.chatFeed.listPickerTitleText,
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        // Grouping the options for traversal and giving them the caller's index keeps screen
        // readers moving through them as one unit in the feed's order.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .semantics {
                    isTraversalGroup = true
                    this.traversalIndex = traversalIndex.toFloat()
                }
        ) {
            // A divider is drawn before every option, so the first one also separates the options
            // from the title bar.
            optionItems.forEach { optionItem ->
                val containerColor =
                    if (userSelectedOptionId == optionItem.optionId) {
                        MaterialTheme.branding.chatFeed.receivedBubbleBorder
                    } else {
                        MaterialTheme.branding.chatFeed.receivedBubbleBackground
                    }

                // After a reply, unselected rows use the timestamp color so they look muted, while
                // the chosen row keeps normal bubble text.
                val disabledContentColor =
                    if (userSelectedOptionId == optionItem.optionId) {
                        MaterialTheme.branding.chatFeed.receivedBubbleText
                    } else {
                        MaterialTheme.branding.chatFeed.timestamp
                    }

                // The enabled colors are the plain bubble colors, and the selection styling lives
                // only in the disabled colors. That styling therefore shows only once a reply
                // exists, because that is what disables the buttons.
                val buttonColors = ButtonDefaults.textButtonColors(
                    containerColor = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
                    contentColor = MaterialTheme.branding.chatFeed.receivedBubbleText,
                    disabledContainerColor = containerColor,
                    disabledContentColor = disabledContentColor
                )

                HorizontalDivider(
                    thickness = SMIDimens.SMIDimensBorder.borderWidth1,
                    color = MaterialTheme.branding.chatFeed.chatSeparator
                )
                // The background modifier paints containerColor even while the button is enabled.
                // This is harmless because with no reply the selected id is null and
                // containerColor falls back to the plain bubble background.
                TextButton(
                    onClick = { onSelection(optionItem) },
                    modifier = Modifier
                        .background(containerColor)
                        .fillMaxWidth()
                        .semantics { this.traversalIndex = traversalIndex.toFloat() },
                    enabled = reply == null, // i.e. disable after selection has been made
                    shape = RoundedCornerShape(SMIDimens.zeroDp),
                    colors = buttonColors,
                    contentPadding = PaddingValues(SMIDimens.zeroDp)
                ) {
                    // The label is centered and kept to the minimum interactive size so each row
                    // stays large enough to tap.
                    Text(
                        text = optionItem.titleItem.title,
                        modifier = Modifier
                            .minimumInteractiveComponentSize()
                            .padding(SMIDimens.SMIDimensMedium.spacing12),
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
