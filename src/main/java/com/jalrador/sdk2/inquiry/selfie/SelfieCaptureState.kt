package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.camera.CameraProperties

/**
 * A pose-capture state whose camera is running: when this capture and the whole selfie step
 * started, and the camera it runs on.
 */
internal interface SelfieCaptureState : PoseCaptureState {
  val startCaptureTimestamp: Long
  val startSelfieTimestamp: Long
  val cameraProperties: CameraProperties

  /** A state of this kind runs on an open camera ([cameraProperties]), so it is always running. */
  val isCameraRunning: Boolean get() = true
}
