package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composable

/**
 * Active panel with a non-empty query but empty recent queries and results, showing the searching
 * state with nothing found.
 */
internal object ComposableSingletonsSearchPanelKt2 {
    @JvmField
    val lambda10: @Composable () -> Unit = {
        SearchPanel(
            recentQueries = listOf(),
            query = "test query",
            results = listOf(),
            onQueryChange = ComposableSingletonsSearchPanelKt2_1,
            onCountChange = ComposableSingletonsSearchPanelKt2_2,
            onItemClick = ComposableSingletonsSearchPanelKt2_3,
            searchActive = true,
            content = ComposableSingletonsSearchPanelKt.fieldTestLambda,
        )
    }
}
