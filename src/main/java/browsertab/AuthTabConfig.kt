package browsertab

import android.net.Uri
import androidx.browser.auth.AuthTabIntent

/**
 * An auth tab to open: the tab, the page it is for, the address it opens ([url] with the way back) and the scheme
 * whose address ends the tab.
 */
class AuthTabConfig(
  val authTabIntent: AuthTabIntent,
  val url: String,
  val launchUrl: Uri,
  val callbackScheme: String,
)
