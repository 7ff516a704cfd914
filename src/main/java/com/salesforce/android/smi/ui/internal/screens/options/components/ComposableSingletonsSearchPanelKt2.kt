/*
 * Holds a SearchPanel sample that starts active: it has the query "test query", no recent queries
 * or results, and no-op callbacks.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSearchPanelKt2 {
    @JvmField
    val lambda10: @Composable () -> Unit = {
        SearchPanel(
            recentQueries = listOf(),
            searchQuery = "test query",
            searchResults = listOf(),
            onQueryChanged = ComposableSingletonsSearchPanelKt2_1,
            onRemoveRecentQuery = ComposableSingletonsSearchPanelKt2_2,
            onSelectSearchResult = ComposableSingletonsSearchPanelKt2_3,
            isActiveByDefault = true,
            content = ComposableSingletonsSearchPanelKt.fieldTestLambda,
        )
    }
}
