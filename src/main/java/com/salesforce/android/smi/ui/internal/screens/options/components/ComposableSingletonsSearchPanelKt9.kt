/*
 * Holds a composable showing the fixed text "test" in default Text styling, exposed as
 * placeholderTextLambda.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSearchPanelKt9 {
    @JvmField
    val lambda8: @Composable () -> Unit = {
        Text(
            "test",
        )
    }
}
