package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.f_2
import androidx.compose.material3.j_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.i_2

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.CardMenu
import com.salesforce.android.smi.ui.internal.common.component.CardMenuItem
import com.salesforce.android.smi.ui.internal.theme.smiTheme

/**
 * Represents a menu of options chosen by the user.
 */
@Composable
internal fun ClientMenu(
    modifier: Modifier = Modifier,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
) {
    // Read here because stringResource is composable and cannot run inside the semantics lambda
    // below.
    val contentDescription = stringResource(SmiStringIds.optionsMenuContentDescription)

    CardMenu(
        modifier = modifier.semantics(mergeDescendants = false) {
            // mergeDescendants = false keeps each item separately focusable while the card itself
            // carries this description.
            this.contentDescription = contentDescription
            // Keeps screen readers moving through all items before leaving the menu.
            this.isTraversalGroup = true
            // The same text as pane title lets accessibility services announce the menu when it
            // appears.
            this.paneTitle = contentDescription
        },
        cardScrollingEnabled = true,
        colors = j_2.b(MaterialTheme.smiTheme.optionsMenu.containerColor),
    ) {
        // Only the final index gets isLast; an empty list draws no items.
        menuItems.forEachIndexed { index, optionItemData ->
            CardMenuItem(
                title = optionItemData.title,
                isLast = index == menuItems.lastIndex,
                textAlign = i_2.f(),
                titleFontStyle = MaterialTheme.typography.o().copy(fontWeight = FontWeight.d()),
                onClick = { onSelectMenuItem.invoke(optionItemData) },
                colors = f_2.w(
                    MaterialTheme.smiTheme.optionsMenu.containerColor,
                    MaterialTheme.smiTheme.optionsMenu.contentColor
                ),
                elevation = MaterialTheme.smiTheme.optionsMenu.cardElevation
            )
        }
    }
}
