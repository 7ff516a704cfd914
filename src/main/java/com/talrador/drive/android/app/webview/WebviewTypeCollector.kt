/*
 * Reacts to webview type events by pointing the fragment at the find-zones or find-blocks page and
 * requesting a temporary token through the presenter.
 */
package com.talrador.drive.android.app.webview

import com.talrador.drive.android.app.data.model.WebviewListener
import kotlinx.coroutines.flow.FlowCollector

internal class WebviewTypeCollector(private val fragment: WebViewFragment) : FlowCollector<WebviewListener.Type?> {
    override suspend fun emit(value: WebviewListener.Type?) = handleType(value)

    private suspend fun handleType(value: WebviewListener.Type?) {
        // Only FIND_ZONES and FIND_BLOCKS act. Null and any other type fall to else and leave url
        // unchanged.
        when (value) {
            WebviewListener.Type.FIND_ZONES -> {
                // Both branches set url to the matching page and then call presenter.getTempToken().
                fragment.url = fragment.resolvePageUrl(WebViewFragment.Page.FIND_ZONES)
                fragment.presenter.getTempToken()
            }

            WebviewListener.Type.FIND_BLOCKS -> {
                fragment.url = fragment.resolvePageUrl(WebViewFragment.Page.FIND_BLOCKS)
                fragment.presenter.getTempToken()
            }
            else -> Unit
        }
    }
}
