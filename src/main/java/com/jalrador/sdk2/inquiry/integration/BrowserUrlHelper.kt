package com.jalrador.sdk2.inquiry.integration

import android.net.Uri

/**
 * The addresses of an integration page opened in an auth tab: the page's [url] with the address it goes back to
 * when done, under the scheme that ends the tab.
 */
internal object BrowserUrlHelper {
  private const val CALLBACK_SCHEME = "inquiry-integration"

  fun callbackScheme(): String = CALLBACK_SCHEME

  fun buildLaunchUrl(url: String): Uri =
    Uri.parse(url).buildUpon().appendQueryParameter("redirect_uri", "$CALLBACK_SCHEME://complete").build()
}
