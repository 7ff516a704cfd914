package com.jalrador.sdk2.camera.video

/**
 * How a camera step records its video; the government-id renderer checks for [Stream], the camera
 * controllers are made with it.
 */
enum class VideoCaptureMethod {
  Stream,
}
