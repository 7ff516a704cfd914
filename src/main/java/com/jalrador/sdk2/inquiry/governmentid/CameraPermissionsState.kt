package com.jalrador.sdk2.inquiry.governmentid

/**
 * A government-id state that asks for the camera while [checkCameraPermissions] is set.
 */
internal interface CameraPermissionsState {
  val checkCameraPermissions: Boolean

  fun withCheckCameraPermissions(newValue: Boolean): GovernmentIdState
}
