package com.lanlazo.facialcapture.controller.api

import android.graphics.Rect

/**
 * UI Result.
 * @property scaledFaceBox Scaled-to-ui bounding rectangle of the face.
 * @property userAction Action that the user should perform.
 */
data class FacialCaptureUiResult(
    val scaledFaceBox: Rect = Rect(0, 0, 0, 0),
    val userAction: UserAction,
)
