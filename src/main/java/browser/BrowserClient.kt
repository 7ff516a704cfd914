package browser

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.auth.AuthTabIntent
import browsertab.AuthTabConfig
import browsertab.BrowserSignal
import browsertab.CustomTabConfig

/**
 * Opens a page in a browser tab from [activity] (made before the activity starts): an auth tab, which closes itself
 * when the page goes to its callback scheme, or a custom tab. When the tab comes back, [BrowserSignal] fires.
 */
class BrowserClient(private val activity: ComponentActivity) {
  private val customTabLauncher =
    activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { BrowserSignal.send() }
  private val authTabLauncher = AuthTabIntent.registerActivityResultLauncher(activity) { BrowserSignal.send() }

  fun launch(config: Any) {
    when (config) {
      is AuthTabConfig ->
        config.authTabIntent.launch(authTabLauncher, config.launchUrl, config.callbackScheme)
      is CustomTabConfig ->
        customTabLauncher.launch(config.customTabsIntent.intent.setData(Uri.parse(config.url)))
    }
  }
}
