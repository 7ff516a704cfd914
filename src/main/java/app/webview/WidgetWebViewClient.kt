/*
 * Shows the progress bar when the client is created and hides it whenever a page finishes. Each
 * navigation is decided by connectivity: when online, only https links to the widget host load in
 * place and all others go to onExternalUrl; when offline, a network error is shown.
 */
package app.webview

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar



internal class WidgetWebViewClient(
    val progressBar: ProgressBar,
    val onExternalUrl: (String) -> Unit,
    val context: Context,
    val networkStateProvider: NetworkStateProvider
) : WebViewClient() {

    init {
        progressBar.visible = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.visible = false
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return if (networkStateProvider.isConnected) {
            // Widget pages load in place; any other link is handed to the callback.
            if (isWidgetUrl(url)) {
                false
            } else {
                onExternalUrl(url)
                true
            }
        } else {
            context.showNetworkError()
            // Returning false here still lets the WebView try the load after the error is shown.
            false
        }
    }

    private fun isWidgetUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // For example, an https URL on solve-widget.ixreno.ai matches, while http or any other
        // host does not.
        return uri.scheme.equals("https", ignoreCase = true) &&
            uri.host.equals("solve-widget.ixreno.ai", ignoreCase = true)
    }
}
