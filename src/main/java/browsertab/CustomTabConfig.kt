package browsertab

import androidx.browser.customtabs.CustomTabsIntent

/** A custom tab to open on [url]. */
class CustomTabConfig(
  val customTabsIntent: CustomTabsIntent,
  val url: String,
)
