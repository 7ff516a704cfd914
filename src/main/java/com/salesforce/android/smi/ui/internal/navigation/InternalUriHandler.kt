/*
 * Routes link opens by display mode: the URI is first sanitized, then either handed to the
 * platform default handler or turned into a URL for the supplied custom-tab callback. When
 * sanitizing returns null, the raw string goes to the default handler instead.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.ui.platform.UriHandler
import com.salesforce.android.smi.common.internal.util.UriUtil
import com.salesforce.android.smi.ui.UrlDisplayMode
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Provides custom logic to handle URI links within the SDK.
 */
internal class InternalUriHandler(
    private val urlDisplayMode: UrlDisplayMode,
    private val defaultUriHandler: UriHandler,
    private val openCustomTab: (URL) -> Unit,
) : UriHandler {

    private val logger = Logger.getLogger(InternalUriHandler::class.java.simpleName)

    private fun openWithDefaultHandler(uri: String) {
        logger.log(Level.INFO, "Opening link using default handler")
        defaultUriHandler.openUri(uri)
    }

    override fun openUri(uri: String) {

        val sanitizedUri = UriUtil.sanitizeUri(uri)

        if (sanitizedUri != null) {
            // Errors from either display path are logged here rather than passed back to the
            // caller.
            try {
                // Logs the raw input, not the sanitized form.
                logger.log(Level.INFO, "Opening link [${urlDisplayMode.name}]: $uri")
                when (urlDisplayMode) {
                    UrlDisplayMode.ExternalBrowser -> {
                        openWithDefaultHandler(sanitizedUri.toString())
                    }
                    UrlDisplayMode.InlineBrowser -> {
                        // Inline mode needs a URL; when conversion returns null, the sanitized
                        // string falls back to the default handler below.
                        val url = UriUtil.toUrl(sanitizedUri)
                        if (url != null) {
                            logger.log(Level.INFO, "Opening link using inline browser")
                            openCustomTab(url)
                        } else {
                            openWithDefaultHandler(sanitizedUri.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                logger.log(Level.WARNING, "Failed to open link: ${e.message}")
            }
        } else {
            // Could not sanitize the URI, open it with the default handler.
            openWithDefaultHandler(uri)
        }
    }

    internal companion object
}
