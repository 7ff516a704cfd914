package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.runtime.Composable

/**
 * Empty query with searchActive left at its default shows the idle panel. Content comes from
 * fillerTextLambda.
 */
internal object ComposableSingletonsSearchPanelKt7 {
    @JvmField
    val lambda6: @Composable () -> Unit = {
        SearchPanel(
            recentQueries = listOf(),
            query = "",
            results = listOf(),
            onQueryChange = ComposableSingletonsSearchPanelKt7_1,
            onCountChange = ComposableSingletonsSearchPanelKt7_2,
            onItemClick = ComposableSingletonsSearchPanelKt7_3,
            content = ComposableSingletonsSearchPanelKt.fillerTextLambda,
        )
    }
}
