package com.talrador.drive.android.app.webview

/**
 * Suspends until the n() flow completes, sending each type to WebviewTypeCollector.
 */
internal suspend fun observeWebviewTypes(fragment: WebViewFragment) = with(fragment) {
    webViewModelOf().n().collect(WebviewTypeCollector(fragment))
}
