package com.jalrador.sdk2.inquiry.shared

import android.view.Window
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * The status bar color of the inquiry's windows.
 */
object StatusBarColors {
  fun set(window: Window, color: Int) {
    window.statusBarColor = color
  }

  /**
   * Gives the window a screen is shown in the screen's colour: the window the host put in the
   * screen's environment under [WindowKey] (none by default: the theme's colour stays).
   */
  fun setStatusBarColor(viewEnvironment: ViewEnvironment, color: Int) {
    viewEnvironment[WindowKey].window?.let { set(it, color) }
  }

  /** The window of the screens of an environment. */
  class WindowHolder(val window: Window?)

  object WindowKey : ViewEnvironmentKey<WindowHolder>(WindowHolder::class) {
    override val default = WindowHolder(null)
  }
}
