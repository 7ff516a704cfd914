package com.jalrador.sdk2.inquiry.governmentid.network

import com.jalrador.sdk2.camera.ImageIdMetadata

/**
 * Folds each frame's metadata into the autocapture state; the side is taken once the ID's text has
 * been read on [FRAMES_TO_CAPTURE] frames (one frame alone may be a blur that happened to read).
 */
object AutocaptureStates {
  private const val FRAMES_TO_CAPTURE = 3

  fun update(state: AutocaptureState, metadata: ImageIdMetadata): AutocaptureState =
    if (metadata.textOnImage.isBlank()) state else state.copy(framesWithText = state.framesWithText + 1)

  fun isReady(state: AutocaptureState): Boolean = state.framesWithText >= FRAMES_TO_CAPTURE
}
