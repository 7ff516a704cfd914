package com.jalrador.sdk2.camera.selfie

/**
 * What kept a selfie frame from being taken: the face off the guide's centre, turned the wrong
 * way, face detection not available on this device, or any other failure. Parcelled by name.
 */
enum class SelfieError {
  FaceNotCentered,
  IncorrectPose,
  FaceDetectionUnsupported,
  Other,
}
