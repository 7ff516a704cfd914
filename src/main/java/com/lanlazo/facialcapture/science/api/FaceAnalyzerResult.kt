/*
 * An outcome is either Processed, defaulting to no checks and an all-zero box, or an Error
 * wrapping a FaceAnalyzerError.
 */
package com.lanlazo.facialcapture.science.api

import android.graphics.Rect

sealed class FaceAnalyzerResult{
    data class Processed (
        val faceChecks: List<FaceCheck> = emptyList(),
        val scaledFaceBox: Rect = Rect(0, 0, 0, 0)
    ): FaceAnalyzerResult()
    data class Error (val error: FaceAnalyzerError): FaceAnalyzerResult()
}
