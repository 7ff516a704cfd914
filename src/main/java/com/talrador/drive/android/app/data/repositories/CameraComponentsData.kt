/*
 * Pairs a CameraX image analysis use case with its preview.
 */
package com.talrador.drive.android.app.data.repositories

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview

data class CameraComponentsData(
    val imageAnalysis : ImageAnalysis,
    val preview : Preview
)
