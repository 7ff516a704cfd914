package com.talrador.drive.android.app.webview

/**
 * Suspends while webViewModel.state is collected, routing each value to WebviewTypeCollector.
 */
internal suspend fun observeWebviewTypes(fragment: WebViewFragment): Unit = with(fragment) {
    webViewModel.state.collect(WebviewTypeCollector(fragment))
}
