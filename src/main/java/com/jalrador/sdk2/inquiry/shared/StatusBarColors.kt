package com.jalrador.sdk2.inquiry.shared

import android.view.Window

/**
 * The status bar color of the inquiry's windows.
 */
object StatusBarColors {
  fun set(window: Window, color: Int) {
    window.statusBarColor = color
  }
}
