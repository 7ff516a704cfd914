package com.jalrador.sdk2.camera

/**
 * The camera's state as its controller reports it; once Closed, the camera gives no more frames.
 */
sealed interface CameraState {
  data object Closed : CameraState
}
