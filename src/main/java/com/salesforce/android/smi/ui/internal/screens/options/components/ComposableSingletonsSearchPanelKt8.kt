/*
 * Holds a composable showing the fixed text "test" in default Text styling, exposed as
 * testTextLambda.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSearchPanelKt8 {
    @JvmField
    val lambda7: @Composable () -> Unit = {
        Text(
            "test",
        )
    }
}
