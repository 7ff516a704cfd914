package ai.ixreno

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import app.webview.IxrenoBridge
import app.webview.NetworkStateProvider
import app.webview.WidgetWebViewClient
import com.talrador.drive.android.app.R

/** Name under which the widget page reaches [IxrenoBridge]. */
internal const val BRIDGE_NAME = "IxrenoBridge"

/**
 * Makes the web view ready for the widget and loads [url]: JavaScript and DOM storage on, the page's
 * messages to [listener] through [IxrenoBridge], links off the widget host to [onOpenInBrowser].
 */
@SuppressLint("SetJavaScriptEnabled")
internal fun WebView.setup(
    listener: IxrenoListener,
    url: String,
    chromeClient: WebChromeClient,
    onOpenInBrowser: (String) -> Unit
) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webChromeClient = chromeClient
    val progressBar = (parent as? View)?.findViewById(R.id.solveProgressBar) ?: ProgressBar(context)
    webViewClient = WidgetWebViewClient(progressBar, onOpenInBrowser, context, NetworkStateProvider(context))
    addJavascriptInterface(IxrenoBridge(listener), BRIDGE_NAME)
    loadUrl(url)
}

/** Runs [script] in the page; the result is not used. */
internal fun WebView.evaluateScript(script: String) {
    evaluateJavascript(script, null)
}
