package com.salesforce.android.smi.common.internal.util

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

/**
 * Checks links found in conversation text before they are opened.
 */
object UriUtil {

    /**
     * [uri] trimmed and parsed; a link without a scheme ("www.example.com") is read as https.
     * Null when the text is no valid URI.
     */
    fun sanitizeUri(uri: String): URI? {
        val trimmed = uri.trim()
        if (trimmed.isEmpty()) return null
        return try {
            val parsed = URI(trimmed)
            if (parsed.scheme == null) URI("https://$trimmed").normalize() else parsed.normalize()
        } catch (e: URISyntaxException) {
            null
        }
    }

    /** The web address of [uri] (http or https with a host); null for any other link. */
    fun toUrl(uri: URI): URL? {
        val scheme = uri.scheme?.lowercase() ?: return null
        if ((scheme != "http" && scheme != "https") || uri.host.isNullOrEmpty()) return null
        return try {
            uri.toURL()
        } catch (e: MalformedURLException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
