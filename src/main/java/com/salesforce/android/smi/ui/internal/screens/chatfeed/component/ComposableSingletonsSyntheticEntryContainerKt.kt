/*
 * Holds composable lambdas that render synthetic chat-feed content: a pre-chat bubble and
 * SyntheticEntryContainer for date entries.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.PreChatBubbleEntry
import java.util.Date

internal object ComposableSingletonsSyntheticEntryContainerKt {
    val lambda1: @Composable () -> Unit =
        {
            PreChatBubbleEntry()
        }

    /**
     * Date().time is read each time the lambda runs, so the break entry holds the current epoch
     * milliseconds. Navigation events are ignored.
     */
    val lambda2: @Composable () -> Unit =
        {
            SyntheticEntryContainer(
                entry = ChatFeedEntry.DateBreakEntry(Date().time),
                onNavigate = {},
            )
        }

    /**
     * Same as the break entry above, but for a date separator entry.
     */
    val lambda3: @Composable () -> Unit =
        {
            SyntheticEntryContainer(
                entry = ChatFeedEntry.DateSeparatorEntry(Date().time),
                onNavigate = {},
            )
        }
}
