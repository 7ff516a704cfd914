package com.jalrador.sdk2.inquiry.governmentid.video_capture

/**
 * The state of the video stream a government-id capture sends while the camera is open.
 */
enum class WebRtcState {
  Connecting,
  Connected,
  Disconnected,
}
