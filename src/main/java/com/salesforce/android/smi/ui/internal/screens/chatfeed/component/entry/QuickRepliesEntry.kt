/*
 * Renders a message's title options as tappable quick-reply buttons in the chat feed and removes
 * them once a message is set. QuickRepliesEntry keeps only title options and wraps the row in an
 * animated visibility toggle. QuickRepliesFlowRow lays out one QuickReplyButton per option. Each
 * tap is passed back to the caller's onSelection with the whole option; no state is kept here.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Display the [optionItems] of type [OptionItem.TypedOptionItem.TitleOptionItem]
 * as quick replies or buttons. This method is not responsible for subsequent
 * actions, but proxy interactions via the [onSelection] method.
 * This won't be displayed if the [message] is not null.
 */
@Composable
internal fun QuickRepliesEntry(
    optionItems: List<OptionItem.TypedOptionItem>,
    message: Message?,
    onSelection: (OptionItem) -> Unit
) {
    // The buttons appear with no animation and fade out only when message changes from null to
    // non-null.
    AnimatedVisibility(
        visible = message == null,
        enter = EnterTransition.None,
        exit = fadeOut()
    ) {
        // Options of any other TypedOptionItem subtype are dropped, so three options with one
        // non-title entry yield two buttons.
        QuickRepliesFlowRow(
            optionItems = optionItems
                .filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(),
            onSelection = onSelection
        )
    }
}

@Composable
internal fun QuickRepliesFlowRow(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    onSelection: (OptionItem) -> Unit
) {
    // Buttons wrap onto new lines when the width runs out, with 8-step spacing between columns and
    // rows, packed to the start and top.
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(
            vertical = SMIDimens.SMIDimensMedium.spacing8
        ),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8, Alignment.Top)
    ) {
        // The click lambda captures the whole option, so the callback gets the option itself, not
        // just its title, and buttons follow list order.
        optionItems.forEach { optionItem ->
            QuickReplyButton(optionItem.titleItem.title) { onSelection(optionItem) }
        }
    }
}

@Composable
private fun QuickReplyButton(
    text: String,
    onSelection: () -> Unit
) {
    // The colors reuse the received-bubble background and border so replies match incoming
    // messages, and disabled text takes the timestamp color.
    TextButton(
        onClick = onSelection,
        shape = RoundedCornerShape(SMIDimens.SMIDimensLarge.spacing16),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
            contentColor = MaterialTheme.colorScheme.primary,
            disabledContainerColor = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
            disabledContentColor = MaterialTheme.branding.chatFeed.timestamp,
        ),
        border = BorderStroke(
            width = SMIDimens.SMIDimensBorder.borderWidth1,
            color = MaterialTheme.branding.chatFeed.receivedBubbleBorder
        ),
        contentPadding = PaddingValues(SMIDimens.SMIDimensMedium.spacing16)
    ) {
        Text(text = text, style = MaterialTheme.typography.labelLarge)
    }
}
