/*
 * Holds a label composable that shows the localised search placeholder string, resolved with
 * stringResource each time it composes.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.SmiStringIds

internal object ComposableSingletonsSearchPanelKt1 {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text(
            stringResource(SmiStringIds.searchPlaceholder),
        )
    }
}
