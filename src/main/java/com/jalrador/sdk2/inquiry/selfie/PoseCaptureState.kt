package com.jalrador.sdk2.inquiry.selfie

/**
 * A selfie state that captures poses: the poses still to take, their settings, whether the
 * camera may capture on its own and whether the flash is on.
 */
internal interface PoseCaptureState {
  val posesNeeded: List<Selfie.Pose>
  val poseConfigs: PoseConfigs
  val autoCaptureSupported: Boolean
  val isFlashEnabled: Boolean
}
