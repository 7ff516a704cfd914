/*
 * Holds filler content: the text "test" on a blue background, stretched to fill all the space its
 * parent allows. The idle search-panel sample uses it as its body.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsSearchPanelKt6 {
    @JvmField
    val lambda5: @Composable () -> Unit = {
        val modifier = Modifier.background(Color.Blue).fillMaxSize()
        Text(
            "test",
            modifier = modifier,
        )
    }
}
