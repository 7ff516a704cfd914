/*
 * Provides composable lambdas for the composed entry container. One shows the localized
 * composed-entry text with horizontal padding. The others call conversationEntryContainer on
 * Delivered entries built from preview test data. The calls come in pairs, a message entry and a
 * text entry, each shown once with its default visibility and once with visible set to false.
 * Every retry, navigate and selection callback is an empty lambda, so interacting with these
 * entries does nothing.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

internal object ComposableSingletonsComposedEntryContainerKt {
    /**
     * The horizontal padding comes from SMIDimens.SMIDimensMedium.spacing4, so it follows whichever
     * dimensions are current where this is composed.
     */
    val lambda1: @Composable () -> Unit =
        {
            Text(
                text = stringResource(SmiStringIds.composedEntryText),
                modifier = Modifier.padding(horizontal = SMIDimens.SMIDimensMedium.spacing4),
            )
        }

    /**
     * Another user's message entry, left with its default visibility.
     */
    val lambda2: @Composable () -> Unit =
        {
            conversationEntryContainer(
                entryState = ConversationEntryState.Delivered(PreviewTestData.createMessageEntry(currentUser = false)),
                openToEntryId = null,
                onRetry = {},
                onNavigate = {},
                onSelection = {},
            )
        }

    /**
     * The state is created inside the lambda, so each run of the lambda gets a new instance.
     * Setting visible to false before the call therefore changes only this rendering and not the
     * call above.
     */
    val lambda3: @Composable () -> Unit =
        {
            val entryState = ConversationEntryState.Delivered(PreviewTestData.createMessageEntry(currentUser = false))
            entryState.visible = false
            conversationEntryContainer(
                entryState = entryState,
                openToEntryId = null,
                onRetry = {},
                onNavigate = {},
                onSelection = {},
            )
        }

    /**
     * Same call as the message entry above, but with the text entry from preview data.
     */
    val lambda4: @Composable () -> Unit =
        {
            conversationEntryContainer(
                entryState = ConversationEntryState.Delivered(PreviewTestData.textEntry),
                openToEntryId = null,
                onRetry = {},
                onNavigate = {},
                onSelection = {},
            )
        }

    /**
     * Hidden counterpart of the text-entry call; visible is cleared on a new Delivered wrapper
     * before it is passed in.
     */
    val lambda5: @Composable () -> Unit =
        {
            val entryState = ConversationEntryState.Delivered(PreviewTestData.textEntry)
            entryState.visible = false
            conversationEntryContainer(
                entryState = entryState,
                openToEntryId = null,
                onRetry = {},
                onNavigate = {},
                onSelection = {},
            )
        }
}
