/*
 * Collects Boolean values and switches the map button's background between its active and default
 * looks.
 */
package com.talrador.drive.android.app.webview

import kotlinx.coroutines.flow.FlowCollector

internal class FabVisibilityCollector(private val fragment: WebViewFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Does nothing when contentBinding or mapButton is null.
        fragment.contentBinding?.mapButton?.apply {
            if (value) {
                showActiveBackground()
            } else {
                showDefaultBackground()
            }
        }
    }
}
