package com.lanlazo.facialcapture.science.analyzer

import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

internal class FaceDetectorProvider {
    /**
     * The [FaceDetector] used by face analyzer to process capture images. Initialization
     * configures the detector's:
     * - performance mode
     * - classification mode
     * - min face size
     */
    fun createDetector(): FaceDetector {
        // ALL classification is required for the eye and smile probabilities; min face size 0.5
        // ignores faces narrower than half the image width.
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setMinFaceSize(0.5f)
            .build()
        return FaceDetection.getClient(options)
    }
}
