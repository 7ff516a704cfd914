package com.jalrador.sdk2.camera

/**
 * Size of a camera frame in pixels and the degrees it must be turned to stand upright.
 */
internal data class FrameInfo(
  val width: Int,
  val height: Int,
  val rotation: Int,
)
