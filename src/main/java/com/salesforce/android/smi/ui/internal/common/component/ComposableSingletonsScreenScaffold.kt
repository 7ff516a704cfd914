package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.layout.E
import androidx.compose.foundation.layout.L_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// Empty composable slot lambdas and preview content for ScreenScaffold
object ComposableSingletonsScreenScaffoldKt {
    /**
     * Each slot lambda is stored once in this object, so every use shares the same instance.
     */
    val firstEmptySlot: @Composable L_2.((PaddingValues) -> Unit) -> Unit = {}

    val secondEmptySlot: @Composable L_2.((PaddingValues) -> Unit) -> Unit = {}

    val previewSlot: @Composable L_2.((PaddingValues) -> Unit) -> Unit = {}

    val previewContent: @Composable (E, (PaddingValues) -> Unit) -> Unit = { _, _ -> }

    /**
     * Preview with a fixed title and slots that draw nothing, so only the scaffold itself shows.
     */
    val screenScaffoldPreview: @Composable () -> Unit = {
        ScreenScaffold("Title Text", {}, actions = previewSlot, content = previewContent)
    }
}
