package com.jalrador.sdk2.inquiry.permissions

/**
 * Outcomes handed to the handler passed into renderPermissionFlow.
 */
enum class PermissionResult {
  PermissionGranted,
  PermissionRejected,
  SettingsLaunched,
}
