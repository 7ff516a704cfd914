package styles

import com.jalrador.sdk2.inquiry.shared.R

/**
 * Themes of the inquiry's dialogs.
 */
object DialogStyles {
  val modalDialogTheme = R.style.JalradorModalDialog
}
