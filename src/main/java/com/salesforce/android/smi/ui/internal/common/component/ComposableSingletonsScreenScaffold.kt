/*
 * Holds fixed composable lambdas that draw nothing, each created once inside an object so every
 * use shares the same instance, and the scaffold preview passes two of them to ScreenScaffold.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// Empty composable slot lambdas and preview content for ScreenScaffold
object ComposableSingletonsScreenScaffoldKt {
    val firstEmptySlot: @Composable RowScope.((String) -> Unit) -> Unit = {}

    val secondEmptySlot: @Composable RowScope.((String) -> Unit) -> Unit = {}

    val previewSlot: @Composable RowScope.((String) -> Unit) -> Unit = {}

    /**
     * Receives the scaffold's padding and a String callback and ignores both.
     */
    val previewContent: @Composable (PaddingValues, (String) -> Unit) -> Unit = { _, _ -> }

    /**
     * Fixed title, no-op callback and empty slots leave only ScreenScaffold itself and its title
     * visible.
     */
    val screenScaffoldPreview: @Composable () -> Unit = {
        ScreenScaffold("Title Text", {}, topAppBarActions = previewSlot, content = previewContent)
    }
}
