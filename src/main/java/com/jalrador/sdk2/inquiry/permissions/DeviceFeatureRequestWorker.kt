package com.jalrador.sdk2.inquiry.permissions

import android.content.Context
import androidx.activity.result.ActivityResultLauncher

/**
 * Asks the phone for a device feature through the screen's activity-result launcher; made by
 * DeviceFeatureRequestWorkerFactory with no argument known at run time. No file calls its members
 * yet.
 */
class DeviceFeatureRequestWorker(
  val launcher: ActivityResultLauncher<*>,
  val context: Context,
) {
  /** Makes workers; the launcher and the context are injected. */
  interface DeviceFeatureRequestWorkerAssistedFactory {
    fun newWorker(): DeviceFeatureRequestWorker
  }
}
