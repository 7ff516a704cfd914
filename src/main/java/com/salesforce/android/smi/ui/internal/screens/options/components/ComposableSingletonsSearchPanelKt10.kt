/*
 * Holds a composable showing the fixed text "test"; the active search-panel sample passes it to
 * SearchPanel as content.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSearchPanelKt10 {
    @JvmField
    val lambda9: @Composable () -> Unit = {
        Text(
            "test",
        )
    }
}
