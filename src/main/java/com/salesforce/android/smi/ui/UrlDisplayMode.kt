package com.salesforce.android.smi.ui

/**
 * How URLs are displayed.
 */
enum class UrlDisplayMode {

    /**
     * The SDK will launch the device's default browser to display a URL.
     */
    ExternalBrowser,

    /**
     * The SDK will display a URL within the app.
     */
    InlineBrowser,
}
