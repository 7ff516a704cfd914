/*
 * Supplies a no-op result-selection handler for the active sample; the chosen ChatMessageEntry is
 * ignored.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import com.salesforce.android.smi.ui.ChatFeedEntry

internal object ComposableSingletonsSearchPanelKt2_3 : Function1<ChatFeedEntry.ChatMessageEntry, Unit> {
    override fun invoke(it: ChatFeedEntry.ChatMessageEntry) {}
}
