/*
 * Keeps composable lambdas as values of a Kotlin object, so each is built once and reused. They
 * either pass slot content straight through or render entries from preview test data through
 * AutomatedEntryContainer and renderUnknownEntry.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.renderUnknownEntry

internal object ComposableSingletonsAutomatedMessageContainerKt {
    // Slot wrapper that just renders the given content
    val lambda1: @Composable (@Composable () -> Unit) -> Unit =
        {
                content ->
            content()
        }

    /**
     * Draws the unknown-entry fallback with isLocal set to false.
     */
    val lambda2: @Composable () -> Unit =
        {
            renderUnknownEntry(isLocal = false)
        }

    /**
     * Shows an automated container for another user's message that is still in the Pending state,
     * with no openToEntryId.
     */
    val lambda3: @Composable () -> Unit =
        {
            AutomatedEntryContainer(
                entry = ConversationEntryState.Pending(PreviewTestData.createMessageEntry(currentUser = false)),
                openToEntryId = null,
            )
        }
}
