/*
 * Opens a URL in a Custom Tab with this library's enter and exit animations. It falls back to a
 * plain ACTION_VIEW intent when no Custom Tabs provider is found or the launch throws. Both paths
 * log to one shared logger and catch their own exceptions, so no exception reaches the caller.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import com.salesforce.android.smi.ui.R
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("CustomTab")

private fun URL.toUri(): Uri {
    return Uri.parse(toString())
}

internal fun Context.launchCustomTab(url: URL): Unit? {
    return try {
        logger.log(Level.INFO, "Launching url in custom tab: ${url.toUri()}")
        // A null result means no Custom Tabs provider was found, which sends the URL to the plain
        // view intent below.
        val preferredCustomTabIntent = CustomTabsClient.getPackageName(this, emptyList())
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setUrlBarHidingEnabled(false)
            .setInstantAppsEnabled(true)
            .setStartAnimations(this, R.anim.enter_anim, 0)
            .setExitAnimations(this, 0, R.anim.exit_anim)
            .build()
        if (preferredCustomTabIntent != null) {
            // Pinning the package makes the intent open in the provider found above.
            customTabsIntent.intent.setPackage(preferredCustomTabIntent)
            customTabsIntent.launchUrl(this, Uri.parse(url.toString()))
        } else {
            openWithDefaultBrowser(url.toUri())
        }
    } catch (e: Exception) {
        // Any exception from building or launching the tab gets one retry through the plain view
        // intent.
        logger.log(Level.WARNING, "Failed to launch customTab: ${e.message}")
        openWithDefaultBrowser(url.toUri())
    }
}

private fun Context.openWithDefaultBrowser(uri: Uri): Unit? {
    return try {
        logger.log(Level.INFO, "CustomTab not supported. Opening using default method")
        // If this context is not an Activity, nothing is started and null is returned.
        val activity = this as? Activity
        activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: Exception) {
        // The exception is only logged, so this path returns Unit instead of null.
        logger.log(Level.WARNING, "Failed to launch default url activity: ${e.message}")
    }
}
