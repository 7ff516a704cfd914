package com.jalrador.sdk2.inquiry.shared

import android.view.View
import com.google.android.material.snackbar.Snackbar
import java.util.WeakHashMap

/** The error each screen shows and its snackbar, by the screen's root view. */
private val shownErrors = WeakHashMap<View, Pair<String, Snackbar>>()

/**
 * Shows a screen's [error] in a snackbar under [root] once (a later rendering with the same error
 * keeps the one shown); its dismissal calls [onErrorDismissed]. No error hides the one shown.
 */
internal fun showErrorSnackbarIfNeeded(root: View, error: String?, onErrorDismissed: () -> Unit) {
  val shown = shownErrors[root]
  if (error == null) {
    shown?.second?.dismiss()
    shownErrors.remove(root)
    return
  }
  if (shown != null && shown.first == error && shown.second.isShownOrQueued) {
    return
  }
  val snackbar = Snackbar.make(root, error, Snackbar.LENGTH_LONG)
    .addCallback(object : Snackbar.Callback() {
      override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        if (shownErrors[root]?.second === transientBottomBar) shownErrors.remove(root)
        if (event != DISMISS_EVENT_CONSECUTIVE && event != DISMISS_EVENT_MANUAL) onErrorDismissed()
      }
    })
  shownErrors[root] = error to snackbar
  snackbar.show()
}
