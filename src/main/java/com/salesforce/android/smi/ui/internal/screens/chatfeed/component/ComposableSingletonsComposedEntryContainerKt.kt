package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

object ComposableSingletonsComposedEntryContainerKt {
    /**
     * The horizontal padding comes from SMIDimens.current.spacing4, so it follows whichever
     * dimensions are current where this is composed.
     */
    val lambda1: @Composable () -> Unit =
        {
            Text(
                text = stringResource(SmiStringIds.composedEntryText),
                modifier = Modifier.padding(horizontal = SMIDimens.current.spacing4),
            )
        }

    /**
     * All callbacks are no-ops and agentInfoManager is null, so long-press, copy and avatar
     * requests have no effect here.
     */
    val lambda2: @Composable () -> Unit =
        {
            conversationEntryContainer(
                entryState = ConversationEntryState.Delivered(PreviewTestData.createMessageEntry(isInbound = true)),
                agentInfoManager = null,
                requestAgentAvatar = {},
                onCopyEntry = {},
                onItemLongPress = {},
            )
        }

    /**
     * Same inbound Delivered entry as lambda2, but showStatus is cleared before
     * conversationEntryContainer reads it. A fresh state is built on each composition, so the flag
     * change stays with this entry.
     */
    val lambda3: @Composable () -> Unit =
        {
            val entryState = ConversationEntryState.Delivered(PreviewTestData.createMessageEntry(isInbound = true))
            entryState.showStatus = false
            conversationEntryContainer(
                entryState = entryState,
                agentInfoManager = null,
                requestAgentAvatar = {},
                onCopyEntry = {},
                onItemLongPress = {},
            )
        }

    val lambda4: @Composable () -> Unit =
        {
            conversationEntryContainer(
                entryState = ConversationEntryState.Delivered(PreviewTestData.textEntry),
                agentInfoManager = null,
                requestAgentAvatar = {},
                onCopyEntry = {},
                onItemLongPress = {},
            )
        }

    /**
     * Text-entry counterpart of lambda4, with showStatus cleared before the container is composed.
     */
    val lambda5: @Composable () -> Unit =
        {
            val entryState = ConversationEntryState.Delivered(PreviewTestData.textEntry)
            entryState.showStatus = false
            conversationEntryContainer(
                entryState = entryState,
                agentInfoManager = null,
                requestAgentAvatar = {},
                onCopyEntry = {},
                onItemLongPress = {},
            )
        }
}
