package com.lanlazo.facialcapture.controller.api

import com.lanlazo.facialcapture.science.api.Frame

/**
 * Internal representation of a successful face capture.
 * @property finalFrame   Image of face.
 * @property warnings     List of potential warnings.
 */
data class FacialCaptureFinalResult(
    val finalFrame: Frame,
    val warnings: List<UserAction>,
)
