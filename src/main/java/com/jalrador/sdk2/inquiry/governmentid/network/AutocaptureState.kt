package com.jalrador.sdk2.inquiry.governmentid.network

/**
 * What the autocapture gate has seen of an ID side so far: how many analyzed frames carried the
 * text read on the ID's front ([com.jalrador.sdk2.camera.ImageIdMetadata]).
 */
data class AutocaptureState(
  val framesWithText: Int = 0
)
