/*
 * Holds a SearchPanel sample with an empty query, no recent queries or results, and no-op
 * callbacks. isActiveByDefault is left at its default, and the blue filler text is the content.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSearchPanelKt7 {
    @JvmField
    val lambda6: @Composable () -> Unit = {
        SearchPanel(
            recentQueries = listOf(),
            searchQuery = "",
            searchResults = listOf(),
            onQueryChanged = ComposableSingletonsSearchPanelKt7_1,
            onRemoveRecentQuery = ComposableSingletonsSearchPanelKt7_2,
            onSelectSearchResult = ComposableSingletonsSearchPanelKt7_3,
            content = ComposableSingletonsSearchPanelKt.fillerTextLambda,
        )
    }
}
