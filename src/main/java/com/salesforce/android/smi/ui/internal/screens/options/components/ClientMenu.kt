/*
 * Renders a scrollable, branded card that lists the participant's client menu options as one
 * text-button row per item, and passes the tapped item back through the callback. The card's
 * semantics give it a localized description, mark it as one traversal group and name it as a pane,
 * so accessibility services treat the menu as a unit.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.CardMenu
import com.salesforce.android.smi.ui.internal.common.component.CardMenuItem
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Represents a menu of options chosen by the user.
 */
@Composable
internal fun ClientMenu(
    modifier: Modifier = Modifier,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda below.
    val contentDescription = stringResource(SmiStringIds.optionsMenuContentDescription)

    CardMenu(
        modifier = modifier.semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription
            // Since mergeDescendants is false, each row stays separately focusable while the card
            // still carries its own description.
            this.isTraversalGroup = true
            this.paneTitle = contentDescription
        },
        isScrollable = true,
        colors = CardDefaults.cardColors(MaterialTheme.branding.options.container),
    ) {
        // Only the final index sets isLastItem, so with three items only index 2 gets it; an empty
        // list gives a card with no rows.
        menuItems.forEachIndexed { index, optionItemData ->
            CardMenuItem(
                text = optionItemData.title,
                isLastItem = index == menuItems.lastIndex,
                textAlign = TextAlign.Start,
                textStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.ExtraLight),
                onClick = { onSelectMenuItem.invoke(optionItemData) },
                colors = ButtonDefaults.textButtonColors(
                    MaterialTheme.branding.options.container,
                    MaterialTheme.branding.options.content
                ),
            )
        }
    }
}
