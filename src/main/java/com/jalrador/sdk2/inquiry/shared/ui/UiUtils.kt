package com.jalrador.sdk2.inquiry.shared.ui

import android.os.Build

object UiUtils {
  /**
   * True where the system draws apps edge to edge (Android 15 on), so the navigation bar takes
   * the app's background.
   */
  fun isEdgeToEdgeEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
}
